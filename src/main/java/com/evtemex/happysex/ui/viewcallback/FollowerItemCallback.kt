package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.FollowerItemEntity

/**
 * Declares the handler for a tap on a follower row.
 */
interface FollowerItemCallback {
    fun onClickUserItem(itemEntity: FollowerItemEntity)
}
