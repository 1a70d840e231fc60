/*
 * Room table last_version storing version and download details, with at most one row per
 * packageName.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "last_version")
class LastVersionEntity {
    @PrimaryKey
    lateinit var packageName: String

    @ColumnInfo(name = "versionCode")
    var versionCode: Int? = null
    var minVerCode: Int? = null
    var versionName: String? = null
    var updateDesc: String? = null
    var versionDesc: String? = null
    var downloadUrl: String? = null
    /**
     * Without a ColumnInfo annotation this column is named logTime, unlike the log_time columns of
     * the other tables.
     */
    var logTime: Long = 0L

    companion object {
        const val TABLE_NAME_NAME = "last_version"
        const val FIELD_PKN = "packageName"
    }
}
