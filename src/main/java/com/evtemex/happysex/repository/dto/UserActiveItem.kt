/*
 * Same fields as TaActiveItem but kept as its own type, so a change to one does not carry over to
 * the other.
 */
package com.evtemex.happysex.repository.dto

import androidx.annotation.Keep

@Keep
class UserActiveItem {
    lateinit var activeId: String
    lateinit var userId: String
    var nickname: String? = null
    var avatar: String? = null
    var urls: String? = null
    var imgUrls: String? = null
    var thumbUrls: String? = null
    var imgThumbUrls: String? = null
    var audioUrl: String? = null
    /**
     * Durations default to 0 when no value is set.
     */
    var audioDuration: Int = 0
    var videoUrl: String? = null
    var videoDuration: Int = 0
    var videoThumbUrl: String? = null
    var location: String? = null
    /**
     * type is non-null and lateinit, so reading it before assignment throws.
     */
    lateinit var type: String
    var text: String? = null
    var commentCount: Int = 0
    var likeCount: Int = 0
    var scanCount: Int = 0
    var liked: Int = 0
    var bodyHeight: Int = 0
    var logTime: Long = 0
    var updateTime: Long = 0
    var birthday: Long = 0
    var gender: String? = null
}
