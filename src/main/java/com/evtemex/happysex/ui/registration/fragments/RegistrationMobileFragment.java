/*
 * Collects a mobile number, SMS code and password for one registration step and hands them to the
 * hosting activity. The SMS button validates the number, asks the user to confirm it in a dialog,
 * then passes it to the view model. The view model's observed Resource drives a progress dialog,
 * toasts and a 60-second countdown that disables the button. Submit only checks the three fields
 * locally and calls the activity's RegistrationCallback. The activity must implement that callback
 * or attaching fails.
 */
package com.evtemex.happysex.ui.registration.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.RegistrationCallback;
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.PhoneNumberUtils;
import com.evtemex.happysex.utils.ToastUtils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 注册步骤: 验证手机号
 */
public class RegistrationMobileFragment extends BaseFragment {

    private EditText etMobile;
    private EditText etSmsCode;
    private EditText etPassword;
    private View v_clear_mobile;
    private View v_clean_password;
    private Button v_get_sms;
    private View itemMobile;
    private View itemSmsCode;
    private View itemPassword;
    /**
     * Set true by timer ticks and false on finish or destroy, so onDestroy only cancels a timer
     * that has started ticking.
     */
    private boolean isCountingDown = false;
    /**
     * 60000 ms in total with a 1000 ms interval gives about one label update per second for a
     * minute.
     */
    private static final long COUNT_DOWN_TIMER_MILLIS_IN_FUTURE = 60000;
    private static final long COUNT_DOWN_TIMER_INTERVAL = 1000;
    private CountDownTimer countDownTimer;
    private ProgressDialog dialog;
    private RegistrationViewModel viewModel;
    private RegistrationCallback mListener;
    /**
     * Holds the trimmed number from the latest SMS request or submit attempt, or null when the
     * field was blank.
     */
    private String mMobile;

