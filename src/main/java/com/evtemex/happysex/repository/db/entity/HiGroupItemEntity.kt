/*
 * Room table hi_group_list of user cards, with one row per owning user_id and listed uid, each
 * carrying a category type and a sort value.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * The named index hi_group_user_uid covers the same two columns, in the same order, as the
 * composite primary key.
 */
@Entity(
    tableName = "hi_group_list",
    primaryKeys = ["user_id", "uid"],
    indices = [
        Index(name = "hi_group_user_uid", value = ["user_id", "uid"])
    ]
)
class HiGroupItemEntity {
    @ColumnInfo(name = "user_id")
    lateinit var userId: String

    @ColumnInfo(name = "uid")
    lateinit var uid: String

    @ColumnInfo(name = "category_type")
    var type: String? = null
    var sort: Int = 0
    lateinit var nickname: String
    var gender: String? = null
    var birthday: Long = 0L
    var bodyHeight: Int? = null

    @ColumnInfo(name = "headImg")
    lateinit var headImg: String

    @ColumnInfo(name = "log_time")
    var logTime: Long = 0L
}
