/*
 * Mutable record for one photo entry; its four lateinit strings must be set before they are read.
 */
package com.evtemex.happysex.repository.dto

class MyPhotoItem {
    lateinit var photoId: String
    lateinit var photoType: String
    lateinit var imgUrl: String
    lateinit var thumbUrl: String
    var descr: String? = null
    var likeCount: Int = 0
    var commentCount: Int = 0
    var logTime: Long = 0L
}
