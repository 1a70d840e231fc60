/*
 * Combines one video's data and counters with head image, nickname and gender fields.
 */
package com.evtemex.happysex.repository.dto

class UserVideoDetail {
    lateinit var videoId: String
    lateinit var userId: String
    lateinit var videoUrl: String
    lateinit var videoThumbUrl: String
    var videoDesc: String? = null
    var logTime = 0L
    var likeCount = 0
    var playCount = 0
    var videoDur = 0
    var liked = false
    var followed = false //是否在关注列表
    /**
     * Must be assigned before it is read, like the other lateinit strings here.
     */
    lateinit var headImg: String
    lateinit var nickname: String
    lateinit var gender: String
}
