package com.evtemex.happysex.repository.dto

/**
 * 登录参数。
 */
class LoginQQArgs(
        /**
         * OpenId
         */
        var openId: String,

        /**
         * 昵称
         */
        var nickname: String,

        /**
         * 性别
         */
        var gender: String,

        /**
         * 头像地址
         */
        var img: String,

        /**
         * 头像缩略图地址
         */
        var thumb: String
)
