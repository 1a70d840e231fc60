/*
 * Drives the legacy android.hardware.Camera inside a SurfaceView and reports every result to
 * registered Callback listeners instead of returning it. Preview needs both an open camera and a
 * created surface, so start and surfaceCreated each try startPreview, and whichever runs last
 * succeeds. Recording borrows the camera through unlock and a MediaRecorder, and stopTakeVideo
 * returns it with lock, which is why stop ends any recording before it releases the camera.
 * Facing, flash and focus support live in a CameraViewState that is saved and restored with the
 * view.
 */
package com.evtemex.happysex.ui.modules.cameraview

import android.content.Context
import android.hardware.Camera
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.widget.FrameLayout
import com.evtemex.happysex.databinding.CameraViewSurfaceViewBinding
import java.io.File
import java.io.IOException

/**
 * 相机预览View：在SurfaceView上驱动android.hardware.Camera，拍照（JPEG）与录像（MediaRecorder）
 */
class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    interface Callback {
        fun onCameraOpened(cameraView: CameraView)

        fun onCameraClosed(cameraView: CameraView)

        fun onPictureTaken(cameraView: CameraView, data: ByteArray?)

        fun onVideoTaken(cameraView: CameraView, file: File?)
    }

    private val viewBinding = CameraViewSurfaceViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Listeners are called in the order they were added; a listener added twice is called twice.
     */
    private val callbacks = mutableListOf<Callback>()
    private var state = CameraViewState()
    private var camera: Camera? = null
    private var recorder: MediaRecorder? = null
    private var videoFile: File? = null
    /**
     * Set by the surface callbacks, so start knows whether preview can begin at once.
     */
    private var surfaceReady = false

    init {
        viewBinding.surfaceView.holder.addCallback(this)
    }

    val isCameraOpened: Boolean get() = camera != null

    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    /**
     * 打开相机；预览在Surface就绪后开始
     */
    fun start() {
        if (camera != null) return
        // Camera.open throws when the camera is busy or unavailable. The failure is logged, and
        // start returns with camera still null and no listener called.
        val opened = try {
            Camera.open(cameraId(state.facing))
        } catch (e: RuntimeException) {
            Log.e(TAG, "open camera failed", e)
            null
        } ?: return
        camera = opened
        applyParameters(opened)
        if (surfaceReady) {
            startPreview()
        }
        callbacks.forEach { it.onCameraOpened(this) }
    }

    /**
     * 关闭相机；录像中则先结束录像
     */
    fun stop() {
        stopTakeVideo()
        val opened = camera ?: return
        // Cleared before release, so isCameraOpened reads false inside onCameraClosed. A pending
        // picture callback then finds camera no longer matching and skips the preview restart.
        camera = null
        opened.stopPreview()
        opened.release()
        callbacks.forEach { it.onCameraClosed(this) }
    }

    fun startPreview() {
        val opened = camera ?: return
        try {
            opened.setPreviewDisplay(viewBinding.surfaceView.holder)
            opened.startPreview()
        } catch (e: IOException) {
            Log.e(TAG, "start preview failed", e)
        }
    }

    fun toggleFacing() {
        // Flips between back and front. An open camera picks up the change through stop and start,
        // and a closed one picks it up at its next start.
        state.facing = if (state.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            Camera.CameraInfo.CAMERA_FACING_BACK
        }
        if (camera != null) {
            stop()
            start()
        }
    }

    /**
     * @param flash 0 关，1 开，2 常亮，3 自动，4 防红眼
     */
    fun setFlash(flash: Int) {
        // Stored even while the camera is closed and applied at the next start. For example, 2
        // selects FLASH_MODES[2], the torch mode, which is used only if the camera lists it.
        state.flash = flash
        camera?.let { applyParameters(it) }
    }

    /**
     * 拍照，JPEG数据通过Callback.onPictureTaken返回；相机未打开时返回null
     */
    fun takePicture() {
        val opened = camera
        if (opened == null) {
            // Listeners still learn of the failed attempt, with null data.
            callbacks.forEach { it.onPictureTaken(this, null) }
            return
        }
        opened.takePicture(null, null) { data, _ ->
            // 拍照后预览停止，重新开始
            if (camera === opened) startPreview()
            callbacks.forEach { it.onPictureTaken(this, data) }
        }
    }

    /**
     * 开始录像到file，停止后通过Callback.onVideoTaken返回
     */
    fun takeVideo(file: File) {
        val opened = camera ?: return
        // Without a camera, or while already recording, this returns with no callback.
        if (recorder != null) return
        // Unlocking hands the camera to MediaRecorder. Each path below either keeps it unlocked
        // for the recording or locks it again.
        opened.unlock()
        val mediaRecorder = MediaRecorder()
        try {
            // MediaRecorder needs this order: sources, then output format, then encoders and
            // sizes, then the output file, prepare and start. Setting them out of order throws
            // IllegalStateException.
            mediaRecorder.setCamera(opened)
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
            mediaRecorder.setVideoEncodingBitRate(VIDEO_BIT_RATE)
            // Frames match the current preview size; with no preview size, the recorder's default
            // stays.
            opened.parameters.previewSize?.let { mediaRecorder.setVideoSize(it.width, it.height) }
            mediaRecorder.setOrientationHint(sensorOrientation(state.facing))
            mediaRecorder.setOutputFile(file.absolutePath)
            mediaRecorder.setPreviewDisplay(viewBinding.surfaceView.holder.surface)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            Log.e(TAG, "start recording failed", e)
            mediaRecorder.release()
            opened.lock()
            callbacks.forEach { it.onVideoTaken(this, null) }
            return
        }
        // Set only after start succeeds, so stopTakeVideo acts only on a running recording.
        recorder = mediaRecorder
        videoFile = file
    }

    /**
     * 停止录像；录制失败（例如时间过短）时返回null
     */
    fun stopTakeVideo() {
        val mediaRecorder = recorder ?: return
        // Cleared first, so a second call, such as one from a listener, returns at once.
        recorder = null
        val file = try {
            mediaRecorder.stop()
            videoFile
        } catch (e: RuntimeException) {
            Log.e(TAG, "stop recording failed", e)
            null
        }
        // The recorder is released and the camera relocked whether or not stop succeeded.
        mediaRecorder.release()
        videoFile = null
        camera?.lock()
        callbacks.forEach { it.onVideoTaken(this, file) }
    }

    private fun applyParameters(opened: Camera) {
        opened.setDisplayOrientation(orientation(state.facing))
        val parameters = opened.parameters
        parameters.setRotation(sensorOrientation(state.facing))
        // Picks the largest size by area: 4000×3000 = 12,000,000 pixels beats 4608×2592 =
        // 11,943,936.
        parameters.supportedPictureSizes
            ?.maxByOrNull { it.width * it.height }
            ?.let { parameters.setPictureSize(it.width, it.height) }
        // An index outside 0..4, or a mode the camera does not list, leaves the current flash mode
        // unchanged.
        val flashMode = FLASH_MODES.getOrNull(state.flash)
        if (flashMode != null && parameters.supportedFlashModes?.contains(flashMode) == true) {
            parameters.flashMode = flashMode
        }
        val focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        state.autoFocus = parameters.supportedFocusModes?.contains(focusMode) == true
        if (state.autoFocus) {
            parameters.focusMode = focusMode
        }
        opened.parameters = parameters
    }

    private fun cameraId(facing: Int): Int {
        val info = Camera.CameraInfo()
        // Uses the first camera whose facing matches; if none matches, id 0 is used.
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == facing) return id
        }
        return 0
    }

    /**
     * 竖屏下预览的旋转角度
     */
    private fun orientation(facing: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId(facing), info)
        // The front preview is mirrored, so it is turned the other way. A front sensor at 270
        // gives (360 - 270) % 360 = 90, and a back sensor at 90 gives 90.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - info.orientation) % 360
        } else {
            info.orientation % 360
        }
    }

    /**
     * Rotation of photos and videos: the camera's own orientation, not mirrored as the preview is.
     */
    private fun sensorOrientation(facing: Int): Int {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId(facing), info)
        return info.orientation % 360
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
        startPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Preview stops but the camera stays open; surfaceCreated restarts preview on the new
        // surface.
        surfaceReady = false
        camera?.stopPreview()
    }

    override fun onSaveInstanceState(): Parcelable {
        // The parent's state is nested under KEY_SUPER, so onRestoreInstanceState has to unwrap it
        // before passing it to super.
        return Bundle().apply {
            putParcelable(KEY_SUPER, super.onSaveInstanceState())
            putParcelable(KEY_STATE, state)
        }
    }

    override fun onRestoreInstanceState(saved: Parcelable?) {
        // Restoring replaces state only; an already open camera keeps its old parameters until
        // applyParameters runs again.
        if (saved is Bundle) {
            @Suppress("DEPRECATION")
            saved.getParcelable<CameraViewState>(KEY_STATE)?.let { state = it }
            @Suppress("DEPRECATION")
            super.onRestoreInstanceState(saved.getParcelable(KEY_SUPER))
        } else {
            super.onRestoreInstanceState(saved)
        }
    }

    companion object {
        private const val TAG = "CameraView"
        private const val KEY_SUPER = "super"
        private const val KEY_STATE = "camera_view_state"
        /**
         * 3 × 1024 × 1024 = 3,145,728 bits per second.
         */
        private const val VIDEO_BIT_RATE = 3 * 1024 * 1024

        /** Indexed by the flash values of [setFlash] */
        private val FLASH_MODES = arrayOf(
            Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_TORCH,
            Camera.Parameters.FLASH_MODE_AUTO,
            Camera.Parameters.FLASH_MODE_RED_EYE,
        )
    }
}
