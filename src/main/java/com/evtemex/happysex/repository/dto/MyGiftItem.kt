package com.evtemex.happysex.repository.dto

/**
 * 礼物列表项。
 */
class MyGiftItem {

    /**
     * 项 ID。
     */
    lateinit var itemId: String

    /**
     * UID。
     */
    lateinit var uid: String

    /**
     * 用户 ID。
     */
    lateinit var userId: String

    /**
     * 用户昵称。
     */
    lateinit var nickname: String

    /**
     * 用户头像地址。
     */
    lateinit var avatar: String

    /**
     * 礼物 ID。
     */
    lateinit var giftId: String

    /**
     * 礼物名称。
     */
    lateinit var name: String

    /**
     * 礼物图片地址。
     */
    lateinit var imgUrl: String

    /**
     * 礼物个数。
     */
    var count: Int = 0

    /**
     * 礼物折扣。
     */
    var discount: Int = 0

    /**
     * 礼物价格。
     */
    var price: Int = 0

    /**
     * 时间。
     */
    var logTime: Long = 0
}
