package com.evtemex.happysex.ui.modules.chat.msg

/**
 * 系统拒绝消息
 */
class RefuseMsgContent {

    /**
     * 消息体内容
     */
    var text : String? = null

    /**
     * 消息类型
     */
    var msgtype : String = "refuse_text"
}
