/*
 * Moves a captured photo file into the directory given by LocalFileUtils.getMicroMsgDataDirectory,
 * and the returned File may be null.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.kotlin.io.moveToDirectory
import java.io.File

internal fun captureMoveToMicroMsgDirectory(photoFile: File, activity: ChatActivity): File? = photoFile
    .moveToDirectory(LocalFileUtils.getMicroMsgDataDirectory(activity.applicationContext), true)
