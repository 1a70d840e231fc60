/*
 * Hosts the login screen, offering phone-number-and-password login plus QQ and WeChat sign-in,
 * each gated on the agreement checkbox. Each path ends by handing arguments to LoginViewModel,
 * whose three LiveData streams drive one shared progress dialog and, on success, store the
 * LoginInfo, record the sign-in with Umeng analytics and open MainActivity. QQ login runs through
 * the Tencent SDK: the auth result returns via onActivityResult into loginListener, which stores
 * the token and openid on the static mTencent before fetching the profile. WeChat login sends a
 * request through WxProxy, and the auth code comes back later as an extra on a new intent.
 */
package com.evtemex.happysex.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.config.TencentQQConfig;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.dto.LoginInfo;
import com.evtemex.happysex.ui.activities.MainActivity;
import com.evtemex.happysex.ui.activities.PasswordResetActivity;
import com.evtemex.happysex.ui.activities.RegistrationNewActivity;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.PrivacyPolicyDialogFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.listeners.UserAgreementPrivacyClickListener;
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

public class LoginActivity extends BaseActivity implements PrivacyPolicyDialogFragment.OnPrivacyPolicyListener {

    private static final String tag = "LoginActivity";

    /**
     * Shared Tencent SDK handle, created lazily on the first QQ login tap and kept across activity
     * instances because it is static; initOpenidAndToken and updateUserInfo both read it, so it
     * must exist before the SDK calls back.
     */
    public static Tencent mTencent;

    private View iv_account_clear;
    private View iv_password_clear;

    private Button buttonLogin;
    private View itemAccount;
    private View itemPassword;
    private EditText mAccountView;
    private EditText mPasswordView;
    private CheckBox mAgreementCheckBox;
    private TextView tv_agreement_text;

    private ProgressDialog dialog;
    private LoginViewModel viewModel;
    private WxProxy wxProxy;

