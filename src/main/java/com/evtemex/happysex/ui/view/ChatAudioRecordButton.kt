/*
 * Hold-to-talk button that turns raw touches into recording callbacks. A press starts a session,
 * moves report whether the finger is still inside the accepted area, and a release or cancel ends
 * the session by reporting whether the release counts. isRecording becomes true on press and false
 * only in reset(), so move and release callbacks fire only after a press, and the caller restores
 * the idle state through reset().
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.listeners.OnChatInputVoiceRecordListener

class ChatAudioRecordButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Last region the finger was in; null until the first press, though release handling is
     * guarded by isRecording anyway.
     */
    private var touchPosition: TouchPosition? = null
    private var isRecording = false
    private var onChatInputVoiceRecordListener: OnChatInputVoiceRecordListener? = null

    init {
        setBackgroundResource(R.drawable.chat_voice_button_nor)
    }

    fun setOnRecordCompletedListener(onChatInputVoiceRecordListener: OnChatInputVoiceRecordListener?) {
        this.onChatInputVoiceRecordListener = onChatInputVoiceRecordListener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        when (action) {
            MotionEvent.ACTION_DOWN -> onTouchDown()
            MotionEvent.ACTION_MOVE -> onTouchMoving(event.x, event.y)
            MotionEvent.ACTION_UP -> onTouchUp()
            // A cancel is handled as a release outside, so the listener receives false.
            MotionEvent.ACTION_CANCEL -> {
                touchPosition = TouchPosition.Out
                onTouchUp()
            }
        }
        // The return value comes from the TextView's own handling; the callbacks above do not
        // change it.
        return super.onTouchEvent(event)
    }

    private fun onTouchDown() {
        setBackgroundResource(R.drawable.chat_voice_button_press)
        text = "松开 结束"
        touchPosition = TouchPosition.In
        isRecording = true
        if (onChatInputVoiceRecordListener != null) {
            onChatInputVoiceRecordListener!!.onRecordButtonTouchDown()
        }
    }

    private fun onTouchMoving(x: Float, y: Float) {
        if (isRecording) {
            // Coordinates are relative to the view, with 50 px of slack on either side and 100 px
            // above the top but no limit below. For width 300, x = 360 counts as Out, while y =
            // -80 or any large y stays In.
            if (x < -50 || x > width + 50 || y < -100) {
                text = "松开手指，取消发送"
                touchPosition = TouchPosition.Out
                if (onChatInputVoiceRecordListener != null) {
                    onChatInputVoiceRecordListener!!.onRecordButtonTouchMove(false)
                }
            } else {
                text = "松开 结束"
                touchPosition = TouchPosition.In
                if (onChatInputVoiceRecordListener != null) {
                    onChatInputVoiceRecordListener!!.onRecordButtonTouchMove(true)
                }
            }
        }
    }

    private fun onTouchUp() {
        if (isRecording) {
            setBackgroundResource(R.drawable.chat_voice_button_nor)
            text = "按住 说话"
            if (onChatInputVoiceRecordListener != null) {
                // Passes true only when the last recorded position is In.
                onChatInputVoiceRecordListener!!.onRecordButtonTouchUp(touchPosition === TouchPosition.In)
            }
        }
    }

    /**
     * Only place isRecording is cleared, which ends move and release reporting until the next
     * press.
     */
    fun reset() {
        setBackgroundResource(R.drawable.chat_voice_button_nor)
        text = "按住 说话"
        isRecording = false
    }

    enum class TouchPosition {
        In, Out
    }
}