    public RegistrationMobileFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_mobile, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping outside does not dismiss the progress dialog, so it stays up until the SMS
        // request reports success or error.
        dialog = new ProgressDialog(requireActivity());
        dialog.setCanceledOnTouchOutside(false);
        itemMobile = view.findViewById(R.id.item_mobile);
        itemSmsCode = view.findViewById(R.id.item_sms_code);
        itemPassword = view.findViewById(R.id.item_password);
        etMobile = view.findViewById(R.id.et_mobile);
        etSmsCode = view.findViewById(R.id.et_sms_code);
        etPassword = view.findViewById(R.id.et_password);
        v_clear_mobile = view.findViewById(R.id.iv_clear_mobile);
        v_clean_password = view.findViewById(R.id.iv_clear_password);
        v_get_sms = view.findViewById(R.id.v_get_sms);
        // The clear icon shows only when the field has focus and holds text; the item container is
        // activated while focused.
        etMobile.setOnFocusChangeListener((v, hasFocus) -> {
            String username = ((EditText) v).getText().toString();
            v_clear_mobile.setVisibility(username.length() > 0 && hasFocus ? View.VISIBLE
                    : View.INVISIBLE);
            itemMobile.setActivated(hasFocus);
        });
        // After each edit, the clear icon follows the text length alone, regardless of focus.
        etMobile.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String str = s.toString();
                v_clear_mobile.setVisibility(str.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        // Setting null text empties the field, which fires the watcher above and hides the icon.
        v_clear_mobile.setOnClickListener(v -> etMobile.setText(null));
        etSmsCode.setOnFocusChangeListener((v, hasFocus) -> itemSmsCode.setActivated(hasFocus));
        v_get_sms.setOnClickListener(v-> onClickGetSmsCode());
        // Applies the same focus rule as the mobile field to the password row.
        etPassword.setOnFocusChangeListener((v, hasFocus) -> {
            String username = ((EditText) v).getText().toString();
            v_clean_password.setVisibility(username.length() > 0 && hasFocus ? View.VISIBLE
                    : View.INVISIBLE);
            itemPassword.setActivated(hasFocus);
        });
        etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String str = s.toString();
                v_clean_password.setVisibility(str.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
        v_clean_password.setOnClickListener(v -> etPassword.setText(null));
        view.findViewById(R.id.button).setOnClickListener(v -> onClickSubmit());

        // The view model is scoped to this fragment and observed with the view lifecycle owner, so
        // callbacks stop once the view is destroyed.
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        viewModel.getRegisterSmsCode().observe(getViewLifecycleOwner(),
                resource -> onGetSmsCodeResourceChanged(resource));
    }

    @Override
    public void onDestroy() {
        // Cancels a running countdown so its ticks no longer touch the button after the fragment
        // is destroyed.
        if(countDownTimer != null && isCountingDown) {
            countDownTimer.cancel();
            isCountingDown = false;
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host lacks the callback, since submit
        // reports through it.
        if(context instanceof RegistrationCallback) {
            mListener = (RegistrationCallback) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement RegistrationCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so a later submit skips the callback instead of reaching a detached
        // activity.
        mListener = null;
    }

    private void onClickGetSmsCode() {
        // trimToNull turns an empty or whitespace-only entry into null, which isBlank then
        // rejects.
        String mobile = StringUtils.trimToNull(etMobile.getText().toString());
        if(StringUtils.isBlank(mobile)) {
            ToastUtils.showText(requireActivity(), "请填写手机号");
            return;
        }
        boolean valid = PhoneNumberUtils.isPhoneNum(mobile);
        if (!valid) {
            ToastUtils.showText(requireActivity(), "请输入正确的手机号码");
            return;
        }
        // The request is sent only from the positive button; the negative button just closes the
        // dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("确认手机号码");
        builder.setMessage(String.format(Locale.CHINA, "我们将发送验证码短信到这个手机号码:\n%s",
                mobile));
        builder.setPositiveButton("确定", (dialogInterface, which) -> reqSms());
        builder.setNegativeButton("取消", (dialogInterface, which) -> {
        });
        builder.show();
    }

    /**
     * Setting the argument on the view model starts the request, and the result arrives through
     * the observer registered in onViewCreated.
     */
    private void reqSms() {
        // 获取手机号
        String mobile = StringUtils.trimToNull(etMobile.getText().toString());
        mMobile = mobile;
        // 尝试发送验证码短信
        viewModel.setGetRegisterSmsCodeArgs(mobile);
    }

    /**
     * Checks run in order and stop at the first failure with a toast. The number must be present
     * and exactly 11 characters after trimming, so 11 passes while 10 or 12 fails. The SMS code
     * must be non-blank and at most 10 characters. The password must be non-blank and at most 16
     * characters.
     */
    public void onClickSubmit() {
        String mobile = StringUtils.trimToNull(etMobile.getText().toString());
        this.mMobile = mobile;
        if (StringUtils.isBlank(mobile)) {
            ToastUtils.showText(requireActivity(), "请填写手机号");
            return;
        }
        // 国内手机号长度11位
        if (11 != mobile.length()) {
            ToastUtils.showText(requireActivity(), "请填写正确的手机号");
            return;
        }
        // 获取验证码
        String smsCode = etSmsCode.getText().toString();
        // The SMS code is not trimmed, so surrounding spaces count toward the 10-character limit.
        if (StringUtils.isBlank(smsCode) || 10 < smsCode.length()) {
            ToastUtils.showText(requireActivity(), "请填写正确的短信验证码");
            return;
        }
        String password = etPassword.getText().toString();
        if(StringUtils.isBlank(password)) {
            ToastUtils.showText(requireActivity(), "请填写密码");
            return;
        }
        if(16 < password.length()) {
            ToastUtils.showText(requireActivity(), "密码长度不能超过18位");
            return;
        }
        // 输入校验通过
        if(mListener != null) {
            mListener.onMobileCompleted(mobile, password, smsCode);
        }
    }

    /**
     * Maps the request status to the UI. LOADING shows the progress dialog. ERROR dismisses it and
     * toasts the returned message. SUCCESS dismisses it and starts the countdown only when data is
     * true.
     */
    private void onGetSmsCodeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        // 发送验证码短信验证-成功
        if(Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A success carrying null or false is treated as not sent, so there is no toast and
            // the button stays clickable.
            if (resource.data == null || !resource.data) {
                return;
            }
            // 计时器启动
            onSendSmsCodeCompleted();
            ToastUtils.showText(requireActivity(), "短信验证码已发送到你的手机，请注意查收");
        } else if(Status.LOADING.equals(resource.status)) { // 发送验证码短信验证-检查中
            dialog.setMessage(R.string.progress_message_send_sms);
            dialog.show();
        } else if(Status.ERROR.equals(resource.status)){ // 发送验证码短信验证-失败
            dialog.dismiss();
            ToastUtils.showText(requireActivity(), "发送验证码失败: " + resource.message);
        }
    }

    /**
     * Disables the button for the countdown and assigns a new timer to the field on each
     * successful send.
     */
    private void onSendSmsCodeCompleted() {
        v_get_sms.setClickable(false);
        countDownTimer = new CountDownTimer(COUNT_DOWN_TIMER_MILLIS_IN_FUTURE,
                COUNT_DOWN_TIMER_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                isCountingDown = true;
                // Integer division floors the remaining time, so 58990 ms left shows 58 seconds.
                int second = (int)(millisUntilFinished / 1000);
                v_get_sms.setText(getString(R.string.register_waiting_seconds, second));
            }

            @Override
            public void onFinish() {
                isCountingDown = false;
                v_get_sms.setText("获取短信验证码");
                v_get_sms.setClickable(true);
                // Clearing the reference lets onDestroy skip a timer that has already finished.
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }
}
