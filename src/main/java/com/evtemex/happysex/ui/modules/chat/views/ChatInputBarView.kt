/*
 * Implements the chat composer bar, which switches between voice-recording mode (child 0 of both
 * view switchers) and text mode (child 1), showing or hiding the keyboard, and forwards send,
 * attachment and recording events to one OnChatInputBarListener. Record-button events reach the
 * bar from etVoice, because the bar registers itself as that widget's
 * OnChatInputVoiceRecordListener. setup or bind attaches the listener; until then every forwarded
 * event is dropped. A saved ChatInputState restores both the draft text and the mode.
 */
package com.evtemex.happysex.ui.modules.chat.views

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.evtemex.happysex.databinding.ChatInputBarSimpleBinding
import com.evtemex.happysex.ui.modules.chat.ChatInputState
import com.evtemex.happysex.ui.modules.chat.listeners.OnChatInputBarListener
import com.evtemex.happysex.ui.modules.chat.listeners.OnChatInputVoiceRecordListener
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.happysex.utils.KeyboardUtil

class ChatInputBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
), OnChatInputVoiceRecordListener {

    companion object {
        private const val TAG = "ChatBottomActionView"

        /**
         * These values are compared against ChatInputState.inputType and reported by inputWhich.
         */
        private const val INPUT_VOICE = "voice"
        private const val INPUT_TEXT = "text"
    }

    private lateinit var viewBinding: ChatInputBarSimpleBinding

    private var mOnChatInputBarListener: OnChatInputBarListener? = null

    /**
     * Reports text mode whenever etText is visible, and voice mode otherwise.
     */
    val inputWhich: String
        get() {
            return if (viewBinding.etText.visibility == View.VISIBLE) {
                INPUT_TEXT
            } else {
                INPUT_VOICE
            }
        }

    init {
        viewBinding = ChatInputBarSimpleBinding
            .inflate(LayoutInflater.from(context), this, true)
            .apply {
                etVoice.setOnRecordCompletedListener(this@ChatInputBarView)
                etVoice.setOnClickListener {
                        // The first click on etVoice removes this listener, so it runs at most
                        // once.
                        etVoice.setOnClickListener(null)
                }
            }

        bindOnClickEvent()
    }

    private fun bindOnClickEvent() {
        // Switches to text mode and opens the keyboard on etText.
        viewBinding.vsVoice0.setOnClickListener {
            viewBinding.vsVoiceSwitcher.displayedChild = 1
            viewBinding.vsInputSwitcher.displayedChild = 1

            KeyboardUtil.showKeyboard(viewBinding.etText)
        }

        viewBinding.vsVoice1.setOnClickListener {
            // The cast requires that the view be inflated with an Activity context; any other
            // context throws ClassCastException here.
            val activity = viewBinding.root.context as Activity
            activity.currentFocus?.run {
                KeyboardUtil.hideKeyboard(this)
            }

            viewBinding.vsVoiceSwitcher.displayedChild = 0
            viewBinding.vsInputSwitcher.displayedChild = 0
        }

        viewBinding.etText.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus: Boolean ->
                Log.d(TAG, "etText OnFocusChange - $hasFocus")
                // Gaining focus switches only the voice switcher to child 1 and leaves the input
                // switcher as it is.
                if (hasFocus) {
                    viewBinding.vsVoiceSwitcher.displayedChild = 1
                }
            }

        viewBinding.etText.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
            }
        })

        viewBinding.sendBtn.setOnClickListener {
            // With no listener attached yet, the click does nothing.
            if (mOnChatInputBarListener != null) {
                mOnChatInputBarListener!!.onClickSendButton()
            }
        }

        viewBinding.buttonPickPhoto.setOnClickListener {
            if (mOnChatInputBarListener != null) {
                // The index tells the listener which item was tapped: 0 for pick photo, 1 for take
                // photo and 2 for red packet.
                mOnChatInputBarListener!!.onClickChatInputPlusItem(it, 0)
            }
        }

        viewBinding.buttonTakePhoto.setOnClickListener {
            if (mOnChatInputBarListener != null) {
                mOnChatInputBarListener!!.onClickChatInputPlusItem(it, 1)
            }
        }

        viewBinding.buttonRedPacket.setOnClickListener {
            if (mOnChatInputBarListener != null) {
                mOnChatInputBarListener!!.onClickChatInputPlusItem(it, 2)
            }
        }
    }

    fun setup(
        chatInputState: ChatInputState?,
        onChatInputBarListener: OnChatInputBarListener
    ) {
        // A null state leaves the current text and mode unchanged. The state is applied before the
        // listener is attached.
        if (chatInputState != null) {
            setDefault(
                chatInputState.inputType,
                chatInputState.inputValue
            )
        }

        mOnChatInputBarListener = onChatInputBarListener
    }

    fun bind(
        userId: String,
        onChatInputBarListener: OnChatInputBarListener
    ) {
        mOnChatInputBarListener = onChatInputBarListener

        // Loads the draft saved for userId through ChatMsgHelper; if nothing is saved, the bar
        // keeps its current content and mode.
        setDefaultValue(userId)
    }

    private fun setDefaultValue(
        userId: String,
    ) {
        val chatInputState = ChatMsgHelper.getChatInputState(context, userId)
        if (chatInputState != null) {
            setDefault(
                chatInputState.inputType,
                chatInputState.inputValue
            )
        }
    }

    private fun setDefault(
        inputWhich: String,
        defaultInput: String,
    ) {
        // Blank input keeps whatever text is already in the field instead of clearing it.
        if (defaultInput.isNotBlank()) {
            setTextInputContent(defaultInput)
        }

        // Only the exact value "voice" selects voice mode, and any other value selects text mode;
        // for example, ("voice", "") puts both switchers on child 0 and leaves the text untouched.
        if (INPUT_VOICE == inputWhich) {
            viewBinding.vsVoiceSwitcher.displayedChild = 0
            viewBinding.vsInputSwitcher.displayedChild = 0
        } else {
            viewBinding.vsVoiceSwitcher.displayedChild = 1
            viewBinding.vsInputSwitcher.displayedChild = 1
        }
    }

    fun clearTextInputContent() {
        // Passing null to setText leaves the field empty.
        viewBinding.etText.setText(null)
    }

    val textInputContent: String
        get() = viewBinding.etText.text.toString()

    fun setTextInputContent(text: String) {
        viewBinding.etText.setText(text)
    }

    fun reset() {
        // Only the recording widget is reset; the typed text and the current mode stay as they
        // are.
        viewBinding.etVoice.reset()
    }

    override fun onRecordButtonTouchDown() {
        if (mOnChatInputBarListener != null) {
            // Recording events are relayed unchanged and dropped while no listener is attached.
            mOnChatInputBarListener!!.onBottomBarStartRecord()
        }
    }

    override fun onRecordButtonTouchMove(effective: Boolean) {
        if (mOnChatInputBarListener != null) {
            // The effective flag from the record button is passed through as given.
            mOnChatInputBarListener!!.onBottomBarTouchMoved(effective)
        }
    }

    override fun onRecordButtonTouchUp(effective: Boolean) {
        if (mOnChatInputBarListener != null) {
            mOnChatInputBarListener!!.onBottomBarStopRecord(effective)
        }
    }
}
