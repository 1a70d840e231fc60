/*
 * Room table featured_users caching user profile cards, with one row per pair of owning user_id
 * and listed uid, so the same uid can be stored under several owners.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

// 精选
@Entity(tableName = "featured_users", primaryKeys = ["user_id", "uid"])
class FeaturedUserItemEntity {
    /**
     * Every lateinit field must be assigned before insert, because Room's generated code reads it
     * and Kotlin throws on an unset lateinit.
     */
    @ColumnInfo(name = "user_id")
    lateinit var userId: String

    @ColumnInfo(name = "uid")
    lateinit var uid: String
    lateinit var nickname: String
    var value: Int = 0

    @ColumnInfo(name = "onlineTime")
    var onlineTime: Long = 0L
    var verified: Boolean = false
    var birthday: Long = 0L
    lateinit var gender: String
    var height: Int = 0
    var location: String? = null
    var videoAuth: Boolean = false
    lateinit var headImg: String

    @ColumnInfo(name = "headThumbImg")
    lateinit var headThumbImg: String
    var vip: Boolean = false

    @ColumnInfo(name = "signText")
    var signText: String? = null
    var tags: String? = null
    var blackList: Int = 0

    @ColumnInfo(name = "log_time")
    var logTime: Long = 0L
}
