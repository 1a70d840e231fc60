package com.evtemex.happysex.repository.dto

/**
 * userId, nickname, gender, headImg and headThumbImg are lateinit. Reading any of them before
 * assignment throws UninitializedPropertyAccessException. Numbers default to 0.
 */
class FeaturedUserItem {

    /*用户id*/
    lateinit var userId: String

    /*用户昵称*/
    lateinit var nickname: String

    /*性别*/
    lateinit var gender: String

    /*生日*/
    var birthday: Long = 0

    /*身高*/
    var height = 0

    /*标签*/
    var tags: String? = null

    /*地址*/
    var location: String? = null

    /*签名*/
    var signText: String? = null

    /*在线时间*/
    var onlineTime: Long = 0

    /*视频认证*/
    var videoAuth = false

    /*实名认证*/
    var verified = false

    /*vip*/
    var vip = false

    /*头像地址*/
    lateinit var headImg: String

    /*头像小图地址*/
    lateinit var headThumbImg: String

    /*记录时间*/
    var logTime: Long = 0

    /*心动值*/
    var value = 0
}
