/*
 * Drives the login screen, which offers phone-number-and-password, QQ and WeChat sign-in, each
 * gated on the agreement checkbox. Every route ends by handing arguments to LoginViewModel. Its
 * three observed results share one progress dialog, store the login info and converge on
 * onLoginCompleted, which opens MainActivity. The QQ route runs through the Tencent SDK: the
 * button click creates the shared companion Tencent instance and starts login, onActivityResult
 * forwards the SDK result to loginListener, and that listener installs the token, fetches the
 * profile and only then calls setLoginQQArgs. The WeChat route sends a request through WxProxy and
 * resumes in onNewIntent when an auth code arrives.
 */
package com.evtemex.happysex.ui.login.activities

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.ViewModelProvider

import com.evtemex.happysex.R
import com.evtemex.happysex.config.TencentQQConfig
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.dto.LoginInfo
import com.evtemex.happysex.ui.activities.PasswordResetActivity
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.PrivacyPolicyDialogFragment
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.home.activities.MainActivity
import com.evtemex.happysex.ui.listeners.UserAgreementPrivacyClickListener
import com.evtemex.happysex.ui.registration.activities.RegistrationNewActivity
import com.evtemex.happysex.ui.viewmodel.LoginViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.happysex.utils.ToastUtils
import com.evtemex.happysex.vo.Resource
import com.evtemex.happysex.vo.Status
import com.evtemex.happysex.wx.WxProxy
import com.evtemex.xlog.XLog
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.analytics.MobclickAgent

import org.apache.android.commons.lang3.StringUtils
import org.json.JSONObject

/**
 * 登录页面
 */
class LoginActivity : BaseActivity(), PrivacyPolicyDialogFragment.OnPrivacyPolicyListener {
    private lateinit var mAccountView: EditText
    private lateinit var mPasswordView: EditText
    private lateinit var mAgreementCheckBox: CheckBox
    private lateinit var tvAgreementText: TextView
    private lateinit var buttonLogin: Button
    /**
     * One progress dialog is shared by all three login routes; it is shown on LOADING or on the QQ
     * click, and dismissed on success, error and cancel paths.
     */
    private lateinit var dialog: ProgressDialog
    private lateinit var viewModel: LoginViewModel
    private lateinit var wxProxy: WxProxy

    private lateinit var ivAccountClear: View
    private lateinit var ivPasswordClear: View
    private lateinit var itemAccount: View
    private lateinit var itemPassword: View

