/*
 * Collects a mobile number, SMS code and password for registration and hands them to the hosting
 * activity through RegistrationCallback. The SMS control checks the number and asks for
 * confirmation in an AlertDialog. On confirmation it writes the number to the view model's
 * getRegisterSmsCodeArgs. The view model's getRegisterSmsCode LiveData then reports LOADING,
 * SUCCESS or ERROR, which shows or dismisses a progress dialog. A successful send starts a
 * 60-second CountDownTimer that disables the control and relabels it each second. The binding
 * exists only between onCreateView and onDestroyView, while the timer can outlive the view and is
 * cancelled in onDestroy.
 */
package com.evtemex.happysex.ui.modules.registration.fragments

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels

import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.FragmentRegistrationMobileBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.viewcallback.RegistrationCallback
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.happysex.utils.PhoneNumberUtils
import com.evtemex.kotlin.text.trimToEmpty
import com.evtemex.kotlin.text.trimToNull

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

@AndroidEntryPoint(BaseFragment::class)
class RegistrationMobileFragment : Hilt_RegistrationMobileFragment() {
    private var _viewBinding: FragmentRegistrationMobileBinding? = null
    /**
     * Throws when used outside the view lifecycle, which is why the timer callbacks go through
     * _viewBinding with safe calls instead.
     */
    private val viewBinding get() = _viewBinding!!

    /**
     * Assigned in onViewCreated before the observer that dismisses and shows it is registered, so
     * observer callbacks always find it initialised.
     */
    private lateinit var dialog: ProgressDialog
    private var mListener: RegistrationCallback? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Holds the number that last passed every check in onClickSubmit.
     */
    private var mMobile: String? = null

    /**
     * True only between the first onTick and onFinish; onDestroy reads it to decide whether the
     * timer still needs cancelling.
     */
    private var isCountingDown: Boolean = false

    private val registrationViewModel: RegistrationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentRegistrationMobileBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog = progressDialog()

