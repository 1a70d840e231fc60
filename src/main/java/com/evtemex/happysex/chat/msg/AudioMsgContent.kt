package com.evtemex.happysex.chat.msg

/**
 * 音频消息体
 */
class AudioMsgContent {

    /**
     * 音频地址
     */
    var url: String? = null

    /**
     * 时长
     */
    var duration: Int = 0

    /**
     * 消息类型
     */
    var msgtype = "audio"
}
