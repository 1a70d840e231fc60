package com.evtemex.happysex.repository.dto

/**
 * 打招呼的群。
 */
class HiGroupItem {

    /**
     * 群类型。
     */
    lateinit var type: String

    /**
     * 用户 ID。
     */
    lateinit var userId: String

    /**
     * 用户昵称。
     */
    lateinit var nickname: String

    /**
     * 头像地址。
     */
    lateinit var avatar: String

    /**
     * 性别。
     */
    var gender: String? = null

    /**
     * 身高。
     */
    var bodyHeight: Int = 0

    /**
     * 生日。
     */
    var birthday: Long = 0

    /**
     * 排序值。
     */
    var sort: Int = 0
}
