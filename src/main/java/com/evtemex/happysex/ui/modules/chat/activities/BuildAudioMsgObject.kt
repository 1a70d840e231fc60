/*
 * Builds an audio chat message object by passing the given uid, the activity's userId and the
 * recorded file to ChatMsgHelper.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgObject
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import java.io.File

internal fun buildAudioMsgObject(
    uid: String,
    activity: ChatActivity,
    audioFile: File
): AudioMsgObject = ChatMsgHelper.toAudioMsgObject(
    uid,
    activity.userId,
    audioFile
)
