/*
 * Completes the required profile info after login. ComplementInfoActivity refuses a blank nickname
 * and an out-of-range body height with toasts. It saves valid input, finishes, and starts
 * NewMainActivity. Nickname is checked before height, so each bad value is tried with every
 * earlier field valid.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.widget.EditText
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComplementInfoActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun heightMustBeFrom50To400AndNicknameSetThenOpensMain() {
        loggedIn()
        val activity = start<ComplementInfoActivity>()
        val nickname = activity.view<EditText>(R.id.et_nickname)
        val height = activity.view<EditText>(R.id.et_body_height)
        val submit = activity.view<android.view.View>(R.id.button)

        // A lone space is refused just as an empty nickname would be.
        nickname.type(" ")
        submit.performClick()
        assertEquals("请填写昵称", toast())

        nickname.type("Lin")
        // 49 and 401 lie just outside the range and are refused, while 400 is accepted below, so
        // the upper limit is inclusive.
        for (wrong in listOf("49", "401")) {
            height.type(wrong)
            submit.performClick()
            assertEquals("请填写正确的身高", toast())
        }
        height.type("400")
        submit.performClick()
        awaitToast("信息保存成功")
        // The success toast comes first; the screen then finishes, and the main screen is the
        // activity it started.
        idleUntil { activity.isFinishing }
        assertEquals(NewMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
