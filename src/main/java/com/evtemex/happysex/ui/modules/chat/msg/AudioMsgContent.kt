package com.evtemex.happysex.ui.modules.chat.msg

/**
 * 音频消息体
 */
class AudioMsgContent(
    /**
     * 时长
     */
    var duration: Int = 0
) {

    /**
     * 音频地址
     */
    var url: String? = null

    /**
     * 消息类型
     */
    var msgtype = "audio"
}
