/*
 * Hosts a camera view, sends title-bar and control-bar events to it, and hands captured photos and
 * videos back to the host context through CameraViewCallback. onAttach requires the context to
 * implement that callback, and onDetach clears it. onCreateView inflates the binding and registers
 * this fragment and mCallback as listeners, and onDestroyView drops the binding. The camera starts
 * in onResume and stops in onPause. Picture bytes are written to a new JPEG file on the IO
 * dispatcher before the host is called, while video files pass straight through.
 */
package com.evtemex.happysex.ui.modules.cameraview.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.evtemex.happysex.databinding.FragmentCameraViewBinding
import com.evtemex.happysex.ui.modules.cameraview.CameraView
import com.evtemex.happysex.ui.modules.cameraview.CameraViewCallback
import com.evtemex.happysex.ui.modules.cameraview.camera.CameraHelper
import com.evtemex.happysex.ui.modules.cameraview.view.CameraControls
import com.evtemex.happysex.ui.modules.cameraview.view.CameraTitleBar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 相机View
 */
@AndroidEntryPoint(Fragment::class)
class CameraViewFragment : Hilt_CameraViewFragment(), CameraTitleBar.TitleBarListener, CameraControls.CameraControlListener {

    /**
     * The [CameraViewFragment] callback.
     */
    private val callback get() = _callback!!
    /**
     * Set only between onAttach and onDetach; reading callback outside that span throws a
     * NullPointerException.
     */
    private var _callback: CameraViewCallback? = null

    /**
     * The FragmentCameraViewBinding.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Non-null only from onCreateView until onDestroyView, so viewBinding must not be read outside
     * that span.
     */
    private var _viewBinding: FragmentCameraViewBinding? = null

    /**
     * 当前Context必须实现CameraViewCallback，否则抛出异常
     *
     * @param context 上下文
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CameraViewCallback) {
            _callback = context
        } else {
            // Failing at attach time lets every later callback read assume the host implements the
            // interface.
            throw RuntimeException("$context must implement CameraViewCallback")
        }
    }

    override fun onDetach() {
        super.onDetach()
        _callback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive
        // while the fragment instance itself lives on.
        _viewBinding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentCameraViewBinding.inflate(inflater, container, false)
        // mCallback is a property set at construction, so it is already non-null when it is
        // registered here.
        viewBinding.cameraView.addCallback(mCallback)
        viewBinding.cameraTitleBar.setTitleBarListener(this)
        viewBinding.cameraControls.setCameraControlListener(this)
        return viewBinding.root
    }

    /**
     * 暂停相机
     */
    override fun onPause() {
        // Paired with start in onResume, so the camera runs only while the fragment is resumed.
        viewBinding.cameraView.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewBinding.cameraView.start()
    }

    /**
     * 切换朝向
     */
    override fun onToggleFacing() {
        viewBinding.cameraView.toggleFacing()
    }

    /**
     * 关闭并返回
     */
    override fun onCloseButtonPressed() {
        // The launching activity receives RESULT_CANCELED, and no capture is delivered.
        requireActivity().setResult(Activity.RESULT_CANCELED)
        requireActivity().finish()
    }

    /**
     * 拍照
     */
    override fun onTakePicture() {
        Log.d("CameraViewFragment", "takePicture")
        viewBinding.cameraView.takePicture()
    }

    /**
     * 开始录像
     */
    override fun onStartTakeVideo() {
        // Each recording gets a fresh output file, and CameraView reports the finished file back
        // through onVideoTaken.
        viewBinding.cameraView.takeVideo(CameraHelper.newVideoFile(requireContext()))
    }

    /**
     * 停止录像
     */
    override fun onStopTakeVideo() {
        viewBinding.cameraView.stopTakeVideo()
    }

    /**
     * 录像到达最大时长
     */
    override fun onTakeVideoTimeout() {
        // A timeout ends recording the same way a manual stop does, so both paths finish in
        // onVideoTaken.
        viewBinding.cameraView.stopTakeVideo()
    }

    /**
     * 切换闪光灯状态
     */
    override fun toggleFlash(flashMode: Int) {
        viewBinding.cameraView.setFlash(flashMode)
    }

    private val mCallback = object : CameraView.Callback {
        override fun onCameraOpened(cameraView: CameraView) {
            Log.d("CameraViewFragment", "onCameraOpened")
        }

        override fun onCameraClosed(cameraView: CameraView) {
            Log.d("CameraViewFragment", "onCameraClosed")
        }

        override fun onPictureTaken(cameraView: CameraView, data: ByteArray?) {
            Log.d("CameraViewFragment", "onPictureTaken")
            if (data != null) {
                // lifecycleScope ties the write to the fragment's lifecycle, and if the fragment
                // is destroyed first, the coroutine is cancelled and the result is not delivered.
                lifecycleScope.launch {
                    // The file is created and written off the main thread, and withContext returns
                    // it, so onTakeCaptureCallback runs back on the scope's main dispatcher.
                    onTakeCaptureCallback(withContext(Dispatchers.IO) {
                        val outputFile = CameraHelper.newJpegFile(requireContext())
                        outputFile.writeBytes(data)
                        outputFile
                    })
                }
            } else {
                // With no picture data the host still gets a result, with null in place of a file.
                onTakeCaptureCallback(null)
            }
        }

        override fun onVideoTaken(cameraView: CameraView, file: File?) {
            Log.d("CameraViewFragment", "onVideoTaken")
            // The file from CameraView, null or not, goes to the host unchanged.
            onTakeVideoCallback(file)
        }
    }

    fun onTakeCaptureCallback(outputFile: File?) {
        Log.d("CameraViewFragment", "拍摄Photo完毕：")
        // This reads through the callback getter, so it throws if the fragment has been detached
        // by now.
        callback.onTakeCaptureCallback(outputFile)
    }

    fun onTakeVideoCallback(outputFile: File?) {
        Log.d("CameraViewFragment", "拍摄Video完毕：")
        callback.onTakeVideoCallback(outputFile)
    }

    companion object {
        @JvmStatic
        fun newInstance() = CameraViewFragment()
    }
}
