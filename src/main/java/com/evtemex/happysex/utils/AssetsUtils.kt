/*
 * Reads a whole asset as UTF-8 text, closing the stream through use and rethrowing any IOException
 * unchecked; a null path fails at !! with NullPointerException.
 */
package com.evtemex.happysex.utils

import android.content.Context
import java.io.IOException
import org.apache.android.commons.io.IOUtils

object AssetsUtils {
    
    @JvmStatic
    fun readAssetsFile(context: Context, path: String?): String {
        try {
            return context.assets.open(path!!).use {
                IOUtils.toString(it, Charsets.UTF_8.name())
            }
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }
}
