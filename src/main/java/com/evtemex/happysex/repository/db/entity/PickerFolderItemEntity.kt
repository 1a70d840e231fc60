/*
 * Room table keyed by path, so each folder path is stored at most once, with optional name and
 * albumPath.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * [PickerFolderItemEntity]，图片选择器文件夹项目
 */
@Entity
class PickerFolderItemEntity {
    @PrimaryKey
    lateinit var path: String

    var name: String? = null

    var albumPath: String? = null
}
