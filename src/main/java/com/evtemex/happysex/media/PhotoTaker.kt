/*
 * Opens the camera to save a photo into a newly created image file, then reports the result
 * through a callback. The host must be an AppCompatActivity or a Fragment. It registers the
 * TakePicture launcher when PhotoTaker is constructed. take() stores the callback and the target
 * file, then launches the camera with that file's Uri. The result lambda passes back the success
 * flag and the stored file. If the file can't be created or no camera app is found, the error is
 * logged and shown to the user, and the callback is never called.
 */
package com.evtemex.happysex.media

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.toFileUri
import com.evtemex.happysex.utils.LocalFileUtils

import java.io.File
import java.io.IOException

class PhotoTaker<T>(private val host: T) {

    companion object {

        private const val TAG = "PhotoTaker"
    }

    /**
     * Read by the result lambda, so a second take() before the first result arrives changes which
     * file gets reported.
     */
    private var photoFile: File? = null
    private var callback: ((ok: Boolean, file: File?) -> Unit)? = null

    private val takePhotoResultLauncher: ActivityResultLauncher<Uri>

    init {
        // This runs in init because AndroidX needs result launchers registered before the host
        // starts. Any other host type throws.
        takePhotoResultLauncher = if (host is AppCompatActivity) {
            host.registerForActivityResult(ActivityResultContracts.TakePicture()) {
                callback?.invoke(it, photoFile)
            }
        } else if (host is Fragment) {
            host.registerForActivityResult(ActivityResultContracts.TakePicture()) {
                callback?.invoke(it, photoFile)
            }
        } else {
            throw RuntimeException("host必须是AppCompatActivity或者Fragment")
        }
    }

    private fun getHostContext(): Context {
        return if (host is AppCompatActivity) {
            host.applicationContext
        } else if (host is Fragment) {
            host.requireContext()
        } else {
            throw RuntimeException("host必须是AppCompatActivity或者Fragment")
        }
    }

    fun take(callback: (ok: Boolean, file: File?) -> Unit) {
        this.callback = callback
        val file: File
        try {
            file = LocalFileUtils.createImageFile(getHostContext())
        } catch (e: IOException) {
            Log.e(TAG, "创建图片文件失败", e)
            showText(getHostContext(), "无法创建图片临时文件")
            ReportHelper.reportException(e)
            return
        }

        photoFile = file

        val uri = file.toFileUri(getHostContext())
        try {
            takePhotoResultLauncher.launch(uri)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "打开相机出现异常，请检查手机是否已安装相机程序", e)
            showText(getHostContext(), "打开相机出现异常，请检查手机是否已安装相机程序")
        }
    }

}
