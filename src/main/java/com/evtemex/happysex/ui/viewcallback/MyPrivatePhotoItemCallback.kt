package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity

/**
 * Declares private photo handlers; they have the same shape as the public photo handlers and take
 * MyPhotoItemEntity too.
 */
interface MyPrivatePhotoItemCallback {
    fun onClickPhotoItem(view: View, position: Int, itemEntity: MyPhotoItemEntity)
    fun onLongClickMyPhotoItem(view: View, itemEntity: MyPhotoItemEntity): Boolean
}