        // The clear icon shows only when the field has focus and is non-empty, and the surrounding
        // item's activated state mirrors focus.
        viewBinding.etMobile.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            val content = (v as EditText).text.toString()
            viewBinding.ivClearMobile.visibility =
                if (content.isEmpty() || !hasFocus) View.INVISIBLE else View.VISIBLE
            viewBinding.itemMobile.isActivated = hasFocus
        }

        viewBinding.etMobile.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val mobile = s.toString()
                // Unlike the focus listener, this shows the icon whenever there is text, whatever
                // the focus.
                viewBinding.ivClearMobile.visibility =
                    if (mobile.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })

        viewBinding.ivClearMobile.setOnClickListener { l: View? -> viewBinding.etMobile.setText(null) }

        viewBinding.etSmsCode.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
            viewBinding.itemSmsCode.isActivated = hasFocus
        }
        viewBinding.vGetSms.setOnClickListener { l: View? -> onClickGetSmsCode() }

        viewBinding.etPassword.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            val content = (v as EditText).text.toString()
            viewBinding.ivClearPassword.visibility =
                if (content.isEmpty() || !hasFocus) View.INVISIBLE else View.VISIBLE
            viewBinding.itemPassword.isActivated = hasFocus
        }
        viewBinding.etPassword.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val password = s.toString()
                viewBinding.ivClearPassword.visibility =
                    if (password.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })

        viewBinding.ivClearPassword.setOnClickListener { l: View? -> viewBinding.etPassword.setText(null) }
        viewBinding.button.setOnClickListener { l: View? -> this.onClickSubmit() }

        // Bound to viewLifecycleOwner so results stop arriving after onDestroyView, when
        // viewBinding would throw.
        registrationViewModel.getRegisterSmsCode
            .observe(viewLifecycleOwner) { resource: Resource<Boolean> ->
                onGetSmsCodeResourceChanged(
                    resource
                )
            }
    }

    override fun onDestroy() {
        // Stops a running timer so its callbacks do not keep firing after the fragment is
        // destroyed.
        if (null != countDownTimer) {
            if (isCountingDown) {
                countDownTimer!!.cancel()
                isCountingDown = false
            }
        }
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host activity cannot receive onMobileCompleted, rather than
        // later at submit.
        if (context !is RegistrationCallback) {
            throw RuntimeException(
                context.toString()
                        + " must implement RegistrationCallback"
            )
        }
        mListener = context
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    private fun onClickGetSmsCode() {
        // The number must be non-empty and pass PhoneNumberUtils.isPhoneNum before the
        // confirmation dialog is shown; each failure shows a message and returns.
        val mobile = trimToEmpty(viewBinding.etMobile.text.toString())
        if (mobile.isEmpty()) {
            showText(this, "请填写手机号")
            return
        }
        if (!PhoneNumberUtils.isPhoneNum(mobile)) {
            showText(this, "请输入正确的手机号码")
            return
        }
        val alertBuilder = AlertDialog.Builder(requireActivity())
        alertBuilder.setTitle("确认手机号码")
        val message = String.format(Locale.CHINA, "我们将发送验证码短信到这个手机号码:\n%s", mobile)
        alertBuilder.setMessage(message)
        // Only the positive button sends the request; the negative button just closes the dialog.
        alertBuilder.setPositiveButton("确定") { dialog, which -> reqSms() }
        alertBuilder.setNegativeButton("取消") { dialog, which -> }
        alertBuilder.show()
    }

    private fun reqSms() {
        // Writing the trimmed number to getRegisterSmsCodeArgs is how this fragment starts a send;
        // the outcome comes back through the observer registered in onViewCreated.
        val mobile = trimToNull(viewBinding.etMobile.text.toString())
        if (mobile != null) {
            registrationViewModel.getRegisterSmsCodeArgs.value = mobile
        }
    }

    private fun onClickSubmit() {
        val mobile = trimToNull(viewBinding.etMobile.text.toString())
        if (mobile == null || mobile.isBlank()) {
            showText(this, "请填写手机号")
            return
        }

        // Only the length is checked here, not PhoneNumberUtils. For example, any 11-character
        // string passes this check.
        if (11 != mobile.length) {
            showText(this, "请填写正确的手机号")
            return
        }

        val smsCode = viewBinding.etSmsCode.text.toString()
        // The code must be non-blank and at most 10 characters: a 6-digit code passes, while an
        // 11-character one is rejected.
        if (smsCode.isBlank() || 10 < smsCode.length) {
            showText(this, "请填写正确的短信验证码")
            return
        }

        val password = viewBinding.etPassword.text.toString()
        if (password.isBlank()) {
            showText(this, "请填写密码")
            return
        }
        // Passwords of up to 16 characters are accepted, and a 17-character one stops here.
        if (16 < password.length) {
            showText(this, "密码长度不能超过18位")
            return
        }
        mMobile = mobile

        // Does nothing once onDetach has cleared the listener.
        mListener?.onMobileCompleted(mobile, password, smsCode)
    }

    private fun onGetSmsCodeResourceChanged(resource: Resource<Boolean>) {
        // LOADING shows the progress dialog, and both SUCCESS and ERROR dismiss it. A SUCCESS
        // whose data is false or null is reported as a send failure and starts no countdown.
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()
                if (resource.data == true) {
                    onSendSmsCodeCompleted()
                    showText(this, "短信验证码已发送到你的手机，请注意查收")
                } else {
                    showText(this, "短信验证码发送失败")
                }
            }

            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_send_sms)
                dialog.show()
            }

            Status.ERROR -> {
                dialog.dismiss()
                showText(this, "发送验证码失败: " + resource.message)
            }
        }
    }

    private fun onSendSmsCodeCompleted() {
        // Blocks a second request for the whole countdown; onFinish makes the control clickable
        // again.
        viewBinding.vGetSms.isClickable = false
        countDownTimer = object : CountDownTimer(
            COUNT_DOWN_TIMER_MILLIS_IN_FUTURE,
            COUNT_DOWN_TIMER_INTERVAL
        ) {
            override fun onTick(millisUntilFinished: Long) {
                isCountingDown = true
                // Integer division truncates, so 59,400 ms remaining displays as 59.
                val seconds = (millisUntilFinished / 1000).toInt()
                _viewBinding?.vGetSms?.text = getString(R.string.register_waiting_seconds, seconds)
            }

            override fun onFinish() {
                isCountingDown = false
                _viewBinding?.vGetSms?.text = "获取短信验证码"
                _viewBinding?.vGetSms?.isClickable = true
                // Clearing the reference after finishing means onDestroy has nothing left to
                // cancel.
                countDownTimer = null
            }
        }
        countDownTimer!!.start()
    }

    companion object {
        /**
         * 60,000 ms in total with a 1,000 ms interval gives one tick per second.
         */
        private const val COUNT_DOWN_TIMER_MILLIS_IN_FUTURE = 60000L
        private const val COUNT_DOWN_TIMER_INTERVAL = 1000L
    }
}
