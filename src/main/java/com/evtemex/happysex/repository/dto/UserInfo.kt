/*
 * Mutable holder for a user's full profile: the five required strings are lateinit, and every
 * other field defaults to zero, false or null until it is set.
 */
package com.evtemex.happysex.repository.dto

class UserInfo {
    /**
     * Reading gender, nickname, userId, portrait or portraitThumb before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var gender: String
    lateinit var nickname: String
    lateinit var userId: String
    lateinit var portrait: String
    lateinit var portraitThumb: String
    var lastTime = 0L
    var logTime = 0L
    var bodyHeight = 0
    var signText: String? = null
    var birthday = 0L
    var location: String? = null
    var wx: String? = null
    var qq: String? = null
    var chatFee = 0
    var role: String? = null
    var background: String? = null //背景故事
    var photos: String? = null
    /**
     * photoCount is its own number and is not derived from photos or photoList here.
     */
    var photoCount = 0
    var photoList: String? = null
    var tags: String? = null //标签
    var activeCount = 0
    var verification: String? = null
    var dist = 0.0
    var vipLevel = 0
    var vip = false
    var lastVideoUrl: String? = null
    var lastVideoId: String? = null
    var authVideoUrl: String? = null
    var authVideoThumbUrl: String? = null
    var authVideoDur: Int = 0
    var privatePhotos: String? = null
    var privPhotoCount = 0
    var wxCard = 0
    var signAudioUrl: String? = null
    var signAudioDur: Int = 0
    var black = false
    var phoneApprove = false
    var attention = false
    var friend = false
}
