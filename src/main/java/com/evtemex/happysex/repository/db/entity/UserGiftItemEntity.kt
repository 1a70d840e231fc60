package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserGiftItemEntity {
    lateinit var userId: String

    /**
     * Only giftId is the key, so userId does not keep two users' rows with the same giftId apart.
     */
    @PrimaryKey
    lateinit var giftId: String

    var count: Int = 0

    var name: String? = null

    var imgUrl: String? = null

    var logTime: Long = 0

    companion object {
        const val TABLE_NAME_NAME = "UserGiftItemEntity"
        const val FIELD_USER_ID = "userId"
        const val FIELD_GIFT_ID = "giftId"
    }
}
