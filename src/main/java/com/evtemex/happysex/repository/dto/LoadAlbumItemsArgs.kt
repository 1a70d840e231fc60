package com.evtemex.happysex.repository.dto

/**
 * 加载相册项参数
 */
class LoadAlbumItemsArgs(
        /**
         * 用户 ID
         */
        var userId: String,

        /**
         * 相册项类型
         */
        var photoType: String
)
