/*
 * Profile summary of a recommended user: identity, avatar, sign text, height, location, tags, VIP
 * state and timestamps.
 */
package com.evtemex.happysex.repository.dto

class RecommendUserItem {
    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userId: String

    var logTime: Long = 0L
    lateinit var nickname: String
    lateinit var headImg: String
    lateinit var gender: String
    var signText: String? = null
    var value: Int = 0
    var bodyHeight: Int = 0
    var location: String? = null
    var audioSign: Boolean = false
    var verification: String? = null
    var vip: Boolean = false
    var tags: String? = null
    var onlineTime: Long = 0L
    var vipLevel: Int = 0
    var birthday: Long = 0L
}
