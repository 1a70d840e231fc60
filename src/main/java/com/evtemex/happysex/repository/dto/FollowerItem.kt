package com.evtemex.happysex.repository.dto

/**
 * Only userId and nickname are lateinit. bodyHeight is nullable, so an unknown height is null
 * rather than 0.
 */
class FollowerItem {

    /*对方的用户id*/
    lateinit var userId: String

    /*对方的用户昵称*/
    lateinit var nickname: String

    /*性别*/
    var gender: String? = null

    /*对方的生日时间戳*/
    var birthday: Long = 0

    /*身高*/
    var bodyHeight: Int? = null

    /*头像地址*/
    var headImg: String? = null

    /*签名*/
    var signText: String? = null

    /*标签*/
    var tags: String? = null

    /*定位地址*/
    var location: String? = null

    /*关注时间*/
    var logTime: Long = 0
}
