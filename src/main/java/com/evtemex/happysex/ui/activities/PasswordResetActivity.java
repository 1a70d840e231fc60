/*
 * Runs a password-reset form with three fields: mobile number, SMS code and new password. The
 * submit button is enabled only while all three fields hold non-blank text. The get-code button
 * checks the number, asks the user to confirm it, then passes it to RegistrationViewModel. The two
 * LiveData observers registered in onCreate drive the shared progress dialog, the toasts and the
 * 60-second resend countdown. Submitting copies the checked input into the m-prefixed fields, and
 * submit reads it from there. A successful reset finishes the activity.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.dto.ResetPwdArgs;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 重置密码
 */
public class PasswordResetActivity extends BaseActivity {

    /**
     * Total countdown length in milliseconds; with the one-second interval below the resend label
     * shows about 60 steps before the button comes back.
     */
    private static final long COUNT_DOWN_TIMER_MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_TIMER_INTERVAL = 1000;

    /**
     * Null until a code has been sent, and set back to null in onFinish; isCountingDown turns true
     * only on the first tick, so onDestroy cancels only a timer that exists and has ticked.
     */
    private CountDownTimer countDownTimer;
    private boolean isCountingDown = false;

    private EditText etMobile;
    private EditText etSmsCode;
    private EditText etPassword;

    private View itemMobile;
    private View itemSmsCode;
    private View itemPassword;

    private View v_clear_mobile;
    private View v_clean_password;

    private Button v_get_sms;
    private Button button;

    /**
     * One dialog is shared by both requests: each LOADING status shows it with its own message,
     * and SUCCESS or ERROR dismisses it.
     */
    private ProgressDialog dialog;

    /**
     * Written by onClickSubmit (mMobile also by reqSms) after validation, and read by submit, so
     * submit must not run before onClickSubmit has filled them.
     */
    private String mMobile;
    private String mSmsCode;
    private String mPassword;

