/*
 * Builds a short video message through ChatMsgHelper from the uid, the activity's userId, its
 * application context and the video file, and it may return null.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgObject
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import java.io.File

internal fun buildShortVideoMsgObject(
    uid: String,
    activity: ChatActivity,
    videoFile: File
): ShortVideoMsgObject? = ChatMsgHelper.toShortVideoMsgObject(
    uid,
    activity.userId,
    activity.applicationContext,
    videoFile
)
