package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.GiftItemEntity

/**
 * Declares a gift tap handler that receives the gift's list index and its entity.
 */
interface GiftItemCallback {
    fun onClickGiftItem(index: Int, itemEntity: GiftItemEntity)
}
