/*
 * Drives FeedbackActivity and ReportActivity through their text checks. Each submit first
 * validates the text, and a refusal shows a toast and keeps the screen open. Only valid text is
 * sent, after which a success toast appears and the screen finishes. ReportActivity is given an
 * existing user's id and a nickname in its intent, and the nickname is shown on the screen.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Feedback and report: both refuse blank text and text over 250 characters. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun feedbackIsCheckedThenSent() {
        loggedIn()
        val activity = start<FeedbackActivity>()
        val text = activity.view<EditText>(R.id.et_feedback)
        val submit = activity.view<View>(R.id.button_submit)

        // Whitespace alone is refused as blank, with the same toast as missing text.
        text.type("   ")
        submit.performClick()
        // Refusals are read at once with toast(), while success is waited for with awaitToast, so
        // the refusals must happen within the click itself.
        assertEquals("请填写反馈/意见内容", toast())
        // 251 characters is one over the limit, and the 250 below is accepted, so the limit of 250
        // is inclusive.
        text.type("x".repeat(251))
        submit.performClick()
        assertEquals("填写内容不能超过250个字", toast())
        assertFalse(activity.isFinishing)

        text.type("x".repeat(250))
        submit.performClick()
        awaitToast("提交成功")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reportIsCheckedThenSent() {
        val other = user(OTHER)
        user(MOBILE)
        val activity = start<ReportActivity>(Intent(app, ReportActivity::class.java)
            .putExtra("userId", other).putExtra("nickname", "Tester"))
        assertEquals("Tester", activity.view<TextView>(R.id.tv_report_user_nickname).text.toString())
        val text = activity.view<EditText>(R.id.et_text)
        val submit = activity.view<View>(R.id.button_submit)

        text.type("")
        submit.performClick()
        assertEquals("请填写举报描述", toast())
        // The report check uses the same bound of 250 as feedback, with its own message.
        text.type("y".repeat(251))
        submit.performClick()
        assertEquals("描述内容不能超过250个字", toast())

        text.type("spam")
        submit.performClick()
        awaitToast("举报提交成功")
        assertTrue(activity.isFinishing)
    }
}
