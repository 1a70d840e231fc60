package com.evtemex.happysex.ui.listeners

/**
 * 数量提示的弹出框监听者接口
 */
interface GiftNumPromptDialogListener {


    /**
     * 1314模式
     * 当点击确认按钮时会调用
     * @param giftId String 礼物id
     * @param name String 礼物名称
     * @param imgUrl String 礼物图片
     * @param num Int 礼物数量
     */
    fun onGiftNumPromptPositiveClick(giftId: String, name: String, imgUrl: String, num: Int)

    /**
     * 自定义模式
     * 当点击确认按钮时会调用
     * @param giftId String 礼物id
     * @param name String 礼物名称
     * @param imgUrl String 礼物图片
     * @param num Int 礼物数量
     */
    fun onGiftNumPromptNegativeClick(giftId: String, name: String, imgUrl: String, num: Int)
}
