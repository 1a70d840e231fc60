/*
 * Holds one photo record with its like and comment counts; the five lateinit strings must be set
 * before they are read.
 */
package com.evtemex.happysex.repository.dto

class UserPhotoItem {
    lateinit var photoId: String
    lateinit var photoType: String
    lateinit var userId: String
    lateinit var imgUrl: String
    lateinit var thumbUrl: String
    var descr: String? = null
    var logTime = 0L
    var likeCount = 0
    var commentCount = 0
    var liked = false
}
