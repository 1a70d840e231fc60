/*
 * Builds a red packet message through ChatMsgHelper from the uid, the activity's userId, the
 * packet id and its text.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgObject
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper

internal fun buildRedPacketMsgObject(uid: String, activity: ChatActivity, packetId: String, text: String): RedPacketMsgObject = ChatMsgHelper.toRedPacketMsgObject(
    uid,
    activity.userId,
    packetId,
    text
)
