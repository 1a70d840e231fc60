/*
 * Robolectric tests for the two-step registration. The first step takes an avatar, a nickname and
 * a height. The button validates them, and a confirm dialog leads to the mobile step. That step
 * validates the mobile number, SMS code and password, each refused case showing its own toast.
 * Other tests cover the full `register` flow, survival of the mobile step across activity
 * recreation, and the SMS button countdown. One test checks that the avatar camera opens without
 * storage permission.
 */
package com.evtemex.happysex.ui.modules.registration.activities

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.answerAsAndroid13
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.clickDialog
import com.evtemex.happysex.AccountSteps.fillUserInfo
import com.evtemex.happysex.AccountSteps.fragment
import com.evtemex.happysex.AccountSteps.register
import com.evtemex.happysex.AccountSteps.sendSms
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.registration.fragments.RegistrationMobileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegistrationNewActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    /**
     * Starts the screen at its first step with no extras.
     */
    private fun start() = Robolectric.buildActivity(RegistrationNewActivity::class.java,
        Intent(app, RegistrationNewActivity::class.java)).setup().get()

    @Test
    fun registerSaysSoAndReturnsToLogin() {
        val activity = register(MOBILE, PASSWORD)

        assertEquals("注册成功", toast())
        // A finished registration ends the activity, which returns to the login screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun mobileStepSurvivesRecreation() {
        // The controller is kept so the activity can be recreated in the middle of the flow.
        val controller = Robolectric.buildActivity(RegistrationNewActivity::class.java,
            Intent(app, RegistrationNewActivity::class.java)).setup()
        fillUserInfo(controller.get(), nickname = "Tester", height = "170")
        controller.get().view<Button>(R.id.button).performClick()
        // The confirm dialog after the info step is what moves the flow on to the mobile step.
        clickDialog()

        // All later lookups use the new instance, so they work only if the mobile step and its
        // fields were restored.
        val activity = controller.recreate().get()
        // `sendSms` returns the code, which is typed straight into the code field.
        activity.view<EditText>(R.id.et_sms_code).type(sendSms(activity, MOBILE))
        activity.view<EditText>(R.id.et_password).type(PASSWORD)
        activity.view<Button>(R.id.button).performClick()
        awaitToast("注册成功")
    }

    @Test
    fun avatarCameraOpensWithoutTheStoragePermissionThatAndroid13NeverGrants() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = start()
        activity.view<View>(R.id.iv_avatar).performClick()
        chooseDialogItem(0)
        answerAsAndroid13(activity)
        // The camera intent must be started even though storage is denied; the safe call makes a
        // missing start fail as a mismatch against null.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }

    @Test
    fun userInfoChecks() {
        val activity = start()
        val submit = activity.view<Button>(R.id.button)
        submit.performClick()
        // With nothing filled in, the missing avatar is the first thing reported.
        assertEquals("请上传头像", toast())

        // A nickname of one space counts as empty.
        fillUserInfo(activity, nickname = " ", height = "170")
        submit.performClick()
        assertEquals("请填写昵称", toast())

        activity.view<EditText>(R.id.et_nickname).type("Tester")
        // Heights 0, 49 and 401 are refused. 400 passes here and 50 passes in the next test, so
        // these checks accept 50 to 400, and 0 gets its own message.
        for ((height, message) in listOf("0" to "请填写身高", "49" to "请填写正确的身高", "401" to "请填写正确的身高")) {
            activity.view<EditText>(R.id.et_body_height).type(height)
            submit.performClick()
            assertEquals(message, toast())
        }

        activity.view<EditText>(R.id.et_body_height).type("400")
        submit.performClick()
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        clickDialog()
        // This lookup is the check that the mobile step is now shown.
        activity.fragment<RegistrationMobileFragment>()
    }

    @Test
    fun mobileStepChecksAndSmsCountdown() {
        val activity = start()
        fillUserInfo(activity, nickname = "Tester", height = "50")
        activity.view<Button>(R.id.button).performClick()
        clickDialog()
        val submit = activity.view<Button>(R.id.button)

        // An 11-digit number that starts with 2 is refused by the SMS button before any request is
        // made.
        activity.view<EditText>(R.id.et_mobile).type("23800138000")
        activity.view<Button>(R.id.v_get_sms).performClick()
        assertEquals("请输入正确的手机号码", toast())

        // Each triple is (mobile, SMS code, password) with the toast expected on submit, checked
        // in order. It goes from empty fields to a 10-digit number, then empty and 11-digit codes,
        // then a 6-digit code with no password, and ends with a long password.
        val checks = listOf(
            Triple("", "", "") to "请填写手机号",
            Triple("1380013800", "", "") to "请填写正确的手机号",
            Triple(MOBILE, "", "") to "请填写正确的短信验证码",
            Triple(MOBILE, "12345678901", "") to "请填写正确的短信验证码",
            Triple(MOBILE, "123456", "") to "请填写密码",
            Triple(MOBILE, "123456", "a".repeat(17)) to "密码长度不能超过18位",
        )
        for ((input, message) in checks) {
            activity.view<EditText>(R.id.et_mobile).type(input.first)
            activity.view<EditText>(R.id.et_sms_code).type(input.second)
            activity.view<EditText>(R.id.et_password).type(input.third)
            submit.performClick()
            assertEquals(message, toast())
        }

        sendSms(activity, MOBILE)
        val getSms = activity.view<Button>(R.id.v_get_sms)
        // While counting down, the button is not clickable and its text matches the
        // seconds-remaining pattern.
        assertFalse(getSms.isClickable)
        assertTrue(Regex("\\d+秒后再试").matches(getSms.text))
        // Advancing the main looper by 61 s runs out the countdown, and the button returns to its
        // original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(getSms.isClickable)
        assertEquals("获取短信验证码", getSms.text.toString())
        assertFalse(activity.isFinishing)
    }
}
