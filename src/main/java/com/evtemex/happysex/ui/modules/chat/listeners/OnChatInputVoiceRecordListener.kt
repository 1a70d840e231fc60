/*
 * Receives touch-down, touch-up and touch-move events from a voice record button.
 */
package com.evtemex.happysex.ui.modules.chat.listeners

interface OnChatInputVoiceRecordListener {

    fun onRecordButtonTouchDown()

    fun onRecordButtonTouchUp(effective: Boolean)

    fun onRecordButtonTouchMove(effective: Boolean)

}
