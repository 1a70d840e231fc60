/*
 * Owns the single legacy camera used for scanning. openDriver opens the camera, binds it to the
 * surface, picks a preview size and sets cameraResolution. startPreview and stopPreview toggle the
 * preview, guarded by the previewing flag. requestPreviewFrame then delivers one frame per call to
 * a handler. closeDriver stops the preview and releases the camera, after which every other call
 * does nothing until openDriver runs again.
 */
package com.evtemex.happysex.ui.modules.qrcode.zxing.camera

import android.content.Context
import android.graphics.Point
import android.hardware.Camera
import android.os.Handler
import android.view.SurfaceHolder
import java.io.IOException
import kotlin.math.abs

/**
 * 扫码相机：打开后置相机，竖屏预览，按需取一帧预览数据交给解码Handler
 */
class CameraManager(private val context: Context) {

    private var camera: Camera? = null
    /**
     * Makes repeated start and stop calls harmless, and blocks frame requests while the preview is
     * stopped.
     */
    private var previewing = false

    /**
     * 相机预览分辨率（横屏方向：x为宽，y为高）
     */
    var cameraResolution: Point? = null
        private set

    val previewSize: Camera.Size?
        get() = camera?.parameters?.previewSize

    val isOpen: Boolean
        get() = camera != null

    @Throws(IOException::class)
    fun openDriver(holder: SurfaceHolder) {
        // An already open camera is reused. Camera.open returning null becomes an IOException.
        val opened = camera ?: (Camera.open() ?: throw IOException("No camera"))
        camera = opened
        opened.setPreviewDisplay(holder)
        // Only the on-screen preview is rotated. Frames delivered to callbacks stay landscape,
        // which is why the decoder rotates them itself.
        opened.setDisplayOrientation(90)
        val parameters = opened.parameters
        // 竖屏下选择与屏幕宽高比最接近的预览尺寸
        val metrics = context.resources.displayMetrics
        // maxOf(1, ...) avoids a division by zero. On a 1080 by 2340 screen the ratio is 2340 /
        // 1080, about 2.17, and it is compared with each landscape size's width / height.
        val screenRatio = maxOf(metrics.widthPixels, metrics.heightPixels).toFloat() /
                maxOf(1, minOf(metrics.widthPixels, metrics.heightPixels))
        // Sizes are sorted largest area first, and minByOrNull keeps the first of equal ratios.
        // Among equal ratios the largest size wins, so 1920x1080 beats 1280x720.
        parameters.supportedPreviewSizes
            ?.sortedByDescending { it.width * it.height }
            ?.minByOrNull { abs(it.width.toFloat() / it.height - screenRatio) }
            ?.let { parameters.setPreviewSize(it.width, it.height) }
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        opened.parameters = parameters
        // Read back after applying, so cameraResolution holds the size the camera reports.
        val size = opened.parameters.previewSize
        cameraResolution = Point(size.width, size.height)
    }

    fun closeDriver() {
        stopPreview()
        camera?.release()
        camera = null
    }

    fun startPreview() {
        val opened = camera ?: return
        if (!previewing) {
            opened.startPreview()
            previewing = true
        }
    }

    fun stopPreview() {
        val opened = camera ?: return
        if (previewing) {
            // Clearing the one-shot callback stops a pending frame request from firing after the
            // stop.
            opened.setOneShotPreviewCallback(null)
            opened.stopPreview()
            previewing = false
        }
    }

    /**
     * 取下一帧预览数据，以 what 消息（obj为数据，arg1/arg2为宽高）发给 handler
     */
    fun requestPreviewFrame(handler: Handler, what: Int) {
        val opened = camera ?: return
        if (!previewing) return
        // Delivers one frame per call, and the caller must ask again for the next one. The frame
        // is dropped without a message if cameraResolution is not set.
        opened.setOneShotPreviewCallback { data, _ ->
            val size = cameraResolution ?: return@setOneShotPreviewCallback
            handler.obtainMessage(what, size.x, size.y, data).sendToTarget()
        }
    }

    fun openLight() = setTorch(Camera.Parameters.FLASH_MODE_TORCH)

    fun offLight() = setTorch(Camera.Parameters.FLASH_MODE_OFF)

    private fun setTorch(mode: String) {
        val opened = camera ?: return
        val parameters = opened.parameters
        // A mode the camera does not list is skipped without error.
        if (parameters.supportedFlashModes?.contains(mode) == true) {
            parameters.flashMode = mode
            opened.parameters = parameters
        }
    }
}
