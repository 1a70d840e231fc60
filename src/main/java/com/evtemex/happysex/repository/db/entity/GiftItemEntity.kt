/*
 * Room table gift_list, with one row per gift_id holding name, price, discount and image.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "gift_list")
class GiftItemEntity {
    /**
     * Property uid is stored in column user_id, as FIELD_UID says; gift_id alone keys the rows, so
     * each gift keeps one user_id.
     */
    @ColumnInfo(name = "user_id")
    lateinit var uid: String

    @PrimaryKey
    @ColumnInfo(name = "gift_id")
    lateinit var giftId: String
    lateinit var name: String
    var price: Int = 0

    @ColumnInfo(name = "img_url")
    lateinit var imgUrl: String
    var discount: Int = 0

    @ColumnInfo(name = "log_time")
    var logTime: Long = 0L

    companion object {
        const val TABLE_NAME_NAME = "gift_list"
        const val FIELD_UID = "user_id"
    }
}
