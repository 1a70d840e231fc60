/*
 * Top camera bar with a switch-camera button. Each touch gets feedback, and only ACTION_UP calls
 * onToggleFacing on the registered TitleBarListener, so with no listener, taps just animate.
 * dismiss uses INVISIBLE, so the bar keeps its layout space while hidden.
 */
package com.evtemex.happysex.ui.modules.cameraview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.evtemex.happysex.databinding.CameraTitleBarBinding
import com.evtemex.happysex.ui.modules.cameraview.camera.ViewAnimations

class CameraTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val viewBinding: CameraTitleBarBinding =
        CameraTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
    private var titleBarListener: TitleBarListener? = null

    init {
        setUpViewTouchEvent()
    }

    private fun setUpViewTouchEvent() {
        viewBinding.switchCamera.setOnTouchListener { view: View?, motionEvent: MotionEvent ->
            onTouchFacing(view, motionEvent)
        }
    }

    fun dismiss() {
        visibility = INVISIBLE
    }

    fun showView() {
        visibility = VISIBLE
    }

    /**
     * The view must be non-null because of the !!. Returning true for every action keeps the
     * gesture coming here until ACTION_UP.
     */
    fun onTouchFacing(view: View?, motionEvent: MotionEvent): Boolean {
        ViewAnimations.handleViewTouchFeedback(view!!, motionEvent)
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            titleBarListener?.onToggleFacing()
        }
        return true
    }

    fun setTitleBarListener(titleBarListener: TitleBarListener?) {
        this.titleBarListener = titleBarListener
    }

    interface TitleBarListener {
        fun onToggleFacing()
    }
}
