/*
 * Drives a password-reset screen where the user enters a mobile number, requests an SMS code, then
 * submits the code with a new password. Text watchers on the three fields keep the clear icons and
 * the submit button's enabled state in sync, and focus listeners highlight the active row.
 * Requests go out by setting argument values on RegistrationViewModel, and results come back
 * through the two LiveData observers registered in onCreate. A successful SMS send starts a
 * 60-second countdown that locks the get-code view, and a successful reset closes the activity.
 */
package com.evtemex.happysex.ui.modules.security.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ActivityPasswordResetBinding
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.dto.ResetPwdArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.happysex.utils.PhoneNumberUtils
import com.evtemex.kotlin.text.trimToEmpty
import com.evtemex.kotlin.text.trimToNull
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseActivity::class)
class PasswordResetActivity : Hilt_PasswordResetActivity() {

    companion object {
        /**
         * Sixty seconds of lockout after a code is sent, ticked once per second by
         * COUNT_DOWN_TIMER_INTERVAL.
         */
        private const val COUNT_DOWN_TIMER_MILLIS_IN_FUTURE = 60L * 1000
        private const val COUNT_DOWN_TIMER_INTERVAL = 1000L
    }

    private lateinit var viewBinding: ActivityPasswordResetBinding
    private val registrationViewModel: RegistrationViewModel by viewModels()
    /**
     * Holds the running countdown; onFinish sets it back to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set on every tick and cleared in onFinish; onDestroy checks it together with countDownTimer.
     */
    private var isCountingDown = false

    /**
     * Values captured from the fields when a request or submit happens; submit() reads them with
     * !!, so it may only run after onClickSubmit has validated all three.
     */
    private var mMobile: String? = null
    private var mSmsCode: String? = null
    private var mPassword: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityPasswordResetBinding.inflate(layoutInflater)
        setContentView(viewBinding)

        setupBackButton()
        setupTitle()

