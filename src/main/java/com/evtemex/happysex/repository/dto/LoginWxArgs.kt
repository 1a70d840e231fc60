package com.evtemex.happysex.repository.dto

/**
 * 微信登录参数。
 */
class LoginWxArgs(
        /**
         * 微信授权码
         */
        var code: String
)
