/*
 * Builds an image message through ChatMsgHelper from the uid, the activity's userId, its
 * application context and the image file, and the result may be null.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgObject
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import java.io.File

internal fun buildImageMsgObject(uid: String, activity: ChatActivity, imgFile: File): ImageMsgObject? = ChatMsgHelper.toImageMsgObject(
    uid,
    activity.userId,
    activity.applicationContext,
    imgFile)
