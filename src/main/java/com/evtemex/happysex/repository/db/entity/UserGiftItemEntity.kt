package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["userId", "giftId"])
class UserGiftItemEntity {
    lateinit var userId: String

    /**
     * userId and giftId together are the key, so two users' rows with the same giftId are kept apart.
     */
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
