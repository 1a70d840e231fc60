package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.BlackListItemEntity

/**
 * Declares tap and long-press handlers for a blacklist row; the long press returns a Boolean.
 */
interface BlackListItemCallback {
    fun onClickBlackListItem(blackItemEntity: BlackListItemEntity)
    fun onLongClickBlackItem(view: View, itemEntity: BlackListItemEntity): Boolean
}
