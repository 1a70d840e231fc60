package com.evtemex.happysex.ui.listeners

/**
 * 聊天时提示购买4字节等的弹出框监听者
 */
interface ChatBuyDialogListener {

    /**
     * 点击购买开通会员
     */
    fun onClickBuyVipButton()

    /**
     * 点击购买开通4字节
     */
    fun onClickBuyBK()

    /**
     * 点击关闭弹出框
     */
    fun onClickCloseChatBuyDialog()
}
