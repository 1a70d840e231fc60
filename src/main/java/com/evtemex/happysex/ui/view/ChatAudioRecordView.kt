/*
 * Overlay that shows recording feedback as four mutually exclusive panels: initializing,
 * recording, finger outside, and error. Each state method hides the other three panels and shows
 * one. All of them except updateTouchMoving also make the overlay itself visible, while
 * updateTouchMoving only swaps between the recording and outside panels. The caller drives the
 * sequence, typically onInitializing, then onRecording, then countdown and touch updates, ending
 * with hide or showErrorView.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ChatAudioRecordTipViewBinding

class ChatAudioRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached as a child of this FrameLayout; property initializers run in
     * declaration order, so the panel fields below can read the binding.
     */
    private val viewBinding = ChatAudioRecordTipViewBinding
        .inflate(LayoutInflater.from(context), this, true)

    private val recordingStateView: View = viewBinding.recordingStateView
    private val touchOutSideView: View = viewBinding.touchOutSideView

    private val errorTipView: View = viewBinding.errorTipView
    private val tvError: TextView = viewBinding.tvError
    private val ivVolume: ImageView = viewBinding.ivVolume
    private val tvRecordingText: TextView = viewBinding.tvRecordingText

    fun onInitializing() {
        visibility = VISIBLE
        recordingStateView.visibility = GONE
        touchOutSideView.visibility = GONE
        errorTipView.visibility = GONE
        viewBinding.initStateView.visibility = VISIBLE
    }

    fun onRecording() {
        visibility = VISIBLE
        // Restores the plain recording text, since updateRecordingCountdown may have replaced it
        // earlier.
        tvRecordingText.setText(R.string.chat_recording_text)
        viewBinding.initStateView.visibility = GONE
        touchOutSideView.visibility = GONE
        errorTipView.visibility = GONE
        recordingStateView.visibility = VISIBLE
    }

    fun updateRecordingCountdown(duration: Long) {
        // Expects milliseconds and floors to whole seconds, so 9500 shows 9 and anything under
        // 1000 shows 0.
        val time = (duration / 1000).toString()
        val remainingText =
            resources.getString(R.string.chat_recording_remaining_text_format, time)
        tvRecordingText.text = remainingText
    }

    /**
     * Does not touch the overlay's own visibility, so it shows nothing unless the overlay is
     * already visible.
     */
    fun updateTouchMoving(isEffective: Boolean) {
        if (isEffective) {
            viewBinding.initStateView.visibility = GONE
            errorTipView.visibility = GONE
            touchOutSideView.visibility = GONE
            recordingStateView.visibility = VISIBLE
        } else {
            viewBinding.initStateView.visibility = GONE
            errorTipView.visibility = GONE
            recordingStateView.visibility = GONE
            touchOutSideView.visibility = VISIBLE
        }
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * errorMsg is a string resource ID that is resolved and passed to the String overload.
     */
    fun showErrorView(errorMsg: Int) {
        val string = resources.getString(errorMsg)
        showErrorView(string)
    }

    fun showErrorView(errorMsg: String?) {
        tvError.text = errorMsg
        viewBinding.initStateView.visibility = GONE
        recordingStateView.visibility = GONE
        touchOutSideView.visibility = GONE
        errorTipView.visibility = VISIBLE
        show()
    }

    fun updateVolumeValue2(volume: Int) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.voice_volume_v1)
        ivVolume.setImageDrawable(drawable)
    }
}
