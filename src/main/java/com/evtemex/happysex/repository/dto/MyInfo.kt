/*
 * Mutable profile record built with a no-argument constructor, then filled field by field; nothing
 * here checks the values it is given.
 */
package com.evtemex.happysex.repository.dto

class MyInfo {
    /**
     * Reading uid, nickname, gender, avatar or avatarThumb before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var uid: String
    var mobile: String? = null
    lateinit var nickname: String
    lateinit var gender: String
    lateinit var avatar: String
    lateinit var avatarThumb: String
    var background: String? = null
    var birthday: Long = 0L
    var bodyHeight: Int = 0
    var signText: String? = null
    var signAudioUrl: String? = null
    var signAudioDur: Int = 0
    var authVideoUrl: String? = null
    var authVideoThumbUrl: String? = null
    var authVideoDur: Int = 0
    var verification: String? = null
    var wx: String? = null
    var qq: String? = null
    var tags: String? = null
    var roleCode: String? = null
    /**
     * vipLevel, giftCount and approve are nullable, so an unset value stays distinct from zero.
     */
    var vipLevel: Int? = null
    var giftCount: Int? = null
    var visitorCount: Int = 0
    var followerCount: Int = 0
    var followingCount: Int = 0
    var location: String? = null
    var vip: Boolean = false
    var approve: Int? = null
}
