package com.evtemex.happysex.chat.msg

/**
 * 短视频消息体
 */
class ShortVideoMsgContent {

    /**
     * 视频地址
     */
    var url: String? = null

    /**
     * 视频缩略图
     */
    var thumb: String? = null

    /**
     * 缩略图宽
     */
    var thumbWidth: Int = 0

    /**
     * 缩略图高
     */
    var thumbHeight: Int = 0

    /**
     * 视频时长
     */
    var duration: Int = 0

    /**
     * 消息类型
     */
    var msgtype = "short_video"
}
