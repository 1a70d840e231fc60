/*
 * Short video payload tagged "short_video"; duration and thumbnail dimensions come from the
 * constructor, while url and thumb stay null until assigned.
 */
package com.evtemex.happysex.ui.modules.chat.msg

import com.evtemex.kotlin.util.Size

class ShortVideoMsgContent(duration: Int, thumbSize: Size) : MsgContent("short_video") {
    var duration: Int = duration
    var url: String? = null
    var thumb: String? = null
    var thumbWidth = thumbSize.width
    var thumbHeight = thumbSize.height

    /**
     * Overwrites both thumbnail dimensions from one Size and leaves duration untouched.
     */
    fun setThumbSize(size: Size) {
        this.thumbWidth = size.width
        this.thumbHeight = size.height
    }
}
