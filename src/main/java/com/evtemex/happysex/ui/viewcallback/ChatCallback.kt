package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem

/**
 * Declares what a chat list needs from its host: taps, long presses that return a Boolean, a
 * resend for failed items, and the playing item's id.
 */
interface ChatCallback {
    fun onClickChatItem(view: View, itemEntity: ChatItem)
    fun onLongClickChatItem(view: View, itemEntity: ChatItem): Boolean
    /**
     * Returns null when no item is playing.
     */
    fun getPlayingItemId(): String?
    fun onClickFailedReSend(itemEntity: ChatItem)
}
