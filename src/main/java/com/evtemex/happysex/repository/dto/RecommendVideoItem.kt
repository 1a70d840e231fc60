/*
 * A recommended video with its duration, URLs, play and like counts, plus the uploader's name,
 * gender and avatar.
 */
package com.evtemex.happysex.repository.dto

class RecommendVideoItem {
    lateinit var videoId: String

    var logTime: Long = 0L
    var videoDur: Int = 0
    lateinit var userId: String
    lateinit var videoUrl: String
    lateinit var videoThumbUrl: String
    var playCount: Int = 0
    lateinit var headImg: String
    lateinit var nickname: String
    lateinit var gender: String
    /**
     * liked and likeCount default to false and 0 when not set.
     */
    var liked: Boolean = false
    var likeCount: Int = 0
    var videoDesc: String? = null
}
