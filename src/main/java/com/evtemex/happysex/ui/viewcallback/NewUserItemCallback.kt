package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.repository.db.entity.NewUserItemEntity

/**
 * Declares tap and long-press handlers for a new user row; the long press returns a Boolean.
 */
interface NewUserItemCallback {
    fun onClickUserItem(itemEntity: NewUserItemEntity)

    fun onLongClickUserItem(view: View, itemEntity: NewUserItemEntity): Boolean
}
