/*
 * Immutable value describing a recorded audio message: its file, duration and two identifiers.
 */
package com.evtemex.happysex.ui.modules.chat.msg

data class AudioMsgObject(
    val uid: String
    , val userId: String
    , val audioFile: String
    , val duration: Int
) : MsgObject()
