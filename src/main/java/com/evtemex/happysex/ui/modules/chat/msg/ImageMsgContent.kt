/*
 * Image message payload tagged "image"; its dimensions come from the Sizes given at construction,
 * while url and thumb stay null until assigned.
 */
package com.evtemex.happysex.ui.modules.chat.msg

import com.evtemex.kotlin.util.Size

class ImageMsgContent(imgSize: Size, thumbSize: Size) : MsgContent("image") {
    var url: String? = null
    var width = imgSize.width
    var height = imgSize.height
    var thumb: String? = null
    var thumbWidth = thumbSize.width
    var thumbHeight = thumbSize.height

    /**
     * Overwrites both thumbnail dimensions from one Size and leaves the image dimensions
     * unchanged.
     */
    fun setThumbSize(size: Size) {
        thumbWidth = size.width
        thumbHeight = size.height
    }

}
