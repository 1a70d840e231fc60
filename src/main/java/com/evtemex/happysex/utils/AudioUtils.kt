/*
 * Reads an audio file's playback length through a short-lived MediaPlayer. It also rounds a
 * millisecond length up to whole seconds.
 */
package com.evtemex.happysex.utils

import android.media.MediaPlayer

import java.io.File

object AudioUtils {
    fun getAudioDuration(file: File?): Int {
        return if (file == null) 0 else getAudioDuration(file.absolutePath)
    }

    fun getAudioDuration(path: String?): Int {
        if (path == null) {
            return 0
        }
        var duration = 0
        // The player is made fresh for every call and is always released in the finally block.
        val mediaPlayer = MediaPlayer()
        try {
            mediaPlayer.setDataSource(path)
            // prepare() is synchronous, so this call blocks the calling thread until the file has
            // been read.
            mediaPlayer.prepare()
            // MediaPlayer reports the duration in milliseconds.
            duration = mediaPlayer.duration
            mediaPlayer.stop()
            mediaPlayer.reset()
        } catch (e: Exception) {
            // If the source cannot be set or prepared, the error is only printed and the method
            // returns 0.
            e.printStackTrace()
        } finally {
            mediaPlayer.release()
        }
        return duration
    }

    /**
     * 将语音时长[duration]转换为秒, 有小数则加1
     */
    fun audioDuration2Second(duration: Int): Int {
        // For 2500 ms, s is 2 and d is 500, so the result is 3. For 3000 ms, d is 0 and the result
        // stays 3.
        val d = duration % 1000
        val s = duration / 1000
        return if (d != 0) {
            s + 1
        } else {
            s
        }
    }
}
