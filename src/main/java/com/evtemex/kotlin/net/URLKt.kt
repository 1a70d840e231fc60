/*
 * URL helpers that never throw. The file name is the last segment of the URL's path, and downloads
 * go through commons-io, returning null or false on any failure.
 */
package com.evtemex.kotlin.net

import android.util.Log
import org.apache.commons.io.FileUtils
import java.io.File
import java.net.URL

private const val TAG = "URLKt"

/**
 * The last path segment of this URL, e.g. "a.mp3" for "http://h/x/a.mp3?t=1"; null for a null
 * or malformed URL or one whose path ends in "/".
 */
fun String?.toURLGetFileName(): String? = try {
    if (this.isNullOrBlank()) null else URL(this).path.substringAfterLast('/').ifEmpty { null }
} catch (e: Exception) {
    null
}

/**
 * Downloads this URL into file. Timeouts are in milliseconds. False on any failure.
 */
fun String?.toURLToFileQuietly(file: File, connectionTimeout: Int, readTimeout: Int): Boolean = try {
    if (this.isNullOrBlank()) false else {
        FileUtils.copyURLToFile(URL(this), file, connectionTimeout, readTimeout)
        true
    }
} catch (e: Exception) {
    Log.e(TAG, "download failed: $this", e)
    false
}

/**
 * Downloads this URL into directory under the URL's file name and gives that file, or null when
 * the URL has no file name or the download fails.
 */
fun String?.toURLToFileToDirectoryQuietly(directory: File, connectionTimeout: Int, readTimeout: Int): File? {
    val fileName = toURLGetFileName() ?: return null
    // Two URLs that end in the same segment map to the same file, so the second download replaces
    // the first.
    val file = File(directory, fileName)
    return if (toURLToFileQuietly(file, connectionTimeout, readTimeout)) file else null
}
