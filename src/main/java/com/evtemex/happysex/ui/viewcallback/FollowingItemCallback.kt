package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.FollowingItemEntity

/**
 * Declares tap and long-press handlers for a following-list row; the long press returns a Boolean.
 */
interface FollowingItemCallback {
    fun onClickContactsItem(contactsItemEntity: FollowingItemEntity)
    fun onLongClickItem(view: View, itemEntity: FollowingItemEntity): Boolean
}
