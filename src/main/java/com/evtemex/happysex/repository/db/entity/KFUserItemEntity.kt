/*
 * Room table kf_users, holding one nickname, gender and image row per user_id, with a log_time
 * stamp.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "kf_users")
class KFUserItemEntity {
    @PrimaryKey
    @ColumnInfo(name = "user_id")
    lateinit var userId: String
    lateinit var nickname: String
    var gender: String? = null
    lateinit var imgUrl: String

    @ColumnInfo(name = "log_time")
    var logTime: Long = 0L
}
