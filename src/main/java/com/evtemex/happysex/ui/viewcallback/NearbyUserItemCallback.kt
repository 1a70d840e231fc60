package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity

/**
 * Declares the handler for a tap on a nearby user row.
 */
interface NearbyUserItemCallback {
    fun onClickNearbyUserItem(itemEntity: NearbyUserItemEntity)
}
