/*
 * Checks in as a logged-in user on CheckInActivity and verifies the reward shown. It then checks
 * that a freshly started CheckInActivity also hides the button, so the done state comes from what
 * is loaded, not from the first instance.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.view.View
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.loaded
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckInActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun checkInShowsRewardAndStaysDoneForTheDay() {
        loggedIn()
        val activity = start<CheckInActivity>()
        val button = activity.view<View>(R.id.btn_check_in)
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        // loaded() waits until the latest dialog is closed, so the views are read only after the
        // check-in request ends.
        loaded()
        assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(View.VISIBLE, activity.view<View>(R.id.ll_checkin).visibility)
        // The reward of 5 appears both through the format string and as the plain value in
        // tv_sys_val.
        assertEquals(activity.getString(R.string.check_in_reward_val_format, 5),
            activity.view<TextView>(R.id.tv_reward_val).text.toString())
        assertEquals("5", activity.view<TextView>(R.id.tv_sys_val).text.toString())

        assertEquals(View.INVISIBLE, start<CheckInActivity>().view<View>(R.id.btn_check_in).visibility)
    }
}
