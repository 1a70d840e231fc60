/*
 * Describes a user who has photos: profile fields, VIP flag, photo count, one photo's URLs and an
 * access count.
 */
package com.evtemex.happysex.repository.dto

class PhotoUser {
    lateinit var userId: String
    lateinit var headImgThumb: String
    lateinit var gender: String
    lateinit var nickname: String
    var vip: Boolean = false
    var logTime: Long = 0L
    var photoCount: Int = 0
    var photoThumbUrl: String? = null
    var photoUrl: String? = null
    var accessCount: Int = 0
}
