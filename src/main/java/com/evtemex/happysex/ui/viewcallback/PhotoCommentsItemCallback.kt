package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.PhotoCommentEntity

/**
 * Declares tap and long-press handlers for a photo comment row; the long press returns a Boolean.
 */
interface PhotoCommentsItemCallback {
    fun onClickCommentItem(entity: PhotoCommentEntity)
    fun onLongClickPhotoCommentItem(view: View, itemEntity: PhotoCommentEntity): Boolean
}
