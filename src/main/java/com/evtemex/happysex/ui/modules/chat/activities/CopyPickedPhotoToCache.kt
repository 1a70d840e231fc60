/*
 * Copies a picked photo into the application's cache directory, and the returned File may be null.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import com.evtemex.kotlin.io.copyToDirectory
import java.io.File

internal fun copyPickedPhotoToCache(photoFile: File, activity: ChatActivity): File? = photoFile
    .copyToDirectory(activity.applicationContext.cacheDir)
