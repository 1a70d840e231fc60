/*
 * Hosts a camera preview that scans QR codes and turns each decoded result into an in-app action.
 * Lifecycle callbacks set up and release a CameraManager, a QRScanHandler, a beep player and an
 * inactivity timer, while SurfaceHolder callbacks track whether the preview surface exists. The
 * camera opens only once both the fragment is resumed and the surface exists, whichever of those
 * happens last. Once open, the crop rectangle is mapped from view pixels to camera pixels for the
 * handler to read. A decoded result is shown after a short delay by launching an activity with the
 * text, tagged as a page or as text.
 */
package com.evtemex.happysex.ui.modules.qrcode.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.webkit.URLUtil
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentQRScanBinding
import com.evtemex.happysex.ui.modules.qrcode.QRScanCallback
import com.evtemex.happysex.ui.modules.qrcode.QRScanHandler
import com.evtemex.happysex.ui.modules.qrcode.zxing.camera.CameraManager
import com.evtemex.happysex.ui.modules.qrcode.zxing.utils.BeepManager
import com.evtemex.happysex.ui.modules.qrcode.zxing.utils.InactivityTimer
import com.evtemex.happysex.utils.UIHelper
import com.google.zxing.Result
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException

@AndroidEntryPoint(Fragment::class)
class QRScanFragment : Hilt_QRScanFragment(), SurfaceHolder.Callback, QRScanCallback {

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume uses it to choose between
     * opening the camera at once and waiting for surfaceCreated.
     */
    private var isHasSurface = false

    private var cameraManager: CameraManager? = null
    private var handler: QRScanHandler? = null
    /**
     * Crop area in camera-resolution pixels, filled by initCrop after the driver opens; it stays
     * null until then.
     */
    var cropRect: Rect? = null
        private set
    private var _viewBinding: FragmentQRScanBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it is only valid while the view
     * exists.
     */
    private val viewBinding get() = _viewBinding!!

    private lateinit var inactivityTimer: InactivityTimer
    private lateinit var beepManager: BeepManager
    /**
     * Exposes the scan handler as a plain Handler; null whenever handler is null.
     */
    private val baseHandler: Handler? get() = handler

    /**
     * Depends on onCreateView having set the lateinit timer; otherwise shutdown throws.
     */
    override fun onDestroy() {
        inactivityTimer.shutdown()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentQRScanBinding.inflate(inflater, container, false)
        val root: View = viewBinding.root

        viewBinding.captureFlash.setOnClickListener { onClickFlashButton(it) }

        inactivityTimer = InactivityTimer(requireActivity())
        // 声音播放
        beepManager = BeepManager(requireActivity())
        // 闪烁的线
        val animation: Animation =
            TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f)
        // The scan line slides from the top of its parent to 90% of the parent's height every 2.5
        // seconds, then jumps back and repeats forever.
        animation.duration = 2500
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.RESTART
        viewBinding.captureScanLine.startAnimation(animation)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onPause() {
        if (handler != null) {
            // The handler is stopped before the driver is closed, so no decode work runs against a
            // closed camera.
            handler!!.quitSynchronously()
            handler = null
        }
        beepManager.onPause()
        inactivityTimer.onPause()
        cameraManager?.closeDriver()
        // Without a surface, onResume registered this callback, so it is removed here; otherwise a
        // second onResume would register it twice.
        if (!isHasSurface) {
            viewBinding.capturePreview.holder.removeCallback(this)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A fresh CameraManager is built on every resume because onPause closed the previous
        // driver.
        cameraManager = CameraManager(requireContext())
        handler = null
        if (isHasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(viewBinding.capturePreview.holder)
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            viewBinding.capturePreview.holder.addCallback(this)
        }
        beepManager.onResume()
        inactivityTimer.onResume()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard stops a repeat surfaceCreated call from opening the camera a second time.
        if (!isHasSurface) {
            isHasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        isHasSurface = false
    }

    /**
     * The button's selected state mirrors the torch: selected means the light was turned on.
     */
    private fun onClickFlashButton(v: View) {
        if (v.isSelected) {
            cameraManager?.offLight()
            v.isSelected = false
        } else {
            cameraManager?.openLight()
            v.isSelected = true
        }
    }

    private fun handleDecode(rawResult: Result, @Suppress("UNUSED_PARAMETER") bundle: Bundle) {
        // Notes user activity for the inactivity timer and gives sound or vibration feedback
        // before the result is handled.
        inactivityTimer.onActivity()
        beepManager.playBeepSoundAndVibrate()

        // 延迟处理识别结果
        handler?.postDelayed({
            // This runs 800 ms later on the scan handler; if the handler is already null, the
            // result is dropped.
            val recode = rawResult.text
            handleText(recode)
        }, 800)
    }

    private fun handleText(text: String) {
        Log.d(TAG, "text - $text")
        val intent = Intent()
        intent.setPackage(requireActivity().packageName)
        intent.action = "com.evtemex.action.WEB"
        intent.putExtra("value", text)
        // URLUtil.isValidUrl decides the type, so text starting with an http or https scheme is
        // sent as a page and anything else as text.
        if (URLUtil.isValidUrl(text)) {
            intent.putExtra("type", "page")
        } else {
            intent.putExtra("type", "text")
        }
        // The intent has no component, so it is resolved by its action within this app's package.
        startActivity(intent)
    }

    private fun initCamera(surfaceHolder: SurfaceHolder?) {
        if (surfaceHolder == null) {
            throw IllegalStateException("No SurfaceHolder provided")
        }
        // Returns early when a late surface callback arrives after onResume has already opened the
        // camera.
        if (cameraManager!!.isOpen) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?")
            return
        }
        try {
            cameraManager!!.openDriver(surfaceHolder)
            // 创建一个handler来打开预览
            if (handler == null) {
                // onResume nulls the handler, so a new QRScanHandler is built for each opening of
                // the driver.
                handler = QRScanHandler(this, cameraManager!!, DECODE_MODE)
            }
            // Must run after openDriver, because initCrop reads cameraResolution, which the opened
            // driver supplies.
            initCrop()
        } catch (ioe: IOException) {
            Log.e(TAG, "初始化相机出现IO异常", ioe)
            displayFrameworkBugMessageAndExit()
        } catch (e: RuntimeException) {
            Log.e(TAG, "Unexpected error initializing camera", e)
            // 不继续
            displayFrameworkBugMessageAndExit()
        }
    }

    /**
     * Any failure to open the camera ends in this dialog, and both confirming and cancelling
     * finish the host activity.
     */
    private fun displayFrameworkBugMessageAndExit() {
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getString(R.string.app_name))
        builder.setMessage("无法使用相机，请检查是否允许使用相机权限")
        builder.setPositiveButton("确定") { _, _ -> requireActivity().finish() }
        builder.setOnCancelListener { requireActivity().finish() }
        builder.show()
    }

