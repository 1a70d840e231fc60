/*
 * itemId, not uid, is the key, so one user can have many gift rows. Listing them by user goes
 * through the uid column named in FIELD_UID.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A gift the login user (uid) received from userId.
 */
@Entity(tableName = MyGiftItemEntity.TABLE_NAME_NAME)
class MyGiftItemEntity {
    @PrimaryKey
    lateinit var itemId: String
    /**
     * lateinit, so it must be set before Room reads it for an insert, or the read throws.
     */
    lateinit var uid: String
    var userId: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var giftId: String? = null
    var name: String? = null
    var imgUrl: String? = null
    var count: Int = 0
    var discount: Int = 0
    var price: Int = 0
    var logTime: Long = 0

    companion object {
        const val TABLE_NAME_NAME = "t_my_gift_list"
        const val FIELD_UID = "uid"
    }
}
