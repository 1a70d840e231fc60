/*
 * Callbacks a chat input bar raises for plus-menu taps, sending, and the start, movement, end and
 * result of voice recording.
 */
package com.evtemex.happysex.ui.modules.chat.listeners

import android.view.View
import java.io.File

interface OnChatInputBarListener {

    fun onClickChatInputPlusItem(view: View, position: Int)

    fun onClickSendButton()

    fun onBottomBarStartRecord()

    fun onBottomBarStopRecord(effective: Boolean)

    fun onBottomBarTouchMoved(effective: Boolean)

    fun onAudioRecordCompleted(file: File?)

}
