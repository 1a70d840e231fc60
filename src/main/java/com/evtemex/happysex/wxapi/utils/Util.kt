package com.evtemex.happysex.wxapi.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

object Util {
    const val THUMB_SIZE = 150

    private const val MAX_DECODE_PICTURE_SIZE = 1920 * 1440

    /**
     * Appends the current millisecond count to the type, or uses the count alone when type is
     * null, so two calls in the same millisecond with the same type give equal strings.
     */
    fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Extract the thumbnail from the image obtained from the specified path.
     *
     * If the target dimension is push beyond the bSquare or in the landscape,
     * the extra area will be clipped off in the center.
     *
     * @param path
     * The path of the target image file
     * @param height
     * The height of thumbnail image for the specified area
     * @param width
     * The width of thumbnail image for the specified area
     * @param crop
     * Flag to indicate whether do center crop or scale
     * @return decoded bitmap if succeed, or null otherwise
     */
    fun extractThumbNail(
        path: String?,
        height: Int,
        width: Int,
        crop: Boolean
    ): Bitmap? {
        val options = BitmapFactory.Options()
        try {
            options.inJustDecodeBounds = true

            // With inJustDecodeBounds set, this only fills outWidth and outHeight from the file
            // header; it returns null rather than pixel data.
            BitmapFactory.decodeFile(path, options)?.recycle()
            Log.d(TAG, "extractThumbNail: round=${width}x${height}, crop=${crop}")

            // Ratios of source to target per axis. Crop takes the smaller ratio so the result
            // still covers both sides; scale takes the larger so it fits inside. For example,
            // 4000x3000 to 150x150 gives beX 26.67 and beY 20, so crop samples by 20.
            val beY = options.outHeight * 1.0 / height
            val beX = options.outWidth * 1.0 / width
            Log.d(TAG, "extractThumbNail: extract beX = ${beX}, beY = ${beY}")
            options.inSampleSize = (if (crop) if (beY > beX) beX else beY else
                if (beY < beX) beX else beY).toInt()
            // Ratios below 2 truncate to 0 or 1, which both mean no subsampling; smaller sources
            // are enlarged later by createScaledBitmap.
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1
            }

            // Keeps the decoded pixel count under 1920*1440 (2,764,800). A 4000x3000 source needs
            // a sample of at least 5.
            while (options.outHeight * options.outWidth / options.inSampleSize > MAX_DECODE_PICTURE_SIZE) {
                options.inSampleSize++
            }

            var desHeight = height
            var desWidth = width
            // Keeps the aspect ratio. Crop matches the axis with the smaller ratio and lets the
            // other overshoot (4000x3000 gives 200x150). Scale matches the larger ratio and lets
            // the other fall short (150x112).
            if (crop) {
                if (beY > beX) {
                    desHeight = (desWidth * 1.0 * options.outHeight / options.outWidth).toInt()
                } else {
                    desWidth = (desHeight * 1.0 * options.outWidth / options.outHeight).toInt()
                }
            } else {
                if (beY < beX) {
                    desHeight = (desWidth * 1.0 * options.outHeight / options.outWidth).toInt()
                } else {
                    desWidth = (desHeight * 1.0 * options.outWidth / options.outHeight).toInt()
                }
            }

            // Must be cleared, or the second decode would again return no bitmap.
            options.inJustDecodeBounds = false

            Log.i(
                TAG,
                "bitmap required size=${desWidth}x${desHeight}, orig=${options.outWidth}x${options.outHeight}, sample=${options.inSampleSize}"
            )


            var bitmap = BitmapFactory.decodeFile(path, options)
            if (bitmap == null) {
                Log.e(TAG, "bitmap decode failed")
                return null
            }
            Log.i(TAG, "bitmap decoded size=" + bitmap.width + "x" + bitmap.height)
            val bmp = Bitmap.createScaledBitmap(bitmap, desWidth, desHeight, true)
            if (bmp != null) {
                bitmap.recycle()
                bitmap = bmp
            }

            // shr binds looser than minus, so the offsets are (actual - requested) / 2. For
            // 200x150 cropped to 150x150, the crop starts at x 25.
            if (crop) {
                // Center crop to the requested size
                val dispose = Bitmap.createBitmap(
                    bitmap,
                    bitmap.width - width shr 1,
                    bitmap.height - height shr 1,
                    width,
                    height
                )

                // If cropping gives no bitmap, the scaled, uncropped one is returned.
                if (dispose == null) {
                    return bitmap
                } else {
                    bitmap.recycle()
                    Log.i(
                        TAG,
                        "bitmap croped size=" + dispose.width + "x" + dispose.height
                    )
                    bitmap = dispose
                }
            }

            return bitmap
        } catch (e: OutOfMemoryError) {
            Log.e(TAG, "decode bitmap failed: " + e.message)
            return null
        }
    }

    /**
     * Returns defVal for null, empty or unparsable input, including values outside the Int range.
     */
    fun parseInt(str: String?, defVal: Int): Int {
        var result = defVal
        try {
            if (str != null && str.isNotEmpty()) {
                result = str.toInt()
            }
        } catch (e: Exception) {
        }
        return result
    }

    private const val TAG = "WX.Util"
}
