package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity

/**
 * Declares tap and long-press handlers for one of the user's own activity comments; the long press
 * returns a Boolean.
 */
interface MyActiveCommentItemCallback {
    fun onClickCommentItem(itemEntity: ActiveCommentItemEntity)
    fun onLongClickActiveCommentItem(view: View, itemEntity: ActiveCommentItemEntity): Boolean
}
