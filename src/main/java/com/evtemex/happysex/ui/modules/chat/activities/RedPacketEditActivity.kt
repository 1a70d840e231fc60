/*
 * Lets the user enter a count and an optional message for a red packet sent to one chat user, then
 * hands the created packet back to the screen that opened it. openChat starts it with the target
 * user id as an extra, which onCreate reads before wiring the listeners. Edits to the count toggle
 * the submit button, and submitting writes request args into the ChatViewModel. The sentRedPacket
 * observer receives the outcome, and a non-null result sets RESULT_OK with the packet id and
 * message before the screen finishes.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityRedPacketEditBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.RedPacketArgs
import com.evtemex.happysex.repository.dto.RedPacketInfo
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.viewmodel.ChatViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.kotlin.text.isNoneBlank
import com.evtemex.kotlin.text.stringToInt
import com.evtemex.kotlin.text.trimToNull
import com.evtemex.happysex.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * 编辑红包页面。
 */
@AndroidEntryPoint(BaseActivity::class)
class RedPacketEditActivity : Hilt_RedPacketEditActivity() {

    /**
     * 页面布局。
     */
    private lateinit var viewBinding: ActivityRedPacketEditBinding

    /**
     * 依赖注入的 [ChatViewModel]。
     */
    private val chatViewModel: ChatViewModel by viewModels()

    /**
     * 目标对话用户 Id。
     */
    private lateinit var mUserId: String

    /**
     * The order of steps matters: mUserId is assigned before any listener is attached, because
     * onInputTextChanged reads that lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 初始化页面布局。
        viewBinding = ActivityRedPacketEditBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        // 获取参数。
        mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1").toString()

        // 设置返回按钮。
        setupBackButton()

        // 设置标题。
        setupTitle()

        // 数量输入框获得焦点。
        viewBinding.contentView.etCount.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.contentView.itemCountVal.isActivated = hasFocus
        }
        // 数量变动监听。
        viewBinding.contentView.etCount.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Only count edits re-evaluate the button, so typing in the message field never
                // changes its enabled state.
                onInputTextChanged()
            }
        })

        // 内容输入框获得焦点。
        viewBinding.contentView.etText.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.contentView.itemText.isActivated = hasFocus
        }

        // 提交按钮。
        viewBinding.contentView.button.setOnClickListener { onClickSubmit() }

        // 发送结果观察者。
        chatViewModel.sentRedPacket.observe(this) { r ->
            onSentRedPacketResourceChanged(r)
        }
    }

    /**
     * 响应输入框内容变动。
     */
    private fun onInputTextChanged() {
        // Recomputed on every count change from isNoneBlank over the raw count text and the user
        // id; for example, clearing the count field disables the button.
        viewBinding.contentView.button.isEnabled =
            isNoneBlank(viewBinding.contentView.etCount.text.toString(), mUserId)
    }

    /**
     * 响应发送红包接口调用结果变动。
     */
    private fun onSentRedPacketResourceChanged(r: Resource<RedPacketInfo?>) {
        // showProgressDialog takes the resource and a callback that receives the result data; a
        // null payload is reported as a send error and leaves the screen open.
        showProgressDialog(R.string.progress_message_submitting, r) { data ->
            if (data == null) {
                showText(this, "发红包出错")
            } else {
                onSentCompleted(data)
            }
        }
    }

    /**
     * 响应发送完成。
     */
    private fun onSentCompleted(redPacketInfo: RedPacketInfo) {
        // The fallback text applies only to what is returned to the caller; onClickSubmit already
        // sent the message exactly as typed, even when blank.
        var text = viewBinding.contentView.etText.text.toString()
        if (text.isBlank()) {
            text = getString(R.string.red_packet_short_text)
        }

        // 设置返回的内容。
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("com.evtemex.happysex.extra.PARAM1", redPacketInfo.packetId)
            putExtra("com.evtemex.happysex.extra.PARAM2", text)
        })

        // 关闭页面。
        finish()
    }

    /**
     * 响应提交按钮点击。
     */
    private fun onClickSubmit() {
        // 红包数量。
        val value = viewBinding.contentView.etCount.text.toString().trimToNull().stringToInt()
        // Only a count that stringToInt turns into exactly 0 is rejected here; any other number
        // goes into the request unchanged.
        if (value == 0) {
            showText(this, "请填写贝壳数量")
            return
        }

        // 红包正文。
        val text = viewBinding.contentView.etText.text.toString()

        // 提交请求数据。
        chatViewModel.sentRedPacketArgs.value = RedPacketArgs().apply {
            // Setting sentRedPacketArgs is the only request this screen issues, and the outcome
            // arrives through the sentRedPacket observer registered in onCreate.
            this.userId = mUserId
            this.value = value
            this.text = text
        }
    }

    /**
     * 伴生对象。
     */
    companion object {

        /**
         * 打开编辑红包页面。
         */
        fun openChat(
            activity: Activity,
            userId: String?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            val intent = Intent(activity, RedPacketEditActivity::class.java).apply {
                putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            }
            // The result is delivered to the callback registered with this launcher, not to
            // onActivityResult.
            resultLauncher.launch(intent)
        }

        /**
         * 打开编辑红包页面。
         */
        fun openChat(activity: Activity, userId: String?, requestCode: Int) {
            val intent = Intent(activity, RedPacketEditActivity::class.java).apply {
                putExtra("com.evtemex.happysex.extra.PARAM1", userId)
            }
            // With this overload the result comes back through the calling activity's
            // onActivityResult, matched by requestCode.
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
