/*
 * Room table of per-uid follow, visitor and gift counters; only giftCount is nullable, so it alone
 * can hold no value.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MyStatEntity {
    @PrimaryKey
    lateinit var uid: String

    var followingCount: Int = 0

    var followerCount: Int = 0

    var visitorCount: Int = 0

    var giftCount: Int? = null
}
