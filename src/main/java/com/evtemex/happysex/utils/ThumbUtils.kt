/*
 * Builds small chat thumbnails as Bitmaps from a video frame or an image file. A width cap given
 * in dp is converted to pixels through UIHelper, and the height is scaled to keep the aspect
 * ratio. Videos use a single 96 dp cap, while images use 140 dp when landscape or square and 120
 * dp when portrait. LocalFileUtils writes these Bitmaps out as JPEG files.
 */
package com.evtemex.happysex.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils

object ThumbUtils {

    /**
     * These caps are dp values and are converted to pixels on each call, so the pixel size depends
     * on screen density.
     */
    const val VIDEO_THUMB_MAX_WIDTH: Int = 96
    const val IMAGE_THUMB_MAX_WIDTH_1: Int = 120
    const val IMAGE_THUMB_MAX_WIDTH_2: Int = 140

    fun createChatVideoThumb(context: Context, path: String): Bitmap? {
        val THUMBNAIL_MAX_WIDTH = UIHelper.dipToPxInt(context.resources, VIDEO_THUMB_MAX_WIDTH.toFloat())
        val retriever = MediaMetadataRetriever()
        // release runs in finally, so the retriever is freed even when setDataSource throws, and
        // the exception still reaches the caller; a null frame returns null.
        val frame = try {
            retriever.setDataSource(path)
            retriever.frameAtTime
        } finally {
            retriever.release()
        } ?: return null
        val width = frame.width
        val height = frame.height
        // 宽度不超过上限时保持原尺寸，否则按比例缩放
        return if (width <= THUMBNAIL_MAX_WIDTH) {
            ThumbnailUtils.extractThumbnail(frame, width, height)
        } else {
            // For example, with a 288 px cap (96 dp at density 3) a 1280x720 frame becomes
            // 288x162, since 720*288/1280 = 162; integer division drops any remainder.
            ThumbnailUtils.extractThumbnail(frame, THUMBNAIL_MAX_WIDTH, height * THUMBNAIL_MAX_WIDTH / width)
        }
    }

    /**
     * 获取照片的缩略图
     */
    fun createChatImageThumb(context: Context, pathName: String): Bitmap? {
        val IMAGE_THUMB_MAX_WIDTH_1 = UIHelper.dipToPxInt(context.resources,
                ThumbUtils.IMAGE_THUMB_MAX_WIDTH_1.toFloat())
        val IMAGE_THUMB_MAX_WIDTH_2 = UIHelper.dipToPxInt(context.resources,
                ThumbUtils.IMAGE_THUMB_MAX_WIDTH_2.toFloat())
        // decodeFile loads the image at full resolution; a file it cannot decode returns null.
        val bitmap = BitmapFactory.decodeFile(pathName) ?: return null
        val width = bitmap.width
        val height = bitmap.height
        // A square image counts as landscape and gets the wider cap.
        val maxWidth = if (width >= height) {
            IMAGE_THUMB_MAX_WIDTH_2
        } else {
            IMAGE_THUMB_MAX_WIDTH_1
        }
        val finalWidth: Int
        val finalHeight: Int
        if (width > maxWidth) {
            finalWidth = maxWidth
            // For example, a 4000x3000 image with a 280 px cap (140 dp at density 2) becomes
            // 280x210, from 3000*280/4000; smaller images keep their own size.
            finalHeight = height * maxWidth / width
        } else {
            finalWidth = width
            finalHeight = height
        }
        return ThumbnailUtils.extractThumbnail(bitmap, finalWidth, finalHeight)
    }
}
