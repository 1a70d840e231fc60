/*
 * Runs the login screen, which supports phone-and-password sign-in plus QQ and WeChat sign-in, all
 * gated by an agreement checkbox. Input is checked here and passed to LoginViewModel as arguments.
 * Its three LiveData results drive a shared progress dialog, then persist the LoginInfo through
 * SettingHelper, log an analytics sign-in and open NewMainActivity. QQ sign-in takes two SDK round
 * trips: login results come back through onActivityResult into loginListener, which stores the
 * token and openid on the shared mTencent, and then updateUserInfo fetches the profile. WeChat
 * sign-in sends a request through WxProxy and resumes when an auth code comes back to this
 * activity in onNewIntent.
 */
package com.evtemex.happysex.ui.modules.login.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.evtemex.happysex.R
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.databinding.ActivityLoginBinding
import com.evtemex.happysex.kotlin.showText
import com.evtemex.happysex.kotlin.showTextAtCenter
import com.evtemex.happysex.repository.dto.DTOLoginInfo
import com.evtemex.happysex.repository.dto.LoginWxArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.repository.vo.Status
import com.evtemex.happysex.ui.base.BaseActivity
import com.evtemex.happysex.ui.dialog.ProgressDialog
import com.evtemex.happysex.ui.listeners.UserAgreementPrivacyClickListener
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import com.evtemex.happysex.ui.modules.login.LoginInfo
import com.evtemex.happysex.ui.modules.registration.activities.RegistrationNewActivity
import com.evtemex.happysex.ui.modules.security.activities.PasswordResetActivity
import com.evtemex.happysex.ui.viewmodel.LoginViewModel
import com.evtemex.happysex.ui.widget.TextWatcherAdapter
import com.evtemex.happysex.utils.PhoneNumberUtils
import com.evtemex.happysex.wxapi.wx.WxProxy
import com.evtemex.kotlin.text.isNoneBlank
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity() {
    /**
     * The viewModels delegate scopes this to the activity, so its LiveData outlive configuration
     * changes and the observers registered in onCreate receive the latest resource again.
     */
    private val loginViewModel by viewModels<LoginViewModel>()

    private lateinit var viewBinding: ActivityLoginBinding

    /**
     * One dialog instance is shared by every login flow: each flow shows it while loading and
     * dismisses it on a result, so they share its message and visibility.
     */
    private lateinit var dialog: ProgressDialog

    private lateinit var wxProxy: WxProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityLoginBinding.inflate(layoutInflater)

        setContentView(viewBinding)

        setupBackButton(R.drawable.ic_action_close_black)
        setupTitle()

        setMenu1Text(R.string.action_registration) {
            openRegister()
        }

        viewBinding.contentView.ivAccountClear.setOnClickListener {
            onClickClearAccount()
        }
        viewBinding.contentView.ivPasswordClear.setOnClickListener {
            onClickClearPassword()
        }

        // While the field has focus, the clear icon shows only if the text is non-blank; losing
        // focus hides it and restores the normal input bar background.
        viewBinding.contentView.etAccount.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.contentView.itemAccount.setBackgroundResource(if (hasFocus) R.drawable.input_bar_bg_active else R.drawable.input_bar_bg_normal)

            val text = viewBinding.contentView.etAccount.text.toString()

            if (hasFocus) {
                viewBinding.contentView.ivAccountClear.visibility =
                    if (text.isNotBlank()) View.VISIBLE else View.INVISIBLE
            } else {
                viewBinding.contentView.ivAccountClear.visibility = View.INVISIBLE
            }

        }
        viewBinding.contentView.etPassword.setOnFocusChangeListener { _, hasFocus ->
            viewBinding.contentView.itemPassword.setBackgroundResource(if (hasFocus) R.drawable.input_bar_bg_active else R.drawable.input_bar_bg_normal)

            val text = viewBinding.contentView.etPassword.text.toString()

            if (hasFocus) {
                viewBinding.contentView.ivPasswordClear.visibility =
                    if (text.isNotBlank()) View.VISIBLE else View.INVISIBLE
            } else {
                viewBinding.contentView.ivPasswordClear.visibility = View.INVISIBLE
            }
        }

        // Each edit syncs the clear icon with the text and recomputes whether the login button is
        // enabled, so the button tracks the fields as the user types.
        viewBinding.contentView.etAccount.addTextChangedListener(object : TextWatcherAdapter() {

            override fun afterTextChanged(s: Editable) {
                viewBinding.contentView.ivAccountClear.visibility =
                    if (s.isBlank()) View.INVISIBLE else View.VISIBLE

                changeLoginButtonState()
            }
        })
        viewBinding.contentView.etPassword.addTextChangedListener(object : TextWatcherAdapter() {

            override fun afterTextChanged(s: Editable) {
                viewBinding.contentView.ivPasswordClear.visibility =
                    if (s.isBlank()) View.INVISIBLE else View.VISIBLE

                changeLoginButtonState()
            }
        })

        // Toggling the agreement re-evaluates the button as well, because being checked is one of
        // its enabling conditions.
        viewBinding.contentView.cbAgreement.setOnCheckedChangeListener { _, _ ->
            changeLoginButtonState()
        }

        viewBinding.contentView.itemForgotPassword.setOnClickListener {
            onClickForgotPasswordItem()
        }

        viewBinding.contentView.btnLoginQq.setOnClickListener {
            onClickQQLoginBtn()
        }

        viewBinding.contentView.btnLoginWx.setOnClickListener {
            onClickWXLoginBtn()
        }

        viewBinding.contentView.buttonLogin.setOnClickListener {
            onClickLogin()
        }

        // The resource handlers below all dereference this lateinit field, so it is assigned
        // before their observers are registered.
        dialog = progressDialog()

        // Each handler receives a Resource whose status picks the branch: LOADING shows the
        // dialog, SUCCESS persists and navigates, ERROR reports resource.message.
        loginViewModel.loginPassword.observe(this, ::onLoginPasswordResourceChanged)
        loginViewModel.loginQQ.observe(this, ::onLoginQQResourceChanged)
        loginViewModel.loginWx.observe(this, ::onLoginWXResourceChanged)

        wxProxy = WxProxy(this)

        setAgreement()
    }

    /**
     * Each document name is located inside the full agreement sentence with indexOf, and each span
     * covers [index, index + name length). For example, a 4-character name found at index 10 gets
     * spans over 10 until 14.
     */
    private fun setAgreement() {
        val agreementText = getString(R.string.login_user_agreement_privacy_text)

        val userAgreementName = getString(R.string.user_agreement_file_name)
        val userPrivacyName = getString(R.string.user_privacy_file_name)

        val length1 = userAgreementName.length
        val length2 = userPrivacyName.length

        val agreementText1Index = agreementText.indexOf(userAgreementName)
        val agreementText2Index = agreementText.indexOf(userPrivacyName)

        val builder = SpannableStringBuilder()

        builder.append(agreementText)

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range from becoming
        // part of the link.
        val clickListener1 = UserAgreementPrivacyClickListener(this, UserAgreementPrivacyClickListener.AGREEMENT)
        builder.setSpan(
            clickListener1,
            agreementText1Index,
            agreementText1Index + length1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickListener2 = UserAgreementPrivacyClickListener(this, UserAgreementPrivacyClickListener.PRIVACY)
        builder.setSpan(
            clickListener2,
            agreementText2Index,
            agreementText2Index + length2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val colorSpan = ForegroundColorSpan(getColor(R.color.link_text_color))

        builder.setSpan(
            colorSpan,
            agreementText1Index,
            agreementText1Index + length1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(
            colorSpan,
            agreementText2Index,
            agreementText2Index + length2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBinding.contentView.tvAgreementText.text = builder
        // LinkMovementMethod routes taps on the text to any ClickableSpan ranges in it; without it
        // the ranges would be drawn but would not react.
        viewBinding.contentView.tvAgreementText.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * WeChat authorization results reach this activity as a new intent. A missing extra means the
     * intent is unrelated and is ignored, and a blank code is logged but dropped. Only a non-blank
     * code is posted to the view model as LoginWxArgs.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val wxAuthCode = intent.getStringExtra("EXTRA_PARAM_WX_AUTH_CODE")

        if (wxAuthCode != null) {
            Log.d(tag, "wxAuthCode received")
            if (wxAuthCode.isNotBlank()) {
                loginViewModel.loginWxArgs.value = LoginWxArgs(
                    wxAuthCode
                )
            }
        }
    }

    /**
     * The button is enabled only when the agreement is checked and both the account and the
     * password pass isNoneBlank. For example, a filled account with a password of only spaces
     * leaves it disabled.
     */
    fun changeLoginButtonState() {
        val account = viewBinding.contentView.etAccount.text.toString()
        val password = viewBinding.contentView.etPassword.text.toString()

        val loginButton = viewBinding.contentView.buttonLogin

        loginButton.isEnabled =
            viewBinding.contentView.cbAgreement.isChecked && isNoneBlank(account, password)
    }

    private fun openRegister() {
        val intent = Intent(this, RegistrationNewActivity::class.java)
        startActivity(intent)
    }

    /**
     * SUCCESS with data builds a LoginInfo from uid, token and accountType, saves it, tags the
     * sign-in as "Password" and leaves the screen. SUCCESS with null data shows a failure toast
     * and stays here. Statuses other than the three handled ones are ignored.
     */
    private fun onLoginPasswordResourceChanged(resource: Resource<DTOLoginInfo>) {
        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()

                resource.data?.let {
                    SettingHelper.setLoginInfo(applicationContext, LoginInfo(it.uid, it.token, it.accountType))
                    MobclickAgent.onProfileSignIn("Password", it.uid)

                    onPasswordLoginCompleted()
                } ?: run {
                    showText(this, "登录失败")
                }
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_login)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()

                showText(this, "登录失败，原因：${resource.message}")
            }
            else -> {
            }
        }
    }

    /**
     * This follows the same shape as the password handler, but the data is already a LoginInfo, so
     * it is stored as received and tagged as "QQ".
     */
    private fun onLoginQQResourceChanged(resource: Resource<LoginInfo>) {

        when (resource.status) {
            Status.SUCCESS -> {
                dialog.dismiss()

                resource.data?.let {
                    SettingHelper.setLoginInfo(applicationContext, it)
                    MobclickAgent.onProfileSignIn("QQ", it.uid)

                    onQQLoginCompleted()
                } ?: run {
                    showText(this, "登录失败")
                }
            }
            Status.LOADING -> {
                dialog.setMessage(R.string.progress_message_login)
                dialog.show()
            }
            Status.ERROR -> {
                dialog.dismiss()

                showText(this, "登录失败，原因：${resource.message}")
            }
            else -> {
            }
        }
    }

    /**
     * Dialog handling is delegated to showProgressDialog with the resource. The lambda treats a
     * null argument as failure; otherwise it saves the info, tags the sign-in as "WeChat" and
     * completes the login.
     */
    private fun onLoginWXResourceChanged(resource: Resource<LoginInfo>) {

        showProgressDialog(R.string.progress_message_login, resource) {
            if (it == null) {
                showText(this, "登录失败")
            } else {
                SettingHelper.setLoginInfo(applicationContext, it)
                MobclickAgent.onProfileSignIn("WeChat", it.uid)
                onLoginWXCompleted()
            }
        }
    }

    /**
     * The per-provider completion hooks all end in the same navigation.
     */
    private fun onPasswordLoginCompleted() {
        onLoginCompleted()
    }

    private fun onQQLoginCompleted() {
        onLoginCompleted()
    }

    private fun onLoginWXCompleted() {
        onLoginCompleted()
    }

    /**
     * finishAfterTransition removes the login screen once the fade into NewMainActivity plays, so
     * pressing back from the main screen does not return here.
     */
    private fun onLoginCompleted() {
        val intent = Intent(this, NewMainActivity::class.java)

        val activityOptions = ActivityOptionsCompat.makeCustomAnimation(
            this, android.R.anim.fade_in, android.R.anim.fade_out
        )

        ActivityCompat.startActivity(
            this, intent, activityOptions.toBundle()
        )

        ActivityCompat.finishAfterTransition(this)
    }

    /**
     * The checks run in order: agreement, non-blank account, phone format, non-blank password. The
     * first failure stops the attempt, so at most one field error appears per tap. For example, a
     * non-blank account that fails isNotPhoneNumber flags the account, and the password is not
     * examined.
     */
    private fun onClickLogin() {

        if (!viewBinding.contentView.cbAgreement.isChecked) {
            showTextAtCenter(this, R.string.login_user_agreement_check_tip)
            return
        }

        val account = viewBinding.contentView.etAccount.text?.toString()
        val password = viewBinding.contentView.etPassword.text?.toString()

        if (account.isNullOrBlank()) {
            viewBinding.contentView.etAccount.error = getString(R.string.mobile_input_hint_please)
            return
        }

        if (PhoneNumberUtils.isNotPhoneNumber(account)) {
            viewBinding.contentView.etAccount.error = "请输入正确的手机号"
            return
        }

        if (password.isNullOrBlank()) {
            viewBinding.contentView.etPassword.error = getString(R.string.password_input_hint_please)
            return
        }

        // The outcome arrives asynchronously through onLoginPasswordResourceChanged.
        loginViewModel.loginPasswordArgs(account, password)
    }

    private fun onClickClearAccount() {
        // Clearing the field fires its text watcher, which hides the clear icon and disables the
        // login button.
        viewBinding.contentView.etAccount.setText(null)
    }

    private fun onClickClearPassword() {
        viewBinding.contentView.etPassword.setText(null)
    }

    /**
     * No progress dialog is shown on this path. The return value of sendLoginReq is only logged,
     * and the flow continues when onNewIntent receives the auth code.
     */
    private fun onClickWXLoginBtn() {

        if (!viewBinding.contentView.cbAgreement.isChecked) {
            showTextAtCenter(this, R.string.login_user_agreement_check_tip)
            return
        }

        Log.d(tag, "wx login result - ${wxProxy.sendLoginReq()}")
    }

    /**
     * This needs a valid session on mTencent, which initOpenidAndToken sets up. The profile must
     * report ret "0" and include a nickname and both avatar URLs before it goes to the view model.
     * Every failure path dismisses the dialog. On success the dialog stays up for the QQ resource
     * handler to manage.
     */
    private fun updateUserInfo() {
        if (mTencent != null && mTencent!!.isSessionValid) {
            val listener: IUiListener = object : IUiListener {
                override fun onComplete(response: Any) {
                    val result = response as JSONObject
                    val length = result.length()
                    // An empty JSON profile response is treated as a failure and is reported
                    // without attempting to parse it.
                    if (length == 0) {
                        dialog.dismiss()

                        showText(this@LoginActivity, "获取用户信息失败")

                        ReportHelper.reportException("QQ登录-获取用户信息失败")

                        return
                    }
                    try {
                        Log.d(tag, "QQ用户信息: result = $result")

                        // isNull is checked first so that a missing ret fails this test instead of
                        // throwing from getString.
                        if (!result.isNull("ret") && TextUtils.equals("0", result.getString("ret"))) {
                            val openid = mTencent!!.openId

                            val nickname =
                                if (!result.isNull("nickname")) result.getString("nickname") else null

                            val headImg1 =
                                if (!result.isNull("figureurl_qq_1")) result.getString("figureurl_qq_1") else null

                            val headImg2 =
                                if (!result.isNull("figureurl_qq_2")) result.getString("figureurl_qq_2") else null

                            val gender =
                                if (!result.isNull("gender")) result.getString("gender") else null

                            // Gender is matched against the localized gender1 and gender2 strings,
                            // giving "1" or "2". Null or any other value maps to "0".
                            val sex = when (gender) {
                                getString(R.string.gender1) -> {
                                    "1"
                                }
                                getString(R.string.gender2) -> {
                                    "2"
                                }
                                else -> {
                                    "0"
                                }
                            }

                            if (nickname == null || headImg2 == null || headImg1 == null) {
                                dialog.dismiss()
                                showText(this@LoginActivity, "获取用户信息失败")

                                ReportHelper.reportException("QQ登录-获取用户信息失败: $result")
                            } else {
                                // headImg2 is passed as the avatar and headImg1 as the
                                // avatarThumb, matching onQQLoginCallback's parameter order.
                                onQQLoginCallback(openid, nickname, sex, headImg2, headImg1)
                            }
                        } else {
                            dialog.dismiss()
                            showText(this@LoginActivity, "获取用户信息失败")

                            ReportHelper.reportException("QQ登录-获取用户信息失败: $result")
                        }
                    } catch (e: Exception) {
                        // A parsing exception dismisses the dialog and reports the exception, but
                        // shows no toast.
                        dialog.dismiss()

                        ReportHelper.reportException(e)
                    }
                }

                override fun onError(uiError: UiError) {
                    dialog.dismiss()
                    showText(this@LoginActivity, "获取用户信息失败")
                }

                override fun onCancel() {
                    dialog.dismiss()
                }

                override fun onWarning(i: Int) {
                }
            }

            // The profile request reuses the QQToken held by the shared Tencent instance, so it
            // reflects whatever token initOpenidAndToken last applied.
            UserInfo(this, mTencent!!.qqToken).getUserInfo(listener)
        } else {
            showText(this, "无法获取QQ用户信息")
        }
    }

    /**
     * After the agreement gate, the dialog is shown and the shared Tencent instance is created on
     * first use. Any still-valid session is logged out so each tap goes through a fresh
     * authorization with scope "all". The result reaches loginListener via onActivityResult.
     */
    private fun onClickQQLoginBtn() {
        if (!viewBinding.contentView.cbAgreement.isChecked) {
            showTextAtCenter(this, R.string.login_user_agreement_check_tip)
            return
        }

        dialog.setMessage("正在使用QQ登陆 ...")
        dialog.show()

        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this)
        }

        if (mTencent!!.isSessionValid) {
            mTencent!!.logout(this)
        }

        mTencent!!.login(this, "all", loginListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(tag, "-->onActivityResult $requestCode resultCode=$resultCode")
        // Request codes used by the QQ SDK for its login flow
        if (requestCode == 10102 || requestCode == 11101) {
            // Passing loginListener here is what makes the BaseUiListener callbacks fire for the
            // login started in onClickQQLoginBtn; super is still called for every request code.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun onQQLoginCallback(
        openId: String,
        nickname: String,
        gender: String,
        avatar: String,
        avatarThumb: String
    ) {
        // The server login result returns through the loginQQ observer.
        loginViewModel.loginQQArgs(openId, nickname, gender, avatar, avatarThumb)
    }

    private fun onClickForgotPasswordItem() {
        startActivity(
            Intent(this, PasswordResetActivity::class.java)
        )
    }

    /**
     * The order matters: the token and openid must be applied before updateUserInfo, because that
     * method requires isSessionValid on the same instance.
     */
    private val loginListener: IUiListener = object : BaseUiListener() {
        override fun doComplete(values: JSONObject) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK: " + System.currentTimeMillis())
            initOpenidAndToken(values)
            updateUserInfo()
        }
    }

    /**
     * onComplete casts the SDK response to JSONObject. An empty object ends the flow with a toast,
     * while a non-empty one shows a success toast before the profile is even fetched, then calls
     * doComplete. onError shows the SDK's errorDetail and dismisses the dialog.
     */
    private open inner class BaseUiListener : IUiListener {
        override fun onComplete(response: Any) {
            val values = response as JSONObject

            if (values.length() == 0) {
                showText(this@LoginActivity, "返回为空，登陆失败")

                return
            }

            showText(this@LoginActivity, "登录成功")

            doComplete(values)
        }

        protected open fun doComplete(values: JSONObject) {}

        override fun onError(e: UiError) {
            showText(this@LoginActivity, "onError: " + e.errorDetail)
            dialog.dismiss()
        }

        override fun onCancel() {
            dialog.dismiss()
        }

        override fun onWarning(i: Int) {}
    }

    companion object {
        private const val tag = "LoginActivity"

        /**
         * It is held in the companion, so it is shared by every instance and survives activity
         * recreation. It is created lazily on the first QQ tap, and the !! dereferences elsewhere
         * rely on that having happened.
         */
        var mTencent: Tencent? = null

        /**
         * getString throws when a key is missing; the catch prints the error and leaves mTencent
         * untouched. The three values are applied only when all are non-blank. For example, a
         * blank openid applies nothing, so the session stays invalid and updateUserInfo takes its
         * cannot-get-info branch.
         */
        fun initOpenidAndToken(jsonObject: JSONObject) {
            try {
                val token = jsonObject.getString("access_token")
                val expires = jsonObject.getString("expires_in")
                val openId = jsonObject.getString("openid")

                if (token.isNotBlank() && expires.isNotBlank() && openId.isNotBlank()) {
                    mTencent!!.setAccessToken(token, expires);
                    mTencent!!.openId = openId
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
