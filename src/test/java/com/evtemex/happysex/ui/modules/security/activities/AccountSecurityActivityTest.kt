/*
 * Drives the account-security screens through Robolectric. Each test builds an activity with
 * start, fills its fields through the shared step helpers and clicks. It then waits for a toast,
 * for the activity to finish, or for a started activity. AccountSteps.fresh runs before every
 * test. Tests that need an account call register or loggedIn before the activity is built. A
 * changed password or mobile is confirmed by a later step rather than by the toast alone: a login
 * with the new password, or a security screen showing the new number.
 */
package com.evtemex.happysex.ui.modules.security.activities

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.clickDialog
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.login
import com.evtemex.happysex.AccountSteps.register
import com.evtemex.happysex.AccountSteps.sendSms
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.ui.modules.splash.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Reset password, account security, mobile binding, password change and account cancelling. */
@RunWith(RobolectricTestRunner::class)
class AccountSecurityActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    /**
     * Builds the activity from an explicit intent and takes it through create, start and resume
     * with setup(), so its views exist and can be clicked at once. The reified type lets one
     * helper serve every screen.
     */
    private inline fun <reified A : android.app.Activity> start(): A =
        Robolectric.buildActivity(A::class.java, Intent(app, A::class.java)).setup().get()

    @Test
    fun resetPasswordBySms() {
        register(MOBILE, PASSWORD)
        val activity = start<PasswordResetActivity>()
        val code = sendSms(activity, MOBILE)
        activity.view<EditText>(R.id.et_sms_code).type(code)
        activity.view<EditText>(R.id.et_password).type("newpass1")
        activity.view<Button>(R.id.button).performClick()

        awaitToast("密码重置成功")
        assertTrue(activity.isFinishing)
        // Logging in with the new password shows that the reset reached the account, not only that
        // the success toast appeared.
        login(MOBILE, "newpass1")
    }

    @Test
    fun submitTurnsOnWhenTheSmsCodeIsTypedLast() {
        // Both screens use the same view ids, so one loop checks the same rule on each: with
        // mobile and password already filled, typing the code last must be what enables submit.
        for (activity in listOf(start<PasswordResetActivity>(), start<PhoneBindActivity>())) {
            activity.view<EditText>(R.id.et_mobile).type(MOBILE)
            activity.view<EditText>(R.id.et_password).type(PASSWORD)
            activity.view<EditText>(R.id.et_sms_code).type("123456")
            assertTrue(activity.view<Button>(R.id.button).isEnabled)
        }
    }

    @Test
    fun showsBoundMobileAndOpensItsScreens() {
        loggedIn()
        val activity = start<AccountSecurityActivity>()
        // The bound mobile arrives asynchronously, so the test idles until it shows before
        // clicking any item.
        idleUntil { activity.view<TextView>(R.id.tv_mobile).text.toString() == MOBILE }

        val opened = listOf(R.id.item_mobile, R.id.item_password, R.id.button_account_cancel).map {
            activity.view<View>(it).performClick()
            // Each click must start exactly one activity. nextStartedActivity takes it off the
            // queue, so the map collects one class name per item, in click order.
            shadowOf(activity).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(PhoneBindActivity::class.java.name, PasswordChangeActivity::class.java.name,
            AccountCancelActivity::class.java.name), opened)
    }

    @Test
    fun bindAnotherMobile() {
        loggedIn()
        val activity = start<PhoneBindActivity>()
        val button = activity.view<Button>(R.id.button)
        val code = sendSms(activity, "13900139000")
        // After the SMS step neither the code nor the password has been typed, so submit stays off
        // until both are.
        assertFalse(button.isEnabled)
        activity.view<EditText>(R.id.et_sms_code).type(code)
        activity.view<EditText>(R.id.et_password).type(PASSWORD)
        assertTrue(button.isEnabled)
        button.performClick()

        awaitToast("手机号绑定成功")
        assertTrue(activity.isFinishing)
        val security = start<AccountSecurityActivity>()
        // A new security screen showing the new number confirms that the bind reached the account.
        idleUntil { security.view<TextView>(R.id.tv_mobile).text.toString() == "13900139000" }
    }

    @Test
    fun changePasswordChecksThenChanges() {
        loggedIn()
        val activity = start<PasswordChangeActivity>()
        val current = activity.view<EditText>(R.id.et_password)
        val new = activity.view<EditText>(R.id.et_password_new)
        val submit = activity.view<Button>(R.id.button_submit)

        // Each click with a missing or bad field sets an error on the field at fault. The checks
        // come in this order: current password present, new password present, new password at
        // least 6 long ("abc12" has 5, so it fails), and new password different from the current
        // one.
        submit.performClick()
        assertEquals("请输入密码", current.error.toString())
        current.type(PASSWORD)
        // Submit is disabled with only the current password typed, yet performClick still runs its
        // listener, so the missing new password is flagged.
        assertFalse(submit.isEnabled)
        submit.performClick()
        assertEquals("请输入新密码", new.error.toString())
        new.type("abc12")
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertEquals("密码长度至少6位", new.error.toString())
        new.type(PASSWORD)
        submit.performClick()
        assertEquals("新密码与当前密码不能一致", new.error.toString())

        new.type("abc123")
        submit.performClick()
        awaitToast("密码修改成功")
        // After success the current-password field is cleared, and that empty field turns submit
        // off again.
        assertEquals("", current.text.toString())
        assertFalse(submit.isEnabled)
        // The stored login is dropped first, so the following login has to go through with the new
        // password.
        SettingHelper.removeLoginInfo(app)
        login(MOBILE, "abc123")
    }

    @Test
    fun cancelAccountLogsOutAndRestartsAtSplash() {
        loggedIn()
        val activity = start<AccountCancelActivity>()
        activity.view<Button>(R.id.button_submit).performClick()
        // clickDialog answers the confirmation dialog that the submit raises.
        clickDialog()

        awaitToast("账号注销申请提交成功")
        assertFalse(SettingHelper.isLogin(app))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // The splash screen starts as the root of a new task with the old task cleared, so back
        // cannot return to a screen of the cancelled account.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }
}
