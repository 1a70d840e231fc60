package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity

/**
 * Declares tap and long-press handlers for a same-city user row; the long press returns a Boolean.
 */
interface SameCityUserItemCallback {
    fun onClickUserItem(itemEntity: SameCityUserItemEntity)

    fun onLongClickUserItem(view: View, itemEntity: SameCityUserItemEntity): Boolean
}
