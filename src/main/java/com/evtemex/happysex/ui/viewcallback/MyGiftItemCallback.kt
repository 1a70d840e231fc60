package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity

/**
 * Declares the handler for a tap on one of the user's gift rows.
 */
interface MyGiftItemCallback {
    fun onClickMyGiftItem(itemEntity: MyGiftItemEntity)
}
