/*
 * Drives the login screen, which offers phone-and-password login, QQ login and WeChat login. Each
 * path ends by handing arguments to LoginViewModel, and three observers turn its LOADING, SUCCESS
 * and ERROR resources into progress-dialog, toast and navigation changes. The QQ path is a chain
 * of SDK callbacks: login authorization, then storing the token and openid on the static Tencent
 * instance, then fetching the user profile. Only after the profile arrives are the QQ arguments
 * passed to the view model. WeChat authorization finishes outside this screen and comes back as an
 * auth-code extra in onNewIntent. Every login path is refused until the agreement checkbox is
 * ticked.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.config.TencentQQConfig;
import com.evtemex.happysex.content.LoginHelper;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.dto.LoginInfo;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.PrivacyPolicyDialogFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.LoginViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.happysex.wx.WxProxy;
import com.evtemex.xlog.XLog;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import org.apache.android.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Also acts as the privacy-policy dialog listener, so refusing the policy closes the login screen.
 */
public class LoginActivity extends BaseActivity implements PrivacyPolicyDialogFragment.OnPrivacyPolicyListener {
    private static final String tag = "LoginActivity";

    private View iv_account_clear;
    private View iv_password_clear;
    private View itemAccount;
    private View itemPassword;
    private EditText mAccountView;
    private EditText mPasswordView;
    private Button buttonLogin;
    private CheckBox mAgreementCheckBox;

    private LoginViewModel viewModel;

    private WxProxy wxProxy;
    /**
     * Static, so it outlives this activity instance and can be used by the static
     * initOpenidAndToken; it stays null until the first QQ button tap creates it.
     */
    public static Tencent mTencent;

    /**
     * A single progress dialog shared by the password, QQ and WeChat flows; view-model resources
     * and QQ SDK callbacks both show or dismiss it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setupBackButton(R.drawable.ic_action_close_black);
        setupTitle();
        setMenu1Text(R.string.action_registration, view -> openRegister());

        iv_account_clear = findViewById(R.id.iv_account_clear);
        iv_password_clear = findViewById(R.id.iv_password_clear);
        buttonLogin = findViewById(R.id.button_login);

        itemAccount = findViewById(R.id.item_account);
        itemPassword = findViewById(R.id.item_password);
        mAccountView = findViewById(R.id.et_account);
        mPasswordView = findViewById(R.id.et_password);
        mAgreementCheckBox = findViewById(R.id.cb_agreement);

        // The clear icon shows only while the field is focused and holds non-blank text, and it
        // always hides when focus leaves.
        mAccountView.setOnFocusChangeListener((v, hasFocus) -> {
            itemAccount.setBackgroundResource(hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
            String brandName = mAccountView.getText().toString();
            if (hasFocus) {
                iv_account_clear.setVisibility(StringUtils.isNotBlank(brandName) ? View.VISIBLE : View.INVISIBLE);
            } else {
                iv_account_clear.setVisibility(View.INVISIBLE);
            }
        });

        mPasswordView.setOnFocusChangeListener((v, hasFocus) -> {
            itemPassword.setBackgroundResource(hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
            String brandName = mPasswordView.getText().toString();
            if (hasFocus) {
                iv_password_clear.setVisibility(StringUtils.isNotBlank(brandName) ? View.VISIBLE : View.INVISIBLE);
            } else {
                iv_password_clear.setVisibility(View.INVISIBLE);
            }
        });

        // The watcher shows the clear icon whenever the text is non-blank, whatever the focus, and
        // keeps the login button state in step with every edit.
        mAccountView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                iv_account_clear.setVisibility(StringUtils.isBlank(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                changeLoginButtonState();
            }
        });

        mPasswordView.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                iv_password_clear.setVisibility(StringUtils.isBlank(s.toString()) ? View.INVISIBLE : View.VISIBLE);
                changeLoginButtonState();
            }
        });

        findViewById(R.id.item_forgot_password).setOnClickListener(v -> onClickForgotPasswordItem());
        findViewById(R.id.btn_login_qq).setOnClickListener(v -> onClickQQLoginBtn());
        findViewById(R.id.btn_login_wx).setOnClickListener(v -> onClickWXLoginBtn());
        findViewById(R.id.tv_use_agreement_link).setOnClickListener(v -> onClickUseAgreementLink());
        findViewById(R.id.tv_privacy_agreement_link).setOnClickListener(v -> onClickPrivacyAgreementLink());
        buttonLogin.setOnClickListener(v -> onClickLogin());

        // Touching outside must not dismiss the dialog while a login request is running; only
        // resource callbacks and SDK callbacks close it.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        // Each of the three LiveData streams gets its own handler, so a stream only drives the
        // dialog and navigation for its own login method.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.loginPassword().observe(this, this::onLoginPasswordResourceChanged);
        viewModel.loginQQ().observe(this, this::onLoginQQResourceChanged);
        viewModel.loginWX().observe(this, this::onLoginWXResourceChanged);

        wxProxy = new WxProxy(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The WeChat authorization result is delivered to this activity as a new intent; a missing
        // or blank code is only logged and starts no login.
        String wxAuthCode = intent.getStringExtra("EXTRA_PARAM_WX_AUTH_CODE");
        XLog.d(tag, "wxAuthCode - " + wxAuthCode);

        if (StringUtils.isNotBlank(wxAuthCode)) {
            viewModel.setLoginWXArgs(wxAuthCode);
        }
    }

    /**
     * Whitespace-only text counts as blank, so for example an account of three spaces keeps the
     * button disabled.
     */
    public void changeLoginButtonState() {
        String account = mAccountView.getText().toString();
        String passWord = mPasswordView.getText().toString();
        if (StringUtils.isBlank(account) || StringUtils.isBlank(passWord)) {
            buttonLogin.setEnabled(false);
        } else {
            buttonLogin.setEnabled(true);
        }
    }

