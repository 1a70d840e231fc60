/*
 * Immutable short video message holding the video and thumbnail files, the thumbnail Size,
 * identifiers and a duration that defaults to 0.
 */
package com.evtemex.happysex.ui.modules.chat.msg

import com.evtemex.kotlin.util.Size

data class ShortVideoMsgObject(
    val uid: String
    , val userId: String
    , val videoFile: String
    , val duration: Int = 0
    , val thumbFile: String
    , val thumbSize: Size
) : MsgObject()
