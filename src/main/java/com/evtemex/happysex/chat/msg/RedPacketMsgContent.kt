package com.evtemex.happysex.chat.msg

/**
 * 红包消息体
 */
class RedPacketMsgContent {

    /**
     * 红包文本
     */
    var text: String? = null

    /**
     * 红包id
     */
    var redPacketId: String? = null

    /**
     * 消息类型
     */
    var msgtype = "red_packet"
}