    private void openRegister() {
        Intent intent = new Intent(this, RegistrationNewActivity.class);
        startActivity(intent);
    }

    /**
     * A null resource is ignored. For LOADING the handler shows the dialog, for ERROR it dismisses
     * the dialog and toasts the server message, and for SUCCESS it dismisses the dialog and stores
     * the login info. If SUCCESS carries no data it only shows a failure toast and the screen
     * stays open. The label passed to MobclickAgent identifies which login method signed in.
     */
    public void onLoginPasswordResourceChanged(Resource<LoginInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                LoginHelper.setLoginInfo(LoginActivity.this, resource.data);
                MobclickAgent.onProfileSignIn("Password", resource.data.uid);
                onPasswordLoginCompleted();
            } else {
                ToastMessage.showText(this, "登录失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "登录失败，原因：" + resource.message);
        }
    }

    /**
     * Same state handling as the password handler, but the sign-in is recorded under the QQ label.
     */
    public void onLoginQQResourceChanged(Resource<LoginInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                LoginHelper.setLoginInfo(LoginActivity.this, resource.data);
                MobclickAgent.onProfileSignIn("QQ", resource.data.uid);
                onQQLoginCompleted();
            } else {
                ToastMessage.showText(this, "登录失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "登录失败，原因：" + resource.message);
        }
    }

    /**
     * Same state handling again, recorded under the WeChat label.
     */
    public void onLoginWXResourceChanged(Resource<LoginInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                LoginHelper.setLoginInfo(LoginActivity.this, resource.data);
                MobclickAgent.onProfileSignIn("WeChat", resource.data.uid);
                onLoginWXCompleted();
            } else {
                ToastMessage.showText(this, "登录失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "登录失败，原因：" + resource.message);
        }
    }

    public void onPasswordLoginCompleted() {
        onLoginCompleted();
    }

