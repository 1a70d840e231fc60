package com.evtemex.happysex.repository.dto

/**
 * 注册结果
 */
class MobileRegisterResult {

    /**
     * 用户 ID
     */
    lateinit var userId: String

    /**
     * 手机号码
     */
    lateinit var mobile: String
}
