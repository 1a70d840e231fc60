/*
 * A plain class, so two instances are equal only if they are the same object. TABLE_NAME_NAME
 * equals the class name, which is the table name Room uses when @Entity sets none.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A device video in the video picker; uri and thumbUri are stored as strings.
 */
@Entity
class PickerVideoItemEntity {
    @PrimaryKey
    var id: Int = 0
    var path: String? = null
    var thumbPath: String? = null
    var thumbUri: String? = null
    var duration: Long = 0
    var isSelect: Boolean = false
    var folderName: String? = null
    var folderPath: String? = null
    var name: String? = null
    var uri: String? = null
    var date: Long = 0

    companion object {
        const val TABLE_NAME_NAME = "PickerVideoItemEntity"
        /**
         * Column name for ordering by date; it must match the property name.
         */
        const val FIELD_DATE_ADDED = "date"
    }
}
