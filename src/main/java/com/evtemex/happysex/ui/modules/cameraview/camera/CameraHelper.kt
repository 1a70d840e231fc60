/*
 * Builds paths in the app cache directory for new video and JPEG files, each named by the current
 * millisecond time with an .mp4 or .jpg extension. The new*File methods wrap the matching path in
 * a File object without creating anything on disk.
 */
package com.evtemex.happysex.ui.modules.cameraview.camera

import android.content.Context
import java.io.File

object CameraHelper {
    fun newVideoFile(context: Context): File {
        return File(getVideoFilePath(context))
    }

    fun getVideoFilePath(context: Context): String {
        val videoDir = context.cacheDir

        val path = StringBuilder()
        if (videoDir != null) {
            path.append(videoDir.absolutePath).append("/")
        }
        // With cacheDir "/c" and time 12345 the result is "/c/12345.mp4", or just "12345.mp4" when
        // cacheDir is null; two calls in the same millisecond give the same path.
        return path.append(System.currentTimeMillis()).append(".mp4").toString()
    }

    /**
     * JPEG 文件，保存在缓存目录，以当前时间戳命名
     */
    fun newJpegFile(context: Context): File {
        return File(getJpegFilePath(context))
    }

    /**
     * JPEG 文件保存路径字符串
     */
    fun getJpegFilePath(context: Context): String {
        val jpegDir = context.cacheDir

        val path = StringBuilder()
        if (jpegDir != null) {
            path.append(jpegDir.absolutePath).append("/")
        }
        return path.append(System.currentTimeMillis()).append(".jpg").toString()
    }
}
