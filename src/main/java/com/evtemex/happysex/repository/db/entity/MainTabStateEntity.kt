/*
 * Room table main_tabs holding badge and count flags, with one row per uid and tab_index pair.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "main_tabs", primaryKeys = ["uid", "tab_index"])
data class MainTabStateEntity(
    val uid: String,
    @ColumnInfo(name = "tab_index")
    val tabIndex: Int,
    var showBadge: Boolean = false,
    var showNum: Boolean = false,
    var num: Int = 0,
)