    /**
     * Receives the QQ authorization result; BaseUiListener has already rejected null or empty
     * responses. The token and openid must be stored on mTencent before updateUserInfo runs,
     * because that method checks the session and reads the openid from it.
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
     * Binds the views, wires focus, text and click listeners, and subscribes to the three login
     * streams. The observers are registered with this activity as lifecycle owner, so results are
     * delivered only while it is active.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setupBackButton(R.drawable.ic_action_close_black);
        setupTitle();
        setMenu1Text(R.string.action_registration, v -> openRegister());

        iv_account_clear = findViewById(R.id.iv_account_clear);
        iv_password_clear = findViewById(R.id.iv_password_clear);
        buttonLogin = findViewById(R.id.button_login);
        itemAccount = findViewById(R.id.item_account);
        itemPassword = findViewById(R.id.item_password);
        mAccountView = findViewById(R.id.et_account);
        mPasswordView = findViewById(R.id.et_password);
        mAgreementCheckBox = findViewById(R.id.cb_agreement);
        tv_agreement_text = findViewById(R.id.tv_agreement_text);

        // While the account field has focus, its clear icon shows only for non-blank text; losing
        // focus always hides it. The password field below follows the same rule.
        mAccountView.setOnFocusChangeListener((v, hasFocus) -> {
            itemAccount.setBackgroundResource(hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
            String username = mAccountView.getText().toString();
            if (hasFocus) {
                iv_account_clear.setVisibility(StringUtils.isNotBlank(username) ? View.VISIBLE : View.INVISIBLE);
            } else {
                iv_account_clear.setVisibility(View.INVISIBLE);
            }
        });

        mPasswordView.setOnFocusChangeListener((v, hasFocus) -> {
            itemPassword.setBackgroundResource(hasFocus ? R.drawable.input_bar_bg_active : R.drawable.input_bar_bg_normal);
            String password = mPasswordView.getText().toString();
            if (hasFocus) {
                iv_password_clear.setVisibility(StringUtils.isNotBlank(password) ? View.VISIBLE : View.INVISIBLE);
            } else {
                iv_password_clear.setVisibility(View.INVISIBLE);
            }
        });

        // Each edit re-evaluates the clear icon and the login button, so clearing the field also
        // disables login.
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

        mAgreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> changeLoginButtonState());

        findViewById(R.id.item_forgot_password).setOnClickListener(v -> onClickForgotPasswordItem());

        findViewById(R.id.btn_login_qq).setOnClickListener(v -> onClickQQLoginBtn());

        findViewById(R.id.btn_login_wx).setOnClickListener(v -> onClickWXLoginBtn());

        buttonLogin.setOnClickListener(v -> onClickLogin());

        // One dialog instance is reused by the password, QQ and WeChat flows; touches outside it
        // do not dismiss it, so each flow must dismiss it on success, error or cancel.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // Password, QQ and WeChat results arrive on separate streams but are handled identically
        // apart from the analytics label passed to onProfileSignIn.
        viewModel.loginPassword().observe(this, this::onLoginPasswordResourceChanged);
        viewModel.loginQQ().observe(this, this::onLoginQQResourceChanged);
        viewModel.loginWX().observe(this, this::onLoginWXResourceChanged);

        wxProxy = new WxProxy(this);

        setAgreement();
    }

    /**
     * Makes the agreement and privacy titles inside the sentence clickable by finding each title's
     * first occurrence with indexOf and attaching a click span over its length; LinkMovementMethod
     * is what makes those spans respond to taps.
     */
    private void setAgreement() {
        String text = getString(R.string.login_user_agreement_privacy_text);
        String agreement = getString(R.string.user_agreement_file_name);
        String privacy = getString(R.string.user_privacy_file_name);
        final int len1 = agreement.length();
        final int len2 = privacy.length();
        int p1 = text.indexOf(agreement);
        int p2 = text.indexOf(privacy);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(text);
        UserAgreementPrivacyClickListener cs1 = new UserAgreementPrivacyClickListener(this, UserAgreementPrivacyClickListener.AGREEMENT);
        ssb.setSpan(cs1, p1, p1 + len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        UserAgreementPrivacyClickListener cs2 = new UserAgreementPrivacyClickListener(this, UserAgreementPrivacyClickListener.PRIVACY);
        ssb.setSpan(cs2, p2, p2 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColor(R.color.link_text_color));
        ssb.setSpan(colorSpan, p1, p1 + len1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, p2, p2 + len2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement_text.setText(ssb);
        tv_agreement_text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The WeChat flow returns here rather than through onActivityResult: the auth code arrives as
     * an intent extra, and only a non-blank code starts the server login, so a blank or missing
     * extra is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //微信登录回调
        String wxAuthCode = intent.getStringExtra("EXTRA_PARAM_WX_AUTH_CODE");
        XLog.d(tag, "wxAuthCode - " + wxAuthCode);
        if (StringUtils.isNotBlank(wxAuthCode)) {
            viewModel.setLoginWXArgs(wxAuthCode);
        }
    }

    /**
     * Enables login only when the agreement is checked and both fields contain non-whitespace
     * text; for example, a password of three spaces keeps the button disabled.
     */
    public void changeLoginButtonState() {
        String username = mAccountView.getText().toString();
        String password = mPasswordView.getText().toString();
        buttonLogin.setEnabled(mAgreementCheckBox.isChecked() && StringUtils.isNoneBlank(username, password));
    }

    private void openRegister() {
        Intent intent = new Intent(this, RegistrationNewActivity.class);
        startActivity(intent);
    }

    /**
     * Maps each Resource state onto the dialog: LOADING shows it, SUCCESS and ERROR dismiss it. A
     * SUCCESS carrying no data is still reported as a failure, and a null Resource is ignored.
     */
    public void onLoginPasswordResourceChanged(Resource<LoginInfo> r) {
        if (r == null) {
            return;
        }

        if (Status.SUCCESS.equals(r.status)) {
            dialog.dismiss();
            if (r.data != null) {
                LoginInfo loginInfo = r.data;
                // Login info is saved before MainActivity starts, so it is already stored when the
                // next screen opens.
                SettingHelper.setLoginInfo(this, loginInfo);
                MobclickAgent.onProfileSignIn("Password", loginInfo.uid);
                onPasswordLoginCompleted();
            } else {
                ToastMessage.showText(this, "登录失败");
            }
        } else if (Status.LOADING.equals(r.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();
        } else if (Status.ERROR.equals(r.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "登录失败，原因：" + r.message);
        }
    }

    /**
     * Same state handling as password login, but for the result of the server call made with the
     * QQ profile.
     */
    public void onLoginQQResourceChanged(Resource<LoginInfo> r) {
        if (r == null) {
            return;
        }

        if (Status.SUCCESS.equals(r.status)) {
            dialog.dismiss();
            if (r.data != null) {
                LoginInfo loginInfo = r.data;
                SettingHelper.setLoginInfo(this, loginInfo);
                MobclickAgent.onProfileSignIn("QQ", loginInfo.uid);
                onQQLoginCompleted();
            } else {
                ToastMessage.showText(this, "登录失败");
            }
        } else if (Status.LOADING.equals(r.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();
        } else if (Status.ERROR.equals(r.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "登录失败，原因：" + r.message);
        }
    }

    /**
     * Same state handling again, for the server call made with the WeChat auth code.
     */
    public void onLoginWXResourceChanged(Resource<LoginInfo> r) {
        if (r == null) {
            return;
        }

        if (Status.SUCCESS.equals(r.status)) {
            dialog.dismiss();
            if (r.data != null) {
                LoginInfo loginInfo = r.data;
                SettingHelper.setLoginInfo(this, loginInfo);
                MobclickAgent.onProfileSignIn("WeChat", loginInfo.uid);
                onLoginWXCompleted();
            } else {
                ToastMessage.showText(this, "登录失败");
            }
        } else if (Status.LOADING.equals(r.status)) {
            dialog.setMessage(R.string.progress_message_login);
            dialog.show();
        } else if (Status.ERROR.equals(r.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "登录失败，原因：" + r.message);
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
     * All three login paths end here. MainActivity opens with a fade, and the login screen
     * finishes after the transition, so it is not left on the back stack.
     */
    public void onLoginCompleted() {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(LoginActivity.this, android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityCompat.startActivity(this, new Intent(this, MainActivity.class), options.toBundle());
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * The agreement check is repeated here even though the button state already depends on it. The
     * account is accepted only when it is exactly 11 characters and starts with "1": "13800000000"
     * passes, while "1380000000" (10 characters) or "23800000000" gets the error. The password is
     * checked only after the account passes.
     */
    public void onClickLogin() {
        if (!mAgreementCheckBox.isChecked()) {
            ToastMessage.showTextAtCenter(this, R.string.login_user_agreement_check_tip);
            return;
        }

        String account = mAccountView.getText().toString();
        String password = mPasswordView.getText().toString();

        if (TextUtils.isEmpty(account)) {
            mAccountView.setError(getString(R.string.mobile_input_hint_please));
        } else if (11 == account.length() && account.startsWith("1")) {
            if (TextUtils.isEmpty(password)) {
                mPasswordView.setError(getString(R.string.password_input_hint_please));
            } else {
                viewModel.setLoginPasswordArgs(account, password);
            }
        } else {
            mAccountView.setError("请输入正确的手机号");
        }
    }

    /**
     * Setting null text fires the text watcher, which hides the clear icon and disables the login
     * button.
     */
    public void onClickClearAccount(View view) {
        mAccountView.setText(null);
    }

    public void onClickClearPassword(View view) {
        mPasswordView.setText(null);
    }

    /**
     * Only sends the request; the result is logged, and any auth code comes back later through
     * onNewIntent.
     */
    private void onClickWXLoginBtn() {
        if (!mAgreementCheckBox.isChecked()) {
            ToastMessage.showTextAtCenter(this, R.string.login_user_agreement_check_tip);
            return;
        }

        //跳转到微信登录
        boolean res = wxProxy.sendLoginReq();
        XLog.d(tag, "wx login result - {}", res);
    }

    /**
     * Fetches the QQ profile after authorization and turns it into QQ login arguments. It needs a
     * valid session on mTencent, which initOpenidAndToken sets up.
     */
    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onComplete(final Object response) {
                    JSONObject json = (JSONObject) response;
                    // An empty profile reply dismisses the dialog, shows a message and reports an
                    // exception, ending the QQ flow.
                    if (json == null || json.length() == 0) {
                        dialog.dismiss();
                        ToastMessage.showText(LoginActivity.this, "获取用户信息失败");
                        ReportHelper.reportException("QQ登录-获取用户信息失败");
                        return;
                    }
                    try {
                        XLog.d(tag, "QQ用户信息: result = " + json.toString());
                        String ret = null;
                        if (!json.isNull("ret")) {
                            ret = json.getString("ret");
                        }
                        // Profile fields are read only when the reply's "ret" field is the string
                        // "0"; a missing "ret" stays null and takes the failure branch below.
                        if ("0".equals(ret)) {
                            // The openid comes from the SDK session, not from the profile JSON.
                            String openId = mTencent.getOpenId();
                            String nickname = null;
                            if (!json.isNull("nickname")) {
                                nickname = json.getString("nickname");
                            }
                            String avatar = null;
                            if (!json.isNull("figureurl_qq_2")) {
                                avatar = json.getString("figureurl_qq_2");
                            }
                            String avatarThumb = null;
                            if (!json.isNull("figureurl_qq_1")) {
                                avatarThumb = json.getString("figureurl_qq_1");
                            }
                            String gender = null;
                            if (!json.isNull("gender")) {
                                gender = json.getString("gender");
                            }

                            // Gender becomes "1" or "2" when it equals the text of the gender1 or
                            // gender2 resource; anything else, including a missing field, becomes
                            // "0".
                            if (getString(R.string.gender1).equals(gender)) {
                                gender = "1";
                            } else if (getString(R.string.gender2).equals(gender)) {
                                gender = "2";
                            } else {
                                gender = "0";
                            }

                            onQQLoginCallback(openId, nickname, gender, avatar, avatarThumb);
                        } else {
                            dialog.dismiss();
                            ToastMessage.showText(LoginActivity.this, "获取用户信息失败");
                            ReportHelper.reportException("QQ登录-获取用户信息失败: " + json.toString());
                        }
                    } catch (Exception e) {
                        dialog.dismiss();
                        ReportHelper.reportException(e);
                    }
                }

                @Override
                public void onError(UiError e) {
                    dialog.dismiss();
                    ToastMessage.showText(LoginActivity.this, "获取用户信息失败");
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onWarning(int i) {

                }
            };

            // The request is built on the token held by mTencent, so it runs only after a valid
            // session has been checked above.
            UserInfo info = new UserInfo(this, mTencent.getQQToken());
            info.getUserInfo(listener);

        } else {
            ToastMessage.showText(this, "无法获取QQ用户信息");
        }
    }

    /**
     * Shows the dialog before the SDK takes over, creates the Tencent instance on first use, and
     * logs out any still-valid session, so each tap starts a fresh authorization through
     * loginListener.
     */
    private void onClickQQLoginBtn() {
        if (!mAgreementCheckBox.isChecked()) {
            ToastMessage.showTextAtCenter(this, R.string.login_user_agreement_check_tip);
            return;
        }

        dialog.setMessage("正在使用QQ登陆 ...");
        dialog.show();

        if (mTencent == null) {
            mTencent = Tencent.createInstance(TencentQQConfig.QQ_APP_ID, this);
        }
        if (mTencent.isSessionValid()) {
            mTencent.logout(this);
        }
        mTencent.login(this, "all", loginListener);
    }

    /**
     * Only the two listed request codes are forwarded to the Tencent SDK, which parses the data
     * and calls loginListener. Every code, including these, still reaches the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        XLog.d(tag, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // QQ login request codes
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies token, expiry and openid from the auth JSON into mTencent only when all three are
     * non-empty. A missing key makes getString throw, and the exception is caught and printed, so
     * no partial session is stored.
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
     * Hands the profile values to the view model, whose QQ stream then reports through
     * onLoginQQResourceChanged.
     */
    private void onQQLoginCallback(String openId, String nickname, String gender, String avatar, String avatarThumb) {
        viewModel.setLoginQQArgs(openId, nickname, gender, avatar, avatarThumb);
    }

    /**
     * Refusing the privacy policy closes the login screen.
     */
    @Override
    public void onPrivacyPolicyRefuse() {
        finish();
    }

    /**
     * Base Tencent listener: it rejects null or empty responses with a message, and subclasses
     * override doComplete for the success path. Errors and cancellation dismiss the shared dialog.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            if (null == response) {
                ToastMessage.showText(LoginActivity.this, "返回为空，登陆失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (jsonResponse.length() == 0) {
                ToastMessage.showText(LoginActivity.this, "返回为空，登陆失败");
                return;
            }
            // The success message appears once authorization succeeds, before the profile fetch
            // and server login that follow in doComplete.
            ToastMessage.showText(LoginActivity.this, "登录成功");
            doComplete(jsonResponse);
        }

        /**
         * No-op by default; loginListener overrides it to continue the QQ flow.
         */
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

        @Override
        public void onWarning(int i) {

        }
    }

    @Override
    public void onPrivacyPolicyAgreed() {

    }

    private void onClickForgotPasswordItem() {
        startActivity(new Intent(this, PasswordResetActivity.class));
    }
}
