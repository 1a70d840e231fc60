/*
 * Packages a recorded verification video as an AuthVideo: its path and duration, plus a thumbnail
 * file made from the video and that thumbnail's pixel size.
 */
package com.evtemex.happysex.ui.modules.authentication.utils

import android.content.Context
import android.graphics.BitmapFactory
import com.evtemex.happysex.ui.modules.authentication.AuthVideo
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.VideoUtils
import com.evtemex.kotlin.util.Size
import java.io.File

object AuthUtils {

    /**
     * Reads the recorded video's duration and writes its thumbnail into the auth directory. Null
     * when no thumbnail can be taken from the video.
     */
    fun toAuthVideo(context: Context, videoFile: File): AuthVideo? {
        // The duration is read first, and it is discarded if no thumbnail can be made.
        val duration = VideoUtils.getVideoDuration(videoFile)
        val thumbFile = LocalFileUtils.createVideoAuthThumbFile(context, videoFile) ?: return null
        // A bounds-only decode reads just the image header, which sets outWidth and outHeight
        // without allocating pixels.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(thumbFile.absolutePath, options)
        return AuthVideo(
            videoFile.absolutePath,
            duration,
            thumbFile.absolutePath,
            Size(options.outWidth, options.outHeight)
        )
    }
}
