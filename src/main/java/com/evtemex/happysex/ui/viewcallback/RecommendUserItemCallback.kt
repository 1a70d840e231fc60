package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity

/**
 * Declares tap and long-press handlers for a recommended user row; the long press returns a
 * Boolean.
 */
interface RecommendUserItemCallback {
    fun onClickUserItem(itemEntity: RecommendUserItemEntity)
    fun onLongClickUserItem(view: View, itemEntity: RecommendUserItemEntity): Boolean
}
