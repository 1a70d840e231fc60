package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity

/**
 * Declares handlers for the user's photo grid: a tap with its position, and a long press returning
 * a Boolean.
 */
interface MyPhotoItemCallback {
    fun onClickPhotoItem(view: View, position: Int, itemEntity: MyPhotoItemEntity)
    fun onLongClickMyPhotoItem(view: View, itemEntity: MyPhotoItemEntity): Boolean
}
