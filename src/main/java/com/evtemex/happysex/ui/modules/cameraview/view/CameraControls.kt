/*
 * Camera control bar that inflates its own layout, relays capture-button callbacks one to one to a
 * single CameraControlListener, and handles close and flash taps itself. Close and flash run touch
 * feedback on every event but act only on ACTION_UP. Flash taps step an index through the two
 * companion arrays. If no listener is set, every callback is dropped by the null-safe calls.
 */
package com.evtemex.happysex.ui.modules.cameraview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.CameraControlsBinding
import com.evtemex.happysex.ui.modules.cameraview.camera.ViewAnimations

class CameraControls @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), CaptureButton.CaptureButtonTouchListener {
    /**
     * Inflated with attachToParent true, so the buttons become children of this layout; it is
     * declared above init so that the binding already exists when init wires the listeners.
     */
    private val viewBinding: CameraControlsBinding =
        CameraControlsBinding.inflate(LayoutInflater.from(context), this, true)
    private var cameraControlListener: CameraControlListener? = null

    /**
     * Shared index into FLASH_ICONS and FLASH_OPTIONS, held in 0..2 by the modulo in onTouchFlash;
     * no flash callback is sent before the first tap.
     */
    private var mCurrentFlash = 0

    init {
        viewBinding.captureButton.setListener(this)
        setUpViewTouchEvent()
    }

    fun setCameraControlListener(cameraControlListener: CameraControlListener?) {
        this.cameraControlListener = cameraControlListener
    }

    private fun setUpViewTouchEvent() {
        // Consumes every touch that reaches the bar itself so it does not fall through to views
        // behind it; the child buttons still handle their own touches.
        setOnTouchListener { _, _ -> true }
        viewBinding.closeCamera.setOnTouchListener { view, motionEvent ->
            onTouchCloseCameraReturn(
                view,
                motionEvent
            )
        }
        viewBinding.flashButton.setOnTouchListener { view, motionEvent ->
            onTouchFlash(
                view,
                motionEvent
            )
        }
    }

    fun dismiss() {
        visibility = INVISIBLE
    }

    fun showView() {
        visibility = VISIBLE
    }

    override fun onTouchTakeVideo() {
        cameraControlListener?.onStartTakeVideo()
    }

    override fun onTouchTakeVideoCompleted() {
        cameraControlListener?.onStopTakeVideo()
    }

    override fun onTouchTakeVideoTimeout() {
        cameraControlListener?.onTakeVideoTimeout()
    }

    override fun onTouchCapture() {
        cameraControlListener?.onTakePicture()
    }

    /**
     * The view must be non-null because of the !!. Returning true for every action keeps the
     * gesture's later events, including ACTION_UP, coming to this listener.
     */
    fun onTouchCloseCameraReturn(view: View?, motionEvent: MotionEvent): Boolean {
        ViewAnimations.handleViewTouchFeedback(view!!, motionEvent)
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            cameraControlListener?.onCloseButtonPressed()
        }
        return true
    }

    fun onTouchFlash(view: View?, motionEvent: MotionEvent): Boolean {
        ViewAnimations.handleViewTouchFeedback(view!!, motionEvent)
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            // Advances before reading: the first tap moves 0 to 1, showing FLASH_ICONS[1] and
            // sending FLASH_OPTIONS[1], and the third tap wraps 2 back to 0.
            mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.size
            viewBinding.flashButton.setImageResource(FLASH_ICONS[mCurrentFlash])
            cameraControlListener?.toggleFlash(FLASH_OPTIONS[mCurrentFlash])
        }
        return true
    }

    /**
     * Communicates back which buttons of [CameraControls]
     * have been pressed
     */
    interface CameraControlListener {
        fun onStartTakeVideo()

        fun onStopTakeVideo()

        fun onTakeVideoTimeout()

        fun onTakePicture()

        fun onCloseButtonPressed()

        fun toggleFlash(flashMode: Int)
    }

    /**
     * Both arrays are indexed by mCurrentFlash and must keep the same length and order, since the
     * wrap uses only FLASH_OPTIONS.size.
     */
    companion object {
        private val FLASH_ICONS = intArrayOf(
            R.drawable.camera_view_flash_auto,
            R.drawable.camera_view_flash_off,
            R.drawable.camera_view_flash_on
        )

        // Flash modes in the same order as FLASH_ICONS: auto, off, on
        private val FLASH_OPTIONS = intArrayOf(
            3,
            0,
            1
        )
    }
}
