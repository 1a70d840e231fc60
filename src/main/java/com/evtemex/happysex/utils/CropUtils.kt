/*
 * Starts a square avatar crop in the UCrop library through an ActivityResultLauncher. The
 * launcher's callback then reads the outcome with getCropResult or getCropError and checks
 * CROP_RESULT_ERROR. Output is capped at AVATAR_SIZE pixels on each side.
 */
package com.evtemex.happysex.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat

import com.evtemex.happysex.R
import com.evtemex.happysex.kotlin.toFileUri
import com.yalantis.ucrop.UCrop

import java.io.File

object CropUtils {

    /**
     * Largest output width and height in pixels, passed to withMaxResultSize.
     */
    private const val AVATAR_SIZE = 640

    /**
     * 头像裁剪, 默认输出覆盖原图
     */
    fun startAvatarCrop(context: Context, resultLauncher: ActivityResultLauncher<Intent>, source: File): File {
        // Source is also the destination, so a finished crop writes over the original file, which
        // is what the caller gets back.
        startAvatarCrop(context, resultLauncher, source, source)
        return source
    }

    /**
     * 头像裁剪, 输出到[dest]
     */
    fun startAvatarCrop(
            context: Context,
            resultLauncher: ActivityResultLauncher<Intent>,
            source: File,
            dest: File,
    ) {
        val sourceUri = source.toFileUri(context)
        val destUri = dest.toFileUri(context)

        val options = UCrop.Options()
        // A single space gives a toolbar with no visible title text.
        options.setToolbarTitle(" ")
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        options.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary))
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.crop_toolbar_widget_color))
        // A quality of 100 keeps compression as light as UCrop allows, and the 640-pixel cap
        // bounds the size.
        options.setCompressionQuality(100)
        options.setHideBottomControls(true)
        options.withMaxResultSize(AVATAR_SIZE, AVATAR_SIZE)
        options.setShowCropGrid(false)

        // A 9 by 9 ratio fixes the crop frame to a square.
        val intent = UCrop.of(sourceUri, destUri)
                .withAspectRatio(9F, 9F)
                .withOptions(options)
                .getIntent(context)
        // The crop runs in another activity. Its result arrives only in the launcher's registered
        // callback, not as a return value here.
        resultLauncher.launch(intent)
    }

    fun getCropResult(data: Intent?): Uri? {
        // A null Intent, for example from a cancelled crop, gives null instead of calling UCrop.
        return if (data == null) null else UCrop.getOutput(data)
    }

    /**
     * 以编程方式返回错误，如果裁剪后没有错误，则返回错误消息或空值。
     */
    fun getCropError(data: Intent): String? {
        // UCrop.getError gives null when the Intent carries no error, so this also returns null
        // then.
        val error = UCrop.getError(data)
        return error?.message
    }

    /**
     * 裁剪出错
     */
    const val CROP_RESULT_ERROR = UCrop.RESULT_ERROR
}
