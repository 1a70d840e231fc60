/*
 * Formats millisecond durations as clock text and reads a video file's duration in milliseconds
 * from its metadata.
 */
package com.evtemex.happysex.utils

import android.media.MediaMetadataRetriever
import com.evtemex.kotlin.text.blankToNull
import java.io.File
import java.util.Formatter
import java.util.Locale

object VideoUtils {

    /**
     * This sentinel marks an unknown time and is formatted as zero.
     */
    private const val TIME_UNSET = -9223372036854775807L

    fun getStringForTime(timeMs: Long): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        // Adding 500 rounds to the nearest second, e.g. 1499 ms gives 1 s and 1500 ms gives 2 s.
        val totalSeconds = ((if (timeMs == TIME_UNSET) 0 else timeMs) + 500) / 1000
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        formatBuilder.setLength(0)
        // Hours appear only when non-zero, e.g. 3725000 ms gives "1:02:05" and 65000 ms gives
        // "01:05".
        return if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() else formatter.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * A missing, blank or non-integer duration gives 0, while errors from setDataSource propagate.
     * The retriever is released in finally on both paths.
     */
    fun getVideoDuration(videoFile: File): Int {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoFile.absolutePath)
            return blankToNull(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))?.let {
                try {
                    it.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            } ?: 0
        } finally {
            retriever.release()
        }
    }

    fun getVideoDuration(videoPath: String?): Int {
        // A null path gives 0 without touching the file system.
        return videoPath?.let { getVideoDuration(File(it)) } ?: 0
    }
}
