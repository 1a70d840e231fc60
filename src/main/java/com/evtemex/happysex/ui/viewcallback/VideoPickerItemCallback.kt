package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity

/**
 * Declares a video picker tap handler, which receives the tapped view and the video entity.
 */
interface VideoPickerItemCallback {
    fun onClickVideoItem(view: View, itemEntity: PickerVideoItemEntity)
}
