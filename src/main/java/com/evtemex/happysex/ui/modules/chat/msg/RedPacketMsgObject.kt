/*
 * Immutable red packet message; value defaults to 0f when omitted, and the payload class has no
 * value field.
 */
package com.evtemex.happysex.ui.modules.chat.msg

data class RedPacketMsgObject(
    val uid: String
    , val userId: String
    , val redPacketId: String
    , val value: Float = 0f
    , val text: String
) : MsgObject()
