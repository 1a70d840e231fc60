package com.evtemex.happysex.ui.modules.chat.msg

/**
 * 文本消息体
 */
class TextMsgContent(
    /**
     * 消息体内容
     */
    var text: String? = null
) {

    /**
     * 消息类型
     */
    var msgtype = "text"
}
