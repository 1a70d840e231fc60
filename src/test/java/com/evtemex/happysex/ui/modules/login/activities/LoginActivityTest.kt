/*
 * Tests the login screen through Robolectric. A registered mobile and password log in, store login
 * info with a user id and start NewMainActivity. The button and input checks refuse bad input in a
 * fixed order, and a wrong password is refused. An auth code returned through WXEntryActivity
 * reaches the already open LoginActivity as a new intent. Each test starts from
 * AccountSteps.fresh(), and every refused path ends with SettingHelper.isLogin returning false.
 */
package com.evtemex.happysex.ui.modules.login.activities

import android.content.Intent
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.login
import com.evtemex.happysex.AccountSteps.register
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import com.evtemex.happysex.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun logInWithMobileAndPasswordStoresLoginAndOpensMain() {
        register(MOBILE, PASSWORD)
        val activity = login(MOBILE, PASSWORD)

        // getLoginInfo must return stored info with a non-blank uid; the !! throws if nothing was
        // stored.
        assertTrue(SettingHelper.getLoginInfo(app)!!.uid.isNotBlank())
        assertEquals(NewMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginButtonAndInputChecks() {
        // Built directly, not through the login step, so each check is driven by hand; setup()
        // takes it through create, start and resume.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        val button = activity.view<Button>(R.id.button_login)
        val account = activity.view<EditText>(R.id.et_account)
        val password = activity.view<EditText>(R.id.et_password)
        val agreement = activity.view<CheckBox>(R.id.cb_agreement)

        account.type(MOBILE)
        password.type(PASSWORD)
        // With the agreement unchecked the button is disabled, yet performClick still calls its
        // listener, which answers with the agreement tip toast.
        assertFalse(button.isEnabled)
        button.performClick()
        assertEquals(app.getString(R.string.login_user_agreement_check_tip), toast())

        agreement.isChecked = true
        assertTrue(button.isEnabled)
        // A blank account disables the button again; the click still reaches the checks and sets
        // an error on the account field.
        account.type(" ")
        assertFalse(button.isEnabled)
        button.performClick()
        assertEquals(app.getString(R.string.mobile_input_hint_please), account.error.toString())

        account.type("23800138000")
        // A number of the right length that fails the format check gets its own error text,
        // distinct from the empty-field hint.
        button.performClick()
        assertEquals("请输入正确的手机号", account.error.toString())

        account.type(MOBILE)
        // With a valid account, an empty password is the next check. After all these refusals no
        // activity was started and no login was stored.
        password.type("")
        button.performClick()
        assertEquals(app.getString(R.string.password_input_hint_please), password.error.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(SettingHelper.isLogin(app))
    }

    @Test
    fun wrongPasswordIsRefused() {
        register(MOBILE, PASSWORD)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        activity.view<CheckBox>(R.id.cb_agreement).isChecked = true
        activity.view<EditText>(R.id.et_account).type(MOBILE)
        activity.view<EditText>(R.id.et_password).type("wrong-one")
        activity.view<Button>(R.id.button_login).performClick()

        // Awaited rather than read at once, because the refusal only shows after the backend
        // replies.
        awaitToast("登录失败")
        assertFalse(SettingHelper.isLogin(app))
    }

    @Test
    fun weChatAuthCodeComesBackThroughEntryActivityToLogin() {
        // Kept as a controller, not an activity, so newIntent can later deliver the handed-on
        // intent to this same instance.
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup()
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, Intent(app, WXEntryActivity::class.java)).setup().get()
        // A successful auth response with a code is what the entry activity must pass on in a new
        // intent.
        entry.onResp(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx-code" })

        val handedOn = shadowOf(entry).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, handedOn.component!!.className)
        assertEquals("wx-code", handedOn.getStringExtra(Intents.EXTRA_PARAM_WX_AUTH_CODE))
        // The entry activity finishes itself once it has handed the code on.
        assertTrue(entry.isFinishing)

        // The stand-in backend refuses WeChat codes, as it does every outside sign-in; the refusal
        // is shown.
        login.newIntent(handedOn)
        idleUntil { toast() != null }
        assertFalse(SettingHelper.isLogin(app))
    }
}