        // The clear icon shows only while the field has both focus and text; focus also activates
        // the row for styling.
        viewBinding.contentView.etMobile.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            val mobile = (view as EditText).text.toString()
            viewBinding.contentView.ivClearMobile.visibility =
                if (mobile.isNotEmpty() && hasFocus) View.VISIBLE else View.INVISIBLE
            viewBinding.contentView.itemMobile.isActivated = hasFocus
        }
        viewBinding.contentView.etMobile.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Unlike the focus listener, the watcher shows the icon whenever there is text,
                // then rechecks whether submit can be enabled.
                viewBinding.contentView.ivClearMobile.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
                onInputTextChanged()
            }
        })
        viewBinding.contentView.ivClearMobile.setOnClickListener {
            // Emptying the field fires the watcher, which hides the icon and disables submit.
            viewBinding.contentView.etMobile.text = null
        }

        viewBinding.contentView.etSmsCode.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            viewBinding.contentView.itemSmsCode.isActivated = hasFocus
        }
        viewBinding.contentView.etSmsCode.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                onInputTextChanged()
            }
        })
        viewBinding.contentView.vGetSms.setOnClickListener { onClickGetSmsCode() }

        viewBinding.contentView.etPassword.onFocusChangeListener = OnFocusChangeListener { view, hasFocus ->
            val mobile = (view as EditText).text.toString()
            viewBinding.contentView.ivClearPassword.visibility =
                if (mobile.isNotEmpty() && hasFocus) View.VISIBLE else View.INVISIBLE
            viewBinding.contentView.itemPassword.isActivated = hasFocus
        }
        viewBinding.contentView.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                viewBinding.contentView.ivClearPassword.visibility =
                    if (s.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
                onInputTextChanged()
            }
        })
        viewBinding.contentView.ivClearPassword.setOnClickListener {
            viewBinding.contentView.etPassword.text = null
        }
        viewBinding.contentView.button.setOnClickListener { onClickSubmit() }

        // Both observers are bound to this activity's lifecycle and deliver request results to the
        // handlers below.
        registrationViewModel.getResetPasswordSmsCode.observe(this, this::onGetSmsCodeResourceChanged)
        registrationViewModel.resetPassword.observe(this, this::onResetPasswordResourceChanged)
    }

    override fun onDestroy() {
        // Cancels a timer that is still running so its onTick and onFinish stop updating the views
        // of a destroyed activity.
        if (countDownTimer != null && isCountingDown) {
            countDownTimer!!.cancel()
            isCountingDown = false
        }
        super.onDestroy()
    }

    private fun onInputTextChanged() {
        // Submit is enabled only when all three fields are non-blank. The mobile, SMS code and
        // password watchers re-run this check.
        viewBinding.contentView.button.isEnabled = !(viewBinding.contentView.etMobile.text.isBlank()
                || viewBinding.contentView.etPassword.text.isBlank()
                || viewBinding.contentView.etSmsCode.text.isBlank())
    }

    private fun onClickGetSmsCode() {
        // Trimmed, so input made only of spaces counts as empty; validity is checked with
        // PhoneNumberUtils.isPhoneNum, while onClickSubmit checks only the length.
        val mobile = trimToEmpty(viewBinding.contentView.etMobile.text.toString())
        if (mobile.isEmpty()) {
            showText(this, "请填写手机号")
            return
        }
        if (!PhoneNumberUtils.isPhoneNum(mobile)) {
            showText(this, "请输入正确的手机号码")
            return
        }
        // The SMS request is sent only after the user confirms the number in this dialog; the
        // negative button does nothing.
        val builder = AlertDialog.Builder(this)
        builder.setTitle("确认手机号码")
        builder.setMessage(String.format(Locale.CHINA, "我们将发送验证码短信到这个手机号码:\n%s", mobile))
        builder.setPositiveButton("确定") { _, _ -> reqSms() }
        builder.setNegativeButton("取消") { _, _ -> }
        builder.show()
    }

    private fun reqSms() {
        // Re-reads the field on confirmation and stores it in mMobile; trimToNull makes a blank
        // field send nothing.
        mMobile = trimToNull(viewBinding.contentView.etMobile.text.toString())
        mMobile?.let {
            registrationViewModel.getResetPasswordSmsCodeArgs.setValue(it)
        }
    }

    private fun onGetSmsCodeResourceChanged(resource: Resource<Boolean?>) {
        // The resource goes to showProgressDialog; the block starts the countdown and shows a
        // toast only when its value passes isTrue.
        showProgressDialog(R.string.progress_message_send_sms, resource) {
            if (it.isTrue()) {
                onSendSmsCodeCompleted()
                showText(this, "短信验证码已发送到你的手机，请注意查收")
            }
        }
    }

    private fun onSendSmsCodeCompleted() {
        // Blocks new code requests until the timer finishes.
        viewBinding.contentView.vGetSms.isClickable = false
        countDownTimer = object : CountDownTimer(COUNT_DOWN_TIMER_MILLIS_IN_FUTURE, COUNT_DOWN_TIMER_INTERVAL) {
            override fun onTick(l: Long) {
                isCountingDown = true
                // Remaining milliseconds are truncated to whole seconds, so l = 59800 shows 59.
                viewBinding.contentView.vGetSms.text = String.format(Locale.CHINA, "%d秒种后再试", l / 1000)
            }

            override fun onFinish() {
                isCountingDown = false
                viewBinding.contentView.vGetSms.text = "获取短信验证码"
                // Restores the label and clickability, letting the user request a fresh code.
                viewBinding.contentView.vGetSms.isClickable = true
                countDownTimer = null
            }
        }.start()
    }

    private fun onResetPasswordResourceChanged(resource: Resource<Boolean?>) {
        // Only a value that passes isTrue counts as success; any other value leaves the form as it
        // is.
        showProgressDialog(R.string.progress_message_submitting, resource) {
            if (it.isTrue()) onResetPasswordCompleted()
        }
    }

    private fun onResetPasswordCompleted() {
        showText(this, "密码重置成功")
        finish()
    }

    private fun onClickSubmit() {
        mMobile = trimToEmpty(viewBinding.contentView.etMobile.text.toString())
        // The trimmed number must be exactly 11 characters long, so a 10-digit entry stops here
        // with a toast.
        if (mMobile.isNullOrBlank()) {
            showText(this, "请填写手机号")
            return
        } else if (mMobile?.length != 11) {
            showText(this, "请填写正确的手机号")
            return
        }
        mSmsCode = viewBinding.contentView.etSmsCode.text.toString()
        // The SMS code is not trimmed, so any non-blank value of up to 10 characters passes.
        if (mSmsCode.isNullOrBlank() || mSmsCode!!.length > 10) {
            showText(this, "请填写正确的短信验证码")
            return
        }
        mPassword = viewBinding.contentView.etPassword.text.toString()
        // A password longer than 16 characters is rejected, while exactly 16 passes.
        if (mPassword.isNullOrEmpty()) {
            showText(this, "请填写密码")
            return
        } else if (mPassword!!.length > 16) {
            showText(this, "密码长度不能超过18位")
            return
        }
        // Reached only when mMobile, mSmsCode and mPassword are all non-null and validated, which
        // the !! reads in submit() rely on.
        submit()
    }

    private fun submit() {
        val args = ResetPwdArgs().apply {
            mobile = mMobile!!
            password = mPassword!!
            smsCode = mSmsCode!!
        }
        // Setting the args on the view model starts the request, and the outcome comes back
        // through the resetPassword observer.
        registrationViewModel.resetPwdArgs.value = args
    }
}
