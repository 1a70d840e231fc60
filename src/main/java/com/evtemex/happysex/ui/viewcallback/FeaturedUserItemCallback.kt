package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity

/**
 * Declares handlers for a featured user row: a tap on the row, a separate chat tap, and a long
 * press returning a Boolean.
 */
interface FeaturedUserItemCallback {
    fun onClickUserItem(itemEntity: FeaturedUserItemEntity)
    fun onClickUserChat(entity: FeaturedUserItemEntity)
    fun onLongClickUserItem(view: View, itemEntity: FeaturedUserItemEntity): Boolean
}
