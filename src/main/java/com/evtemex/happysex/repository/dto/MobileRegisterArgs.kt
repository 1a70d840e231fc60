package com.evtemex.happysex.repository.dto

import java.util.Date

/**
 * 注册参数
 */
class MobileRegisterArgs {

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

    /**
     * 性别
     */
    lateinit var gender: String

    /**
     * 邀请码
     */
    var invCode: String? = null

    /**
     * 昵称
     */
    lateinit var nickname: String

    /**
     * 头像文件
     */
    lateinit var avatarFile: String

    /**
     * 身高
     */
    var bodyHeight: Int = 0

    /**
     * 生日
     */
    lateinit var birthday: Date
}
