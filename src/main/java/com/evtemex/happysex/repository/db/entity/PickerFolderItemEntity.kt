package com.evtemex.happysex.repository.db.entity

/**
 * [PickerFolderItemEntity]，图片选择器文件夹项目
 */
class PickerFolderItemEntity {
    /**
     * path must be set before reading; name and albumPath may stay null.
     */
    lateinit var path: String

    var name: String? = null

    var albumPath: String? = null
}
