package com.evtemex.happysex.ui.viewcallback

/**
 * Declares notifications carrying the conversation unread count and three separate show-badge
 * flags.
 */
interface MainCallback {
    fun onConversationUnReadCountChanged(unReadCount: Int)
    fun onMyStatusChanged(showBadge: Boolean)
    fun onComplexStatusChanged(showBadge: Boolean)
    fun onActivesStatusChanged(showBadge: Boolean)
}
