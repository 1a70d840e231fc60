/*
 * Being a data class, equality covers every constructor property, isSelect included. Two rows with
 * the same id but different isSelect are therefore not equal, and copy() can change one field and
 * keep the rest.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A device image in the photo picker. A data class, so a reloaded row equals the selected one.
 */
@Entity(tableName = PickerImageItemEntity.TABLE_NAME_NAME)
data class PickerImageItemEntity(
    @PrimaryKey
    var id: Int = 0,
    var path: String? = null,
    var thumbPath: String? = null,
    var isSelect: Boolean = false,
    var folderName: String? = null,
    var folderPath: String? = null,
    var name: String? = null,
    var uri: String? = null,
    var date: Long = 0
) {
    companion object {
        const val TABLE_NAME_NAME = "t_photo_picker_images"
        /**
         * Column name for ordering by date; it must match the property name.
         */
        const val FIELD_DATE_ADDED = "date"
    }
}
