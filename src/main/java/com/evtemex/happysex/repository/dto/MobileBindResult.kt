package com.evtemex.happysex.repository.dto

/**
 * 绑定手机号码结果。
 */
class MobileBindResult {

    /**
     * 用户 ID
     */
    lateinit var userId: String

    /**
     * 手机号码
     */
    lateinit var mobile: String
}