    /**
     * Does nothing when no handler exists, for example after onPause.
     */
    fun restartPreviewAfterDelay(delayMS: Long) {
        if (handler != null) {
            handler!!.sendEmptyMessageDelayed(R.id.restart_preview, delayMS)
        }
    }

    /**
     * 获得屏幕的宽度和裁剪区大小
     * 需要处理的rawnd区 与 预览尺寸不一致
     */
    private fun initCrop() {
        // The crop view's width is scaled by the camera's y value and its height by the x value,
        // with the axes swapped.
        val cameraWidth = cameraManager!!.cameraResolution!!.y
        val cameraHeight = cameraManager!!.cameraResolution!!.x

        val location = IntArray(2)
        viewBinding.captureCropView.getLocationInWindow(location)
        // Reads the theme's action bar height, with 0 if the attribute is missing, and recycles
        // the TypedArray.
        val actionBarHeight = requireContext().obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize)).run {
            val dimension = getDimension(0, 0.0f)
            recycle()
            dimension
        }
        val cropLeft = location[0]
        // getLocationInWindow measures from the window top, so the status bar and action bar
        // heights are subtracted to get the crop top.
        val cropTop = location[1] - statusBarHeight - actionBarHeight.toInt()
        val cropWidth = viewBinding.captureCropView.width
        val cropHeight = viewBinding.captureCropView.height

        /** * 获取布局中扫描框的位置信息   */
        val captureWidth = viewBinding.captureContainer.width
        val captureHeight = viewBinding.captureContainer.height

        /**
         *      注意：这里的width对应界面的height，
         *      originY对应界面x,注意这里的起点x坐标为截取矩形左上角的x坐标。以此类推
         *  通过这里好好想想为什么 / captureHeight了吧
         */
        val originx = cropLeft * cameraWidth / captureWidth
        // Multiplying before dividing keeps precision in integer math, and the result is
        // truncated. For example, cropLeft 90 with cameraWidth 1080 and captureWidth 720 gives
        // 90*1080/720 = 135.
        val originy = cropTop * cameraHeight / captureHeight
        val fwidth = cropWidth * cameraWidth / captureWidth
        val fheight = cropHeight * cameraHeight / captureHeight
        cropRect = Rect(originx, originy, fwidth + originx, fheight + originy)
    }

    private val statusBarHeight: Int
        get() = UIHelper.getStatusBarHeight(requireContext())

    /**
     * The QRScanCallback entry for a decoded result; it passes straight on to handleDecode.
     */
    override fun handleQRScanDecode(rawResult: Result, bundle: Bundle) {
        handleDecode(rawResult, bundle)
    }

    /**
     * Returns the given intent to the caller as RESULT_OK and closes the host activity.
     */
    override fun onReturnScanResult(intent: Intent) {
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun getQRScanPreviewSize(): Camera.Size? {
        return cameraManager?.previewSize
    }

    /**
     * The !! throws if this is called before initCamera creates a handler or after onPause clears
     * it.
     */
    override fun getQRScanHandler(): Handler {
        return baseHandler!!
    }

    override fun getQRScanCropRect(): Rect? {
        return cropRect
    }

    companion object {
        private const val TAG = "QRScanFragment"
        /**
         * Passed unchanged to the QRScanHandler constructor.
         */
        private const val DECODE_MODE = 768

        /**
         * 构建页面
         */
        fun newInstance() = QRScanFragment()
    }
}
