/*
 * Binds a phone number to the account: the user enters a mobile number, requests an SMS code,
 * types the code and a password, then submits. Requests go out by assigning argument values on
 * AccountViewModel, and their results come back through the getBindMobileSmsCode and bindMobile
 * LiveData that onCreate observes. A successful SMS send starts a 60-second CountDownTimer that
 * keeps the get-code view unclickable. A successful bind shows a message and finishes the
 * activity. All three text watchers share onInputTextChanged, which gates the submit button.
 */
package com.evtemex.happysex.ui.modules.security.activities

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityPhoneBindBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.MobileBindArgs
import com.evtemex.happysex.repository.dto.MobileBindResult
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.AccountViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.happysex.utils.PhoneNumberUtils
import com.evtemex.kotlin.text.trimToEmpty
import com.evtemex.kotlin.text.trimToNull
import dagger.hilt.android.AndroidEntryPoint

/**
 * 手机号绑定
 */
@AndroidEntryPoint(BaseActivity::class)
class PhoneBindActivity : Hilt_PhoneBindActivity() {
    /**
     * Assigned in onCreate before any listener is registered, and every handler reads its fields
     * through it.
     */
    private lateinit var viewBinding: ActivityPhoneBindBinding
    private val accountViewModel by viewModels<AccountViewModel>()
    /**
     * Holds the running resend timer; onFinish sets it back to null and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Becomes true on the first onTick, not at start, and returns to false in onFinish or
     * onDestroy.
     */
    private var isCountingDown = false
    /**
     * Set by onClickSubmit to the trimToNull result, so it stays null when the field holds only
     * whitespace.
     */
    private var mMobile: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPhoneBindBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        // 手机号
        viewBinding.contentView.etMobile.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                val s = (v as EditText).text.toString()
                // The clear icon shows only while the field has both focus and text, so leaving a
                // filled field hides it.
                viewBinding.contentView.ivClearMobile.visibility = if (s.isEmpty() || !hasFocus) View.INVISIBLE
                else View.VISIBLE
                viewBinding.contentView.itemMobile.isActivated = hasFocus
            }
        viewBinding.contentView.etMobile.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val mobile = s.toString()
                // Unlike the focus listener, this ignores focus: typing shows the icon and
                // emptying the field hides it.
                viewBinding.contentView.ivClearMobile.visibility = if (mobile.isEmpty()) View.INVISIBLE
                else View.VISIBLE
                onInputTextChanged()
            }
        })
        // Clearing the text fires afterTextChanged, which re-runs the submit button check.
        viewBinding.contentView.ivClearMobile.setOnClickListener { viewBinding.contentView.etMobile.text = null }
        // 短信验证码
        viewBinding.contentView.etSmsCode.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                viewBinding.contentView.itemSmsCode.isActivated = hasFocus
            }
        viewBinding.contentView.etSmsCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                onInputTextChanged()
            }
        })
        viewBinding.contentView.vGetSms.setOnClickListener { onClickGetSmsCode() }
        // 密码
        viewBinding.contentView.etPassword.onFocusChangeListener =
            View.OnFocusChangeListener { v: View, hasFocus: Boolean ->
                val s = (v as EditText).text.toString()
                viewBinding.contentView.ivClearPassword.visibility = if (s.isEmpty() || !hasFocus) View.INVISIBLE
                else View.VISIBLE
                viewBinding.contentView.itemPassword.isActivated = hasFocus
            }
        viewBinding.contentView.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val password = s.toString()
                viewBinding.contentView.ivClearPassword.visibility = if (password.isEmpty()) View.INVISIBLE
                else View.VISIBLE
                onInputTextChanged()
            }
        })
        viewBinding.contentView.ivClearPassword.setOnClickListener { viewBinding.contentView.etPassword.text = null }
        // 提交
        viewBinding.contentView.button.setOnClickListener { onClickSubmit() }

        // 获取短信验证码
        accountViewModel.getBindMobileSmsCode.observe(
            this
        ) { resource: Resource<Boolean> -> onGetSmsCodeResourceChanged(resource) }

        // 获取手机号绑定
        accountViewModel.bindMobile.observe(this) { resource: Resource<MobileBindResult> ->
            onMobileBindResourceChanged(
                resource
            )
        }
    }

    override fun onDestroy() {
        // A ticking timer is cancelled here so its callbacks stop updating vGetSms after the
        // activity goes away.
        if (countDownTimer != null && isCountingDown) {
            countDownTimer!!.cancel()
            isCountingDown = false
        }

        super.onDestroy()
    }

    /**
     * Reads the raw, untrimmed texts, so onClickSubmit still has to validate lengths and content.
     */
    private fun onInputTextChanged() {
        val mobile = viewBinding.contentView.etMobile.text.toString()
        val password = viewBinding.contentView.etPassword.text.toString()
        val smsCode = viewBinding.contentView.etSmsCode.text.toString()
        viewBinding.contentView.button.isEnabled =
            com.evtemex.kotlin.text.isNoneBlank(mobile, password, smsCode)
    }

    /**
     * Validates the number locally and asks for confirmation first; only the dialog's confirm
     * button calls reqSms.
     */
    private fun onClickGetSmsCode() {
        val mobile = trimToEmpty(viewBinding.contentView.etMobile.text.toString())
        // The empty check comes first so a blank field gets its own prompt rather than the format
        // error from PhoneNumberUtils.isPhoneNum.
        if (mobile.isEmpty()) {
            showText(this, "请填写手机号")
            return
        }
        if (!PhoneNumberUtils.isPhoneNum(mobile)) {
            showText(this, "请输入正确的手机号码")
            return
        }

        val builder = AlertDialog.Builder(this)
        builder.setTitle("确认手机号码")
        builder.setMessage(
            """我们将发送验证码短信到这个手机号码:
$mobile"""
        )
        builder.setPositiveButton(
            "确定"
        ) { _: DialogInterface?, _: Int -> reqSms() }
        builder.setNegativeButton("取消") { _: DialogInterface?, _: Int -> }
        builder.show()
    }

    /**
     * Reads the field again rather than reusing the confirmed value; a null trimToNull result
     * skips the assignment, so no request args are set.
     */
    private fun reqSms() {
        trimToNull(viewBinding.contentView.etMobile.text.toString())?.also {
            accountViewModel.getBindMobileSmsCodeArgs.value = it
        }
    }

    // 短信验证码获取完成
    private fun onGetSmsCodeResourceChanged(resource: Resource<Boolean>) {
        // Only a result for which isTrue holds starts the countdown and shows the sent message.
        showProgressDialog(R.string.progress_message_send_sms, resource) { result ->
            if (result.isTrue()) {
                onSendSmsCodeCompleted()
                showText(this, "短信验证码已发送到你的手机，请注意查收")
            }
        }
    }

    /**
     * Blocks clicks through isClickable, not isEnabled, while the label counts down.
     */
    private fun onSendSmsCodeCompleted() {
        viewBinding.contentView.vGetSms.isClickable = false

        countDownTimer = object : CountDownTimer(
            COUNT_DOWN_TIMER_MILLIS_IN_FUTURE,
            COUNT_DOWN_TIMER_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                isCountingDown = true

                // Integer division truncates, so 59,400 ms left shows 59 seconds.
                val seconds = (millisUntilFinished / 1000).toInt()
                viewBinding.contentView.vGetSms.text = getString(
                    R.string.register_waiting_seconds,
                    seconds
                )
            }

            // Restores the label and clickability, then drops the reference so the next send
            // builds a fresh timer.
            override fun onFinish() {
                isCountingDown = false

                viewBinding.contentView.vGetSms.text = "获取短信验证码"
                viewBinding.contentView.vGetSms.isClickable = true

                countDownTimer = null
            }
        }
        countDownTimer!!.start()
    }

    // 手机号绑定完成
    private fun onMobileBindResourceChanged(resource: Resource<MobileBindResult>) {
        // Any non-null MobileBindResult counts as success, and its mobile and userId go to
        // onRegisterCompleted.
        showProgressDialog(R.string.progress_message_submitting, resource) { result ->
            result?.also { onRegisterCompleted(it.mobile, it.userId) }
        }
    }

    private fun onRegisterCompleted(mobile: String?, userId: String?) {
        Log.d(TAG, "手机号绑定成功：mobile - $mobile, userId - $userId")
        showText(this, "手机号绑定成功")
        finish()
    }

    /**
     * The checks run in order; the first failure shows its message and returns, so bindMobileArgs
     * is set only when every check passes.
     */
    private fun onClickSubmit() {
        // 1
        mMobile = trimToNull(viewBinding.contentView.etMobile.text.toString())
        if (null == mMobile || mMobile!!.isBlank()) {
            showText(this, "请填写手机号")
            return
        }
        // 2
        if (null == mMobile || 11 != mMobile!!.length) {
            showText(this, "请填写正确的手机号")
            return
        }
        // 3 短信验证码
        val smsCode = viewBinding.contentView.etSmsCode.text.toString()
        // The code must be 1 to 10 characters and not all whitespace, so an 11-character code is
        // rejected.
        if (smsCode.isBlank() || 10 < smsCode.length) {
            showText(this, "请填写正确的短信验证码")
            return
        }
        // 4 密码
        val password = viewBinding.contentView.etPassword.text.toString()
        if (password.isBlank()) {
            showText(this, "请填写登录密码")
            return
        }

        // The password is not trimmed, so spaces count toward the 16-character limit; 17
        // characters fails.
        if (16 < password.length) {
            showText(this, "密码长度不能超过16位")
            return
        }

        val args = MobileBindArgs()
        // The cast holds because the earlier checks already returned on null.
        args.mobile = mMobile as String
        args.password = password
        args.smsCode = smsCode

        // The outcome comes back through the bindMobile observer that onCreate registers.
        accountViewModel.bindMobileArgs.value = args
    }

    companion object {
        private const val TAG = "PhoneBindActivity"

        private const val COUNT_DOWN_TIMER_INTERVAL = 1000L
        /**
         * 60 × 1000 = 60,000 ms, so the get-code view stays locked for about one minute.
         */
        private const val COUNT_DOWN_TIMER_MILLIS_IN_FUTURE = 60 * COUNT_DOWN_TIMER_INTERVAL
    }
}
