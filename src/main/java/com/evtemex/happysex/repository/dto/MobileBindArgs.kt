package com.evtemex.happysex.repository.dto

/**
 * 绑定手机号码参数。
 */
class MobileBindArgs {

    /**
     * 手机号码
     */
    lateinit var mobile: String

    /**
     * 密码
     */
    lateinit var password: String

    /**
     * 短信验证码
     */
    lateinit var smsCode: String
}
