package com.evtemex.happysex.repository.dto

/**
 * Unlike FollowerItem, headImg is lateinit here, and bodyHeight is a plain Int that defaults to 0.
 */
class FollowingItem {

    /*userId*/
    lateinit var userId: String

    /*昵称*/
    lateinit var nickname: String

    /*生日*/
    var birthday: Long = 0

    /*身高*/
    var bodyHeight = 0

    /*性别*/
    var gender: String? = null

    /*头像地址*/
    lateinit var headImg: String

    /*签名*/
    var signText: String? = null

    /*标签*/
    var tags: String? = null

    /*定位地址*/
    var location: String? = null

    /*关注时间*/
    var logTime: Long = 0
}
