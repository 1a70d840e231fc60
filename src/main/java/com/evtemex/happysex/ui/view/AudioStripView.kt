/*
 * Renders a voice-message bar whose label shows the duration in seconds and whose inner indicator
 * widens linearly with that duration, while a view switcher toggles between idle and playing
 * looks. A duration read from the AudioStripView styleable is only stored; the label and width
 * change only through setAudioDuration. Taps on the bar are forwarded to the listener, and with
 * none set they are ignored.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.AudioStripViewBinding
import com.evtemex.happysex.utils.AudioUtils
import com.evtemex.happysex.utils.UIHelper
import java.util.Locale

class AudioStripView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val viewBinding: AudioStripViewBinding
    private var duration = 0
    private var onAudioStripViewListener: OnAudioStripViewListener? = null

    init {
        viewBinding = AudioStripViewBinding.inflate(LayoutInflater.from(context), this, true)
        init(attrs, defStyle)
        viewBinding.llView.setOnClickListener { onClickLlView() }
    }

    fun setOnAudioStripViewListener(onAudioStripViewListener: OnAudioStripViewListener?) {
        this.onAudioStripViewListener = onAudioStripViewListener
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // Load attributes
        val array = context.obtainStyledAttributes(attrs, R.styleable.AudioStripView, defStyle, 0)
        // Reads index 0 of the styleable with a default of 0; the value is stored but not rendered
        // until setAudioDuration is called.
        duration = array.getInteger(0, 0)
        array.recycle()
    }

    fun setBarDrawable(@DrawableRes drawable: Int) {
        viewBinding.llView.setBackgroundResource(drawable)
    }

    fun setAudioDuration(duration: Int) {
        val second = AudioUtils.audioDuration2Second(duration)
        setAudioDurationSeconds(second)
    }

    private fun setAudioDurationSeconds(duration: Int) {
        this.duration = duration
        // Formats, for example, 15 as 15 followed by two apostrophes; the fixed locale only pins
        // how the digits are formatted.
        val text = String.format(Locale.CANADA, "%d''", this.duration)
        viewBinding.tvAudioDurText.text = text
        // 设置语音条的宽度
        val screenWidth = UIHelper.getScreenWidth(context)
        // The bar may span up to half the screen and scales with the seconds using integer math: a
        // 1080 px screen gives 540, and 15 s gives 540 * 15 / 60 = 135 px. 60 s reaches the full
        // half width, longer values exceed it because nothing clamps them, and 0 gives width 0.
        val width = (screenWidth / 2.0f).toInt()
        val audioSignDurLayoutParams = viewBinding.audioSignDur.layoutParams
        audioSignDurLayoutParams.width = width * duration / 60
        viewBinding.audioSignDur.layoutParams = audioSignDurLayoutParams
    }

    fun setPlaying(isPlaying: Boolean) {
        if (isPlaying) {
            // Child 1 of the switcher is the playing state and child 0 the idle state, so the
            // child order in the layout must match.
            viewBinding.vsAudioSignProgressBar.displayedChild = 1
        } else {
            viewBinding.vsAudioSignProgressBar.displayedChild = 0
        }
    }

    private fun onClickLlView() {
        if (onAudioStripViewListener != null) {
            onAudioStripViewListener!!.onClickAudioStripView()
        }
    }

    interface OnAudioStripViewListener {
        fun onClickAudioStripView()
    }
}
