/*
 * Builds ActiveVideo records for local video files and parses the JSON url lists stored on
 * actives. toActiveVideo chains a thumbnail file, its bitmap size and the video duration into one
 * value.
 */
package com.evtemex.happysex.ui.modules.actives.utils

import android.content.Context
import android.util.Log
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.kotlin.toBitmapFile
import com.evtemex.happysex.ui.modules.actives.ActiveVideo
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.VideoUtils
import java.io.File

object ActiveUtils {
    private const val TAG = "ActiveUtils"

    /**
     * The thumbnail file is made first; if it cannot be created there is nothing to measure, so
     * the whole result is null rather than a partial ActiveVideo.
     */
    fun toActiveVideo(context: Context, videoFilePath: String): ActiveVideo? {
        val videoThumbFile = LocalFileUtils.createActiveVideoThumbFile(context, File(videoFilePath))
                ?: return null
        Log.d(TAG, "video thumb file - " + videoThumbFile.absolutePath)
        val bitmapSize = videoThumbFile.toBitmapFile().getBitmapSize(context)
        return ActiveVideo(videoFilePath, VideoUtils.getVideoDuration(videoFilePath), videoThumbFile.absolutePath,
                bitmapSize)
    }

    /**
     * The urls and thumbUrls of an active are JSON string arrays; null or unparsable text gives an
     * empty array.
     */
    @JvmStatic
    fun toArray(urls: String?): Array<String> = urls.jsonParseTo<Array<String>>() ?: emptyArray()
}
