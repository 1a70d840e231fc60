/*
 * Mutable record for one user in a list, holding profile, status and timing fields that are
 * assigned after construction.
 */
package com.evtemex.happysex.repository.dto

class NewUserItem () {
    /**
     * Reading any lateinit string before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var userId: String
    lateinit var headImg: String
    lateinit var nickname: String
    lateinit var gender: String
    var birthday: Long = 0L
    var tags: String? = null
    var vip: Boolean = false
    var vipLevel: Int = 0
    var audioSign: Boolean = false
    var verification: String? = null
    var location: String? = null
    var sortValue: Long = 0L
    var bodyHeight: Int = 0
    var onlineTime: Long = 0L
    var logTime: Long = 0L
    var signText: String? = null
}