    public void onQQLoginCompleted() {
        onLoginCompleted();
    }

    public void onLoginWXCompleted() {
        onLoginCompleted();
    }

    /**
     * Opens the main screen with a fade and finishes this activity, so pressing back from the main
     * screen does not come back to login.
     */
    public void onLoginCompleted() {
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeCustomAnimation(this,
                android.R.anim.fade_in, android.R.anim.fade_out);
        Intent intent = new Intent(this, MainActivity.class);
        ActivityCompat.startActivity(this, intent, compat.toBundle());
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * Checks run in order: agreement, empty account, phone format, empty password. Each failure
     * stops with a toast or a field error, and nothing is sent until all four pass.
     */
    public void onClickLogin() {
        if (!mAgreementCheckBox.isChecked()) {
            ToastMessage.showText(this, "请先阅读《用户政策与隐私协议》");
            return;
        }

        String number = mAccountView.getText().toString();
        String passWord = mPasswordView.getText().toString();

        if (TextUtils.isEmpty(number)) {
            mAccountView.setError(getString(R.string.mobile_input_hint_please));
            return;
        }
        // Only length and first character are checked. For example "13800000000" (11 characters,
        // leading 1) passes, while "1380000" (7 characters) and "23800000000" (leading 2) fail.
        if (11 != number.length() || !number.startsWith("1")) {
            mAccountView.setError("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(passWord)) {
            mPasswordView.setError(getString(R.string.password_input_hint_please));
            return;
        }

        // The view model then emits LOADING and later SUCCESS or ERROR to
        // onLoginPasswordResourceChanged.
        viewModel.setLoginPasswordArgs(number, passWord);
    }

    public void onClickClearAccount(View view) {
        mAccountView.setText(null);
    }

    public void onClickClearPassword(View view) {
        mPasswordView.setText(null);
    }

    private void onClickWXLoginBtn() {
        if (!mAgreementCheckBox.isChecked()) {
            ToastMessage.showText(this, "请先阅读《用户政策与隐私协议》");
            return;
        }
        // 发送向微信终端请求访问微信用户信息的消息
        boolean result = wxProxy.sendLoginReq();
        XLog.d(tag, "wx login result - {}", result);
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo() {
        // Needs the token and openid that initOpenidAndToken set; without a valid session only a
        // toast is shown and no profile request is made.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {
                @Override
                public void onError(UiError e) {
                }

                @Override
                public void onComplete(Object response) {
                    String nickName;
                    String headUrl1;
                    String headUrl2;
                    String gender = "0";

                    // A ret field that is missing or not "0" is treated as a failed profile fetch
                    // and is reported.
                    JSONObject obj = (JSONObject) response;
                    if (obj != null && obj.length() != 0) {

                        try {
                            XLog.d(tag, "QQ用户信息: result = " + obj.toString());
                            if (obj.isNull("ret") || !TextUtils.equals("0", obj.getString("ret"))) {
                                ToastMessage.showText(LoginActivity.this, "获取用户信息失败");
                                ReportHelper.reportException("QQ登录-获取用户信息失败: " + obj.toString());
                                return;
                            }
                            String openId = mTencent.getOpenId();
                            nickName = obj.isNull("nickname") ? null : obj.getString("nickname");
                            headUrl1 = obj.isNull("figureurl_qq_1") ? null : obj.getString("figureurl_qq_1");
                            headUrl2 = obj.isNull("figureurl_qq_2") ? null : obj.getString("figureurl_qq_2");
                            String genderStr = obj.isNull("gender") ? null : obj.getString("gender");
                            // The gender text is compared with two string resources, giving "1" or
                            // "2"; anything else, including null, keeps the default "0".
                            if (getString(R.string.gender1).equals(genderStr)) {
                                gender = "1";
                            } else if (getString(R.string.gender2).equals(genderStr)) {
                                gender = "2";
                            }

                            // The arguments are passed with headUrl2 before headUrl1, matching the
                            // parameter order of onQQLoginCallback and setLoginQQArgs.
                            onQQLoginCallback(openId, nickName, gender, headUrl2, headUrl1);

                        } catch (Exception e) {
                            // JSON read errors end the QQ flow here: the dialog closes and the
                            // exception is reported.
                            dialog.dismiss();
                            ReportHelper.reportException(e);
                        }
                    } else {
                        dialog.dismiss();
                        ToastMessage.showText(LoginActivity.this, "获取用户信息失败");
                        ReportHelper.reportException("QQ登录-获取用户信息失败");
                    }
                }

                @Override
                public void onCancel() {
                }
            };
            UserInfo mUserInfo = new UserInfo(LoginActivity.this, mTencent.getQQToken());
            mUserInfo.getUserInfo(listener);

        } else {
            ToastMessage.showText(this, "无法获取QQ用户信息");
        }
    }

    /**
     * Runs the second QQ step once authorization succeeds: it stores the credentials on mTencent,
     * then requests the profile.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            XLog.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            initOpenidAndToken(values);

            updateUserInfo();
        }
    };

    /**
     * Holds the checks shared by the QQ callbacks: a null or empty response counts as a failure.
     * Only a non-empty JSON response reaches doComplete, which subclasses override.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastMessage.showText(LoginActivity.this, "返回为空，登陆失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                ToastMessage.showText(LoginActivity.this, "返回为空，登陆失败");
                return;
            }
            ToastMessage.showText(LoginActivity.this, "登录成功");
            doComplete((JSONObject) response);

        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            ToastMessage.showText(LoginActivity.this, "onError: " + e.errorDetail);
            dialog.dismiss();
        }

        @Override
        public void onCancel() {
            dialog.dismiss();
        }
    }

    /**
     * Checks the agreement first, then shows the dialog and creates the shared Tencent instance on
     * first use.
     */
    private void onClickQQLoginBtn() {
        if (!mAgreementCheckBox.isChecked()) {
            ToastMessage.showText(this, "请先阅读《用户政策与隐私协议》");
            return;
        }

        dialog.setMessage("正在使用QQ登陆 ...");
        dialog.show();

        if (mTencent == null) {
            mTencent = Tencent.createInstance(TencentQQConfig.QQ_APP_ID, this);
        }
        // Any session that is still valid is logged out first, so every tap starts a new
        // authorization and later token handling never mixes with old credentials.
        if (mTencent.isSessionValid()) {
            mTencent.logout(this);
        }
        mTencent.login(this, "all", loginListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        XLog.d(tag, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // Request codes used by the QQ SDK for login results
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Passes the SDK's result data to the same loginListener that mTencent.login uses, so
            // the callback chain continues after the SDK's screen returns.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Requires mTencent to be non-null, which onClickQQLoginBtn ensures before login. A missing
     * key makes getString throw; the exception is only printed, so no credentials are stored and
     * updateUserInfo then finds no valid session.
     */
    public static void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands the QQ profile to the view model, whose resources reach onLoginQQResourceChanged.
     */
    private void onQQLoginCallback(String openId, String nickName, String gender, String headUrl2, String headUrl1) {
        viewModel.setLoginQQArgs(openId, nickName, gender, headUrl2, headUrl1);
    }

    @Override
    public void onPrivacyPolicyAgreed() {
        // ignore
    }

    @Override
    public void onPrivacyPolicyRefuse() {
        finish();
    }

    private void onClickForgotPasswordItem() {
        startActivity(new Intent(this, PasswordResetActivity.class));
    }

    private void onClickUseAgreementLink() {
        WebActivity.openPage(this, "http://app.example//hsapp/use-agreement/index.htm");
    }

    private void onClickPrivacyAgreementLink() {
        WebActivity.openPage(this, "http://app.example//hsapp/privacy-agreement/index.htm");
    }
}
