package com.evtemex.happysex.repository.dto

/**
 * giftId, name and imgUrl are lateinit. price and discount are Ints that default to 0.
 */
class GiftItem {

    /*礼物id*/
    lateinit var giftId: String

    /*礼物名称*/
    lateinit var name: String

    /*礼物图片地址*/
    lateinit var imgUrl: String

    /*礼物价格*/
    var price = 0

    /*礼物折扣*/
    var discount = 0

    /*礼物的记录时间*/
    var logTime: Long = 0
}
