package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.RecommendVideoItemEntity

/**
 * Declares recommended video handlers: a tap with the tapped view and its position, and a long
 * press returning a Boolean.
 */
interface RecommendVideoItemCallback {
    fun onClickVideoItem(view: View, position: Int, itemEntity: RecommendVideoItemEntity)
    fun onLongClickVideoItem(view: View, itemEntity: RecommendVideoItemEntity): Boolean
}
