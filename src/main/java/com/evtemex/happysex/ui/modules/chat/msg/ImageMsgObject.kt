/*
 * Immutable description of an image message: the full image and thumbnail files, each with its
 * Size, plus two identifiers.
 */
package com.evtemex.happysex.ui.modules.chat.msg

import com.evtemex.kotlin.util.Size

data class ImageMsgObject(
    val uid: String
    , val userId: String
    , val imgFile: String
    , val imgSize: Size
    , val thumbFile: String
    , val thumbSize: Size
) : MsgObject()