    private RegistrationViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_reset);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // Touching outside cannot close the dialog, so it stays up until an observer dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        itemMobile = findViewById(R.id.item_mobile);
        itemSmsCode = findViewById(R.id.item_sms_code);
        itemPassword = findViewById(R.id.item_password);

        etMobile = findViewById(R.id.et_mobile);
        etSmsCode = findViewById(R.id.et_sms_code);
        etPassword = findViewById(R.id.et_password);

        v_clear_mobile = findViewById(R.id.iv_clear_mobile);
        v_clean_password = findViewById(R.id.iv_clear_password);

        v_get_sms = findViewById(R.id.v_get_sms);
        button = findViewById(R.id.button);

        // 进入编辑后，点 x 才可见
        etMobile.setOnFocusChangeListener((view, b) -> {
            // Shows the clear icon only while the field has focus and text; the text watcher below
            // shows it on any non-empty text, whatever the focus.
            String s = ((EditText) view).getText().toString();
            v_clear_mobile.setVisibility((s.length() > 0 && b) ? View.VISIBLE : View.INVISIBLE);
            itemMobile.setActivated(b);
        });
        // 输入完成后，点 x 才可见
        etMobile.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String s1 = s.toString();
                v_clear_mobile.setVisibility(s1.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                onInputTextChanged();
            }
        });
        v_clear_mobile.setOnClickListener(view -> {
            // Setting null text fires the watcher above, which hides this icon and disables submit
            // through onInputTextChanged.
            etMobile.setText(null);
        });

        etSmsCode.setOnFocusChangeListener((view, b) -> {
            itemSmsCode.setActivated(b);
        });
        etSmsCode.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                onInputTextChanged();
            }
        });
        v_get_sms.setOnClickListener(this::onClickGetSmsCode);


        // 进入编辑后，点 x 才可见
        etPassword.setOnFocusChangeListener((view, b) -> {
            String s = ((EditText) view).getText().toString();
            v_clean_password.setVisibility((s.length() > 0 && b) ? View.VISIBLE : View.INVISIBLE);
            itemPassword.setActivated(b);
        });
        // 输入完成后，点 x 才可见
        etPassword.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String s1 = s.toString();
                v_clean_password.setVisibility(s1.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                onInputTextChanged();
            }
        });
        v_clean_password.setOnClickListener(view -> {
            etPassword.setText(null);
        });

        button.setOnClickListener(this::onClickSubmit);

        // The ViewModel is scoped to this activity; both observers use the activity as lifecycle
        // owner, so results come back through the two onXxxResourceChanged methods.
        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        viewModel.getResetPasswordSmsCode().observe(this, this::onGetSmsCodeResourceChanged);
        viewModel.resetPwd().observe(this, this::onResetPasswordResourceChanged);
    }

    @Override
    protected void onDestroy() {
        // Both checks are needed: the field is null before any code is sent or after onFinish, and
        // before the first tick there is nothing counting.
        if (null != countDownTimer) {
            if (isCountingDown) {
                countDownTimer.cancel();
                isCountingDown = false;
            }
        }
        super.onDestroy();
    }

    /**
     * 当输入的文本变化时，相关数据也应随之变化
     */
    private void onInputTextChanged() {

        // 根据所有输入信息，来判断按钮是否可用
        String s1 = etMobile.getText().toString();

        String s2 = etPassword.getText().toString();

        String s3 = etSmsCode.getText().toString();

        // isBlank treats whitespace-only text as empty, so spaces alone keep the button disabled.
        // The mobile, code and password watchers all call this method.
        if (StringUtils.isBlank(s1) || StringUtils.isBlank(s2) || StringUtils.isBlank(s3)) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }

    /**
     * 点击获取短信验证码
     *
     * @param view v
     */
    public void onClickGetSmsCode(View view) {

        // 检查手机号码
        String tmp = StringUtils.trimToNull(etMobile.getText().toString());
        // trimToNull turns empty or whitespace-only input into null, so after this check tmp is
        // non-null and trimmed.
        if (StringUtils.isBlank(tmp)) {
            ToastMessage.showText(this, "请填写手机号");
            return;
        }

        // The trimmed number must be exactly 11 characters and Utils.isNumber must accept it; for
        // example, 10 digits or 11 characters with a letter both stop here.
        if (11 != tmp.length() || !Utils.isNumber(tmp)) {
            ToastMessage.showText(this, "请输入正确的手机号码");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("确认手机号码");
        builder.setMessage(String.format(Locale.CHINA, "我们将发送验证码短信到这个手机号码:\n%s", tmp));
        // The request is sent only from the confirm button; the negative button closes the dialog
        // and does nothing else.
        builder.setPositiveButton("确定", (dialogInterface, i) -> {

            // 点击确认
            reqSms();
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> {
        });
        builder.show();
    }

    /**
     * 向服务端请求发送短信验证码
     */
    private void reqSms() {

        // Reads and trims the field again rather than reusing the checked value from
        // onClickGetSmsCode.
        mMobile = StringUtils.trimToNull(etMobile.getText().toString());
        // Setting the args starts the request; its states arrive in onGetSmsCodeResourceChanged.
        viewModel.setGetResetPasswordSmsCodeArgs(mMobile);
    }

    /**
     * 短信验证码状态有更新
     *
     * @param resource r
     */
    public void onGetSmsCodeResourceChanged(Resource<Boolean> resource) {
        if (null == resource)
            return;

        // On SUCCESS with data null or false, the dialog closes but no countdown starts and no
        // toast is shown.
        if (Status.SUCCESS.equals(resource.status)) {

            dialog.dismiss();

            Boolean data = resource.data;
            if (null != data && data) {

                onSendSmsCodeCompleted();
                ToastMessage.showText(this, "短信验证码已发送到你的手机，请注意查收");
            }

        } else if (Status.LOADING.equals(resource.status)) {

            dialog.setMessage(R.string.progress_message_send_sms);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {

            dialog.dismiss();
            ToastMessage.showText(this, "发送验证码失败: " + resource.message);

        }
    }

    /**
     * 短信验证码发送成功
     */
    public void onSendSmsCodeCompleted() {
        // 把获取验证码按钮禁用，并开始计时，计时完成后再启用
        v_get_sms.setClickable(false);
        countDownTimer = new CountDownTimer(COUNT_DOWN_TIMER_MILLIS_IN_FUTURE, COUNT_DOWN_TIMER_INTERVAL) {
            @Override
            public void onTick(long l) {
                isCountingDown = true;
                // Integer division truncates, so 45,500 ms remaining shows as 45.
                int seconds = (int) (l / 1000);
                v_get_sms.setText(String.format(Locale.CHINA, "%d秒种后再试", seconds));
            }

            @Override
            public void onFinish() {
                isCountingDown = false;
                // Restores the label and clickability and clears the field, so a later onDestroy
                // skips the cancel.
                v_get_sms.setText("获取短信验证码");
                v_get_sms.setClickable(true);
                countDownTimer = null;
            }
        };
        countDownTimer.start();
    }

    /**
     * Handles the reset request: SUCCESS with true finishes the screen, LOADING shows the dialog,
     * and ERROR shows the message and passes it to ReportHelper.
     */
    public void onResetPasswordResourceChanged(Resource<Boolean> resource) {

        if (null == resource)
            return;
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            Boolean data = resource.data;

            // A SUCCESS whose data is null or false only closes the dialog; the screen stays open.
            if (null != data && data) {

                onResetPasswordCompleted();
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "密码重置失败：" + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    private void onResetPasswordCompleted() {
        ToastMessage.showText(this, "密码重置成功");
        this.finish();
    }

    /**
     * 点击提交修改密码
     *
     * @param view v
     */
    public void onClickSubmit(View view) {
        // 检查手机号
        mMobile = StringUtils.trimToNull(etMobile.getText().toString());
        if (StringUtils.isBlank(mMobile)) {
            ToastMessage.showText(this, "请填写手机号");
            return;
        }

        // Only the length is checked here; unlike onClickGetSmsCode, there is no digit check.
        if (11 != mMobile.length()) {
            ToastMessage.showText(this, "请填写正确的手机号");
            return;
        }

        // 检查短信验证码
        mSmsCode = etSmsCode.getText().toString();

        // The code is not trimmed; any non-blank value of 1 to 10 characters passes, so 6 digits
        // pass and 11 fail.
        if (StringUtils.isBlank(mSmsCode) || 10 < mSmsCode.length()) {
            ToastMessage.showText(this, "请填写正确的短信验证码");
            return;
        }

        // 检查密码
        mPassword = etPassword.getText().toString();
        if (StringUtils.isBlank(mPassword)) {
            ToastMessage.showText(this, "请填写密码");
            return;
        }

        // The password is also untrimmed and limited to 16 characters: 16 passes and 17 is
        // rejected.
        if (16 < mPassword.length()) {
            ToastMessage.showText(this, "密码长度不能超过16位");
            return;
        }

        submit();
    }

    /**
     * 向服务端提交修改密码请求
     */
    private void submit() {

        // Builds the request from the fields onClickSubmit just validated; setResetPwdArgs starts
        // the request, and its states reach onResetPasswordResourceChanged.
        ResetPwdArgs resetPwdArgs = new ResetPwdArgs();
        resetPwdArgs.mobile = mMobile;
        resetPwdArgs.password = mPassword;
        resetPwdArgs.smsCode = mSmsCode;
        viewModel.setResetPwdArgs(resetPwdArgs);
    }
}
