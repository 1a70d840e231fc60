/*
 * Room table of favorite entries, named after the class because no tableName is set.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity

import androidx.room.ColumnInfo
import androidx.room.PrimaryKey

@Entity
class FavItemEntity {
    @ColumnInfo(name = "user_id")
    lateinit var userId: String

    /**
     * Sole primary key, so each favorite_id appears once across all user_id values.
     */
    @ColumnInfo(name = "favorite_id")
    @PrimaryKey
    var favoriteId: Int = 0

    @ColumnInfo(name = "content_type")
    var contentType: String? = null
    var content: String? = null

    @ColumnInfo(name = "log_time")
    var logTime: Long = 0L

    companion object {
        const val TABLE_NAME_NAME = "FavItemEntity"
        const val FIELD_USER_ID = "user_id"
    }
}
