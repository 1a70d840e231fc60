/*
 * Reads image dimensions and decodes downscaled bitmaps from a file or content Uri. Sizes come
 * from a bounds-only decode. toBitmap uses that size to pick a power-of-two inSampleSize, then
 * opens the stream a second time for the pixel decode. A zero width or height stands for a missing
 * or unreadable image.
 */
package com.evtemex.happysex.kotlin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.evtemex.kotlin.io.isNotExists
import com.evtemex.kotlin.util.Size
import java.io.File
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.roundToInt

class BitmapFile(private val bitmapFile: File) {
    companion object {
        private const val TAG = "BitmapFile"
    }

    /**
     * A missing file returns 0x0 without ever querying the content resolver.
     */
    fun getBitmapSize(context: Context): Size =
        if (bitmapFile.isNotExists()) Size(0, 0) else getBitmapSize(
            context,
            bitmapFile.toFileUri(context)
        )

    fun getBitmapSize(context: Context, bitmapFileUri: Uri): Size =
        context.contentResolver.openInputStream(bitmapFileUri)
            ?.use {
                // Only the bounds are decoded, not the pixels
                BitmapFactory.Options().apply {
                    inJustDecodeBounds = true
                    BitmapFactory.decodeStream(it, null, this)
                }.run {
                    Size(outWidth, outHeight)
                }
            } ?: Size(0, 0)

    fun toBitmap(
        context: Context,
        bitmapUri: Uri,
        maxSize: Int,
    ): Bitmap? {
        val bitmapSize = getBitmapSize(context, bitmapUri)
        if (bitmapSize.width == 0 || bitmapSize.height == 0) {
            return null
        }
        // Power-of-two sample size bringing the larger side near maxSize
        val sampleSize = if (bitmapSize.height > maxSize || bitmapSize.width > maxSize) {
            Math.pow(
                2.0,
                ln(maxSize.toDouble() / max(
                    bitmapSize.height,
                    bitmapSize.width
                )).div(ln(0.5)).roundToInt().toDouble()
            ).toInt()
        } else {
            1
        }
        return BitmapFactory.Options()
            .apply {
                inSampleSize = sampleSize
            }.let {
                // A fresh stream is needed because the bounds decode consumed and closed the first
                // one; a null stream yields a null bitmap.
                context.contentResolver.openInputStream(bitmapUri)?.use { input ->
                    BitmapFactory.decodeStream(input, null, it)
                }
            }
    }
}
