package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.ConversationItemEntity

/**
 * Declares tap and long-press handlers for a conversation row; the long press returns a Boolean.
 */
interface ConversationItemCallback {
    fun onClickConversationItem(conversationItemEntity: ConversationItemEntity)
    fun onLongClickConversationItem(view: View, itemEntity: ConversationItemEntity): Boolean
}
