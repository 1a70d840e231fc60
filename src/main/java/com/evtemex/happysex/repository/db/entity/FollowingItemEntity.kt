/*
 * Room table followings, column-for-column like followers, with one row per pair of owning user_id
 * and listed uid.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "followings", primaryKeys = ["user_id", "uid"])
class FollowingItemEntity {
    @ColumnInfo(name = "user_id", index = true)
    lateinit var userId: String

    @ColumnInfo(name = "uid", index = true)
    lateinit var uid: String
    var nickname: String? = null
    var bodyHeight: Int? = null
    var birthday: Long = 0L
    var gender: String? = null
    var location: String? = null

    @ColumnInfo(name = "headImg")
    var headImg: String? = null
    var tags: String? = null

    @ColumnInfo(name = "signText")
    var signText: String? = null

    @ColumnInfo(name = "log_time")
    var logTime: Long = 0L

    /**
     * These constants repeat the table and column names for hand-written queries, with
     * FIELD_OTHER_ID mapping to user_id, so change them together with the annotations.
     */
    companion object {
        const val TABLE_NAME_NAME = "followings"
        const val FIELD_UID = "uid"
        const val FIELD_OTHER_ID = "user_id"
        const val FIELD_ADD_TIME = "log_time"
    }
}