    /**
     * Receives the QQ authorization result through onActivityResult, after BaseUiListener has
     * already rejected an empty response. It installs the token and openid on mTencent before
     * requesting the profile, an order updateUserInfo depends on because it checks isSessionValid.
     */
    private val loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            XLog.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime())
            initOpenidAndToken(values)
            updateUserInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        setupBackButton(R.drawable.ic_action_close_black)
        setupTitle()

        setMenu1Text(R.string.action_registration, { openRegister() })

        ivAccountClear = findViewById(R.id.iv_account_clear)
        ivPasswordClear = findViewById(R.id.iv_password_clear)
        buttonLogin = findViewById(R.id.button_login)
        itemAccount = findViewById(R.id.item_account)
        itemPassword = findViewById(R.id.item_password)
        mAccountView = findViewById(R.id.et_account)
        mPasswordView = findViewById(R.id.et_password)
        mAgreementCheckBox = findViewById(R.id.cb_agreement)
        tvAgreementText = findViewById(R.id.tv_agreement_text)

        ivAccountClear.setOnClickListener { onClickClearAccount() }
        ivPasswordClear.setOnClickListener { onClickClearPassword() }
        // Focus highlights the input bar and shows the clear icon only for a focused, non-blank
        // field; losing focus always hides it.
        mAccountView.setOnFocusChangeListener { _, hasFocus ->
            run {
                itemAccount.setBackgroundResource(if (hasFocus) R.drawable.input_bar_bg_active else R.drawable.input_bar_bg_normal)

                val account = mAccountView.text.toString()
                if (hasFocus) {
                    ivAccountClear.visibility =
                        if (StringUtils.isNotBlank(account)) View.VISIBLE else View.INVISIBLE
                } else {
                    ivAccountClear.visibility =
                        View.INVISIBLE
                }
            }
        }
        mPasswordView.setOnFocusChangeListener { _, hasFocus ->
            run {
                itemPassword.setBackgroundResource(if (hasFocus) R.drawable.input_bar_bg_active else R.drawable.input_bar_bg_normal)

                val password = mPasswordView.text.toString()
                if (hasFocus) {
                    ivPasswordClear.visibility =
                        if (StringUtils.isNotBlank(password)) View.VISIBLE else View.INVISIBLE
                } else {
                    ivPasswordClear.visibility =
                        View.INVISIBLE
                }
            }
        }
        // Every edit updates the clear icon and re-evaluates whether the login button may be
        // enabled.
        mAccountView.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                ivAccountClear.visibility =
                    if (StringUtils.isBlank(s.toString())) View.INVISIBLE else View.VISIBLE
                changeLoginButtonState()
            }
        })
        mPasswordView.addTextChangedListener(object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                ivPasswordClear.visibility =
                    if (StringUtils.isBlank(s.toString())) View.INVISIBLE else View.VISIBLE
                changeLoginButtonState()
            }
        })
        // Toggling the agreement also re-evaluates the button, since the checkbox is part of the
        // enable rule.
        mAgreementCheckBox.setOnCheckedChangeListener { _buttonView, _isChecked ->
            run {
                changeLoginButtonState()
            }
        }

        findViewById<View>(R.id.item_forgot_password)
            .setOnClickListener { onClickForgotPasswordItem() }
        findViewById<View>(R.id.btn_login_qq).setOnClickListener { onClickQQLoginBtn() }
        findViewById<View>(R.id.btn_login_wx).setOnClickListener { onClickWXLoginBtn() }
        buttonLogin.setOnClickListener { onClickLogin() }

        dialog = ProgressDialog(this)
        // Touches outside must not close the dialog, so it stays up until a result handler
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false)

        // The view model survives configuration changes, and observing with this activity as
        // lifecycle owner delivers results only while the screen is active, so a login in flight
        // is reported to a recreated activity.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel.loginPassword().observe(this, { this.onLoginPasswordResourceChanged(it) })
        viewModel.loginQQ().observe(this, { this.onLoginQQResourceChanged(it) })
        viewModel.loginWX().observe(this, { this.onLoginWXResourceChanged(it) })

        wxProxy = WxProxy(this)

        setAgreement()
    }

    /**
     * Builds the agreement sentence with the two file names made tappable. Each name is located in
     * the sentence with indexOf and covered over [pos, pos + length) by a
     * UserAgreementPrivacyClickListener span plus the link colour. Both names must occur in the
     * sentence string, because indexOf gives -1 otherwise and setSpan rejects a negative start.
     */
    private fun setAgreement() {
        val text = getString(R.string.login_user_agreement_privacy_text)
        val agreement = getString(R.string.user_agreement_file_name)
        val privacy = getString(R.string.user_privacy_file_name)
        val agreementLen = agreement.length
        val privacyLen = privacy.length
        val agreementPos = text.indexOf(agreement)
        val privacyPos = text.indexOf(privacy)

        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(text)
        spanBuilder.setSpan(
            UserAgreementPrivacyClickListener(this, UserAgreementPrivacyClickListener.AGREEMENT),
            agreementPos,
            agreementPos + agreementLen,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spanBuilder.setSpan(
            UserAgreementPrivacyClickListener(this, UserAgreementPrivacyClickListener.PRIVACY),
            privacyPos,
            privacyPos + privacyLen,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val colorSpan = ForegroundColorSpan(getColor(R.color.link_text_color))
        spanBuilder.setSpan(
            colorSpan,
            agreementPos,
            agreementPos + agreementLen,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            colorSpan,
            privacyPos,
            privacyPos + privacyLen,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvAgreementText.text = spanBuilder
        // LinkMovementMethod is what routes taps on the text to the clickable spans; without it
        // the spans render but never fire.
        tvAgreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * WeChat login resumes here when an intent carrying the auth code extra is delivered to this
     * existing instance, and only a non-blank code starts the view model's WeChat login. The log
     * records only whether a code arrived, not the code itself.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val wxAuthCode = intent.getStringExtra("EXTRA_PARAM_WX_AUTH_CODE")
        XLog.d(tag, "wxAuthCode received - " + StringUtils.isNotBlank(wxAuthCode))
        if (StringUtils.isNotBlank(wxAuthCode)) {
            viewModel.setLoginWXArgs(wxAuthCode)
        }
    }

    /**
     * The button is enabled only when the agreement is checked and both fields are non-blank. For
     * example, account "abc" with password "   " leaves it disabled, because isNoneBlank fails on
     * the whitespace-only password.
     */
    fun changeLoginButtonState() {
        val account = mAccountView.text.toString()
        val password = mPasswordView.text.toString()

        buttonLogin.isEnabled = mAgreementCheckBox.isChecked &&
                StringUtils.isNoneBlank(account, password)
    }

    private fun openRegister() {
        val intent = Intent(this, RegistrationNewActivity::class.java)
        startActivity(intent)
    }

    /**
     * LOADING shows the dialog, and ERROR dismisses it and toasts the message. SUCCESS dismisses
     * it and, only when data is present, stores the login info through SettingHelper, records the
     * sign-in with MobclickAgent under the route label and navigates on. A SUCCESS with null data
     * just toasts and leaves the user on this screen.
     */
    fun onLoginPasswordResourceChanged(resource: Resource<LoginInfo>?) {
        if (resource == null) {
            return
        }
        if (Status.SUCCESS === resource.status) {
            dialog.dismiss()
            if (resource.data != null) {
                val loginInfo = resource.data
                SettingHelper.setLoginInfo(loginInfo)
                MobclickAgent.onProfileSignIn("Password", loginInfo!!.uid)

                onPasswordLoginCompleted()
            } else {
                ToastUtils.showText(this, "登录失败")
            }
        } else if (Status.LOADING === resource.status) {
            dialog.setMessage(R.string.progress_message_login)
            dialog.show()
        } else if (Status.ERROR === resource.status) {
            dialog.dismiss()
            ToastUtils.showText(this, "登录失败，原因：" + resource.message)
        }
    }

    /**
     * The same result handling as the password handler, recorded for analytics under the "QQ"
     * label.
     */
    fun onLoginQQResourceChanged(resource: Resource<LoginInfo>?) {
        if (resource == null) {
            return
        }
        if (Status.SUCCESS === resource.status) {
            dialog.dismiss()
            if (resource.data != null) {
                val loginInfo = resource.data
                SettingHelper.setLoginInfo(loginInfo)
                MobclickAgent.onProfileSignIn("QQ", loginInfo!!.uid)

                onQQLoginCompleted()
            } else {
                ToastUtils.showText(this, "登录失败")
            }
        } else if (Status.LOADING === resource.status) {
            dialog.setMessage(R.string.progress_message_login)
            dialog.show()
        } else if (Status.ERROR === resource.status) {
            dialog.dismiss()
            ToastUtils.showText(this, "登录失败，原因：" + resource.message)
        }
    }

    /**
     * The same result handling as the password handler, recorded for analytics under the "WeChat"
     * label.
     */
    fun onLoginWXResourceChanged(resource: Resource<LoginInfo>?) {
        if (resource == null) {
            return
        }
        if (Status.SUCCESS === resource.status) {
            dialog.dismiss()
            if (resource.data != null) {
                val loginInfo = resource.data
                SettingHelper.setLoginInfo(loginInfo)
                MobclickAgent.onProfileSignIn("WeChat", loginInfo!!.uid)

                onLoginWXCompleted()
            } else {
                ToastUtils.showText(this, "登录失败")
            }
        } else if (Status.LOADING === resource.status) {
            dialog.setMessage(R.string.progress_message_login)
            dialog.show()
        } else if (Status.ERROR === resource.status) {
            dialog.dismiss()
            ToastUtils.showText(this, "登录失败，原因：" + resource.message)
        }
    }

    /**
     * The three per-route completion hooks all delegate to onLoginCompleted, keeping a separate
     * entry point per route.
     */
    fun onPasswordLoginCompleted() {
        onLoginCompleted()
    }

    fun onQQLoginCompleted() {
        onLoginCompleted()
    }

    fun onLoginWXCompleted() {
        onLoginCompleted()
    }

    fun onLoginCompleted() {
        val options =
            ActivityOptionsCompat.makeCustomAnimation(this, android.R.anim.fade_in, android.R.anim.fade_out)
        ActivityCompat.startActivity(this, Intent(this, MainActivity::class.java), options.toBundle())
        // Finishing after the transition removes the login screen once MainActivity is shown, so
        // back does not return here.
        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * Checks run in this order: agreement, non-empty account, account shape, then non-empty
     * password. The first failure sets an error on that field and stops. Only when all pass does
     * the view model start the password login, whose progress arrives through
     * onLoginPasswordResourceChanged.
     */
    fun onClickLogin() {
        if (!mAgreementCheckBox.isChecked) {
            ToastUtils.showTextAtCenter(this, R.string.login_user_agreement_check_tip)
            return
        }

        val accountStr = mAccountView.text.toString()
        val passwordStr = mPasswordView.text.toString()
        if (TextUtils.isEmpty(accountStr)) {
            mAccountView.error = getString(R.string.mobile_input_hint_please)
            return
        }
        // The account must be exactly 11 characters and begin with 1, so a 10-character entry or
        // one starting with 2 is rejected; the remaining characters are not inspected here.
        if (11 != accountStr.length || !accountStr.startsWith("1")) {
            mAccountView.error = "请输入正确的手机号"
            return
        }
        if (TextUtils.isEmpty(passwordStr)) {
            mPasswordView.error = getString(R.string.password_input_hint_please)
            return
        }

        viewModel.setLoginPasswordArgs(accountStr, passwordStr)
    }

    private fun onClickClearAccount() {
        // Clearing fires the text watcher, which hides the clear icon and disables the login
        // button.
        mAccountView.setText(null)
    }

    private fun onClickClearPassword() {
        mPasswordView.setText(null)
    }

    private fun onClickWXLoginBtn() {
        if (!mAgreementCheckBox.isChecked) {
            ToastUtils.showTextAtCenter(this, R.string.login_user_agreement_check_tip)
            return
        }

        // The result of the send is only logged; the auth code comes back later through
        // onNewIntent.
        val result = wxProxy.sendLoginReq()
        XLog.d(tag, "wx login result - {}", result)
    }

    /**
     * This is the second stage of QQ login, run after the token is installed. With a valid session
     * it asks the SDK for the QQ profile, and on success turns it into arguments for
     * setLoginQQArgs. Failure paths inside the listener dismiss the progress dialog started by the
     * button click, and an empty or unsuccessful response is also reported through ReportHelper.
     */
    private fun updateUserInfo() {
        if (mTencent != null && mTencent!!.isSessionValid) {
            val listener = object : IUiListener {
                override fun onError(e: UiError) {
                    dialog.dismiss()
                    ToastUtils.showText(this@LoginActivity, "获取用户信息失败")
                }

                override fun onComplete(response: Any) {
                    val values = response as JSONObject
                    if (values.length() == 0) {
                        dialog.dismiss()
                        ToastUtils.showText(this@LoginActivity, "获取用户信息失败")
                        ReportHelper.reportException("QQ登录-获取用户信息失败")
                        return
                    }
                    try {
                        XLog.d(tag, "QQ用户信息: result = $values")
                        // getString coerces a numeric ret to text, so both 0 and "0" pass; a
                        // missing, null or any other ret is treated as a failed profile fetch.
                        if (values.isNull("ret")
                            || !TextUtils.equals("0", values.getString("ret"))
                        ) {
                            dialog.dismiss()
                            ToastUtils.showText(this@LoginActivity, "获取用户信息失败")
                            ReportHelper.reportException("QQ登录-获取用户信息失败: $values")
                            return
                        }

                        val openid = mTencent!!.openId
                        // Optional fields fall back to null when absent or JSON null, instead of
                        // letting getString throw.
                        val nickname = if (values.isNull("nickname")) {
                            null
                        } else {
                            values.getString("nickname")
                        }
                        val avatarThumb = if (values.isNull("figureurl_qq_1"))
                            null
                        else
                            values.getString("figureurl_qq_1")
                        val avatar = if (values.isNull("figureurl_qq_2"))
                            null
                        else
                            values.getString("figureurl_qq_2")
                        val genderStr = if (values.isNull("gender"))
                            null
                        else
                            values.getString("gender")
                        // Gender becomes "1" or "2" when the QQ text equals the gender1 or gender2
                        // string resource; anything else, including null, stays "0".
                        var gender = "0"
                        if (getString(R.string.gender1) == genderStr) {
                            gender = "1"
                        } else if (getString(R.string.gender2) == genderStr) {
                            gender = "2"
                        }
                        onQQLoginCallback(openid, nickname, gender, avatar, avatarThumb)
                    } catch (e: Exception) {
                        // A cast or parse failure dismisses the dialog and reports the exception,
                        // with no toast.
                        dialog.dismiss()
                        ReportHelper.reportException(e)
                    }
                }

                override fun onCancel() {
                    dialog.dismiss()
                }

                override fun onWarning(i: Int) {}
            }
            // The profile request uses the QQToken that initOpenidAndToken filled in.
            val info = UserInfo(this, mTencent!!.qqToken)
            info.getUserInfo(listener)
        } else {
            ToastUtils.showText(this, "无法获取QQ用户信息")
        }
    }

    /**
     * The dialog is shown before the SDK opens and stays up until the listener chain finishes or
     * fails. The shared Tencent instance is created once with the app id and reused. An already
     * valid session is logged out first, so each click goes through a fresh authorization.
     */
    private fun onClickQQLoginBtn() {
        if (!mAgreementCheckBox.isChecked) {
            ToastUtils.showTextAtCenter(this, R.string.login_user_agreement_check_tip)
            return
        }

        dialog.setMessage("正在使用QQ登陆 ...")
        dialog.show()

        if (mTencent == null) {
            mTencent = Tencent.createInstance(TencentQQConfig.QQ_APP_ID, this)
        }
        if (mTencent!!.isSessionValid) {
            mTencent!!.logout(this)
        }
        mTencent!!.login(this, "all", loginListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        XLog.d(tag, "-->onActivityResult $requestCode resultCode=$resultCode")
        // Request codes used by the Tencent SDK for its login flows
        if (requestCode == 10102 || requestCode == 11101) {
            // The SDK parses the returned intent and calls back into loginListener, while every
            // request still reaches super afterwards.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Common QQ SDK callback: an empty JSON response counts as failure, while a non-empty one
     * toasts success and is passed to the doComplete hook that subclasses override. Error and
     * cancel both dismiss the progress dialog.
     */
    private open inner class BaseUiListener : IUiListener {
        override fun onComplete(response: Any) {
            val values = response as JSONObject
            if (values.length() == 0) {
                ToastUtils.showText(this@LoginActivity, "返回为空，登陆失败")
            } else {
                ToastUtils.showText(this@LoginActivity, "登录成功")
                doComplete(values)
            }
        }

        override fun onError(e: UiError) {
            ToastUtils.showText(this@LoginActivity, "onError: " + e.errorDetail)
            dialog.dismiss()
        }

        override fun onCancel() {
            dialog.dismiss()
        }

        override fun onWarning(i: Int) {}

        protected open fun doComplete(values: JSONObject) {}
    }

    private fun onQQLoginCallback(
        openid: String, nickname: String?, gender: String?, avatar: String?,
        avatarThumb: String?
    ) {
        // Hands the profile to the view model; its result arrives through
        // onLoginQQResourceChanged.
        viewModel.setLoginQQArgs(openid, nickname, gender, avatar, avatarThumb)
    }

    override fun onPrivacyPolicyRefuse() {
        // Declining the privacy policy closes the login screen; agreeing needs no action here.
        finish()
    }

    override fun onPrivacyPolicyAgreed() {
    }

    companion object {
        /**
         * Kept in the companion object so it outlives a single activity instance and can be
         * reached by initOpenidAndToken; it is null until the first QQ button click creates it.
         */
        var mTencent: Tencent? = null
        private const val tag = "LoginActivity"

        /**
         * Installs the access token, expiry and openid from the SDK's authorization JSON on
         * mTencent, which must already exist. A missing key makes getString throw, which is caught
         * and only printed. If any of the three values is empty, nothing is set.
         */
        fun initOpenidAndToken(jsonObject: JSONObject) {
            try {
                val token = jsonObject.getString("access_token")
                val expires = jsonObject.getString("expires_in")
                val openId = jsonObject.getString("openid")
                if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(
                        expires
                    ) && !TextUtils.isEmpty(openId)
                ) {
                    mTencent!!.setAccessToken(token, expires)
                    mTencent!!.openId = openId
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens password reset as a separate screen, leaving the login screen underneath.
     */
    private fun onClickForgotPasswordItem() {
        startActivity(
            Intent(
                this,
                PasswordResetActivity::class.java
            )
        )
    }
}
