/*
 * Checks the settings screens. Logging out after the dialog clears the stored login and starts
 * SplashActivity. The sound, vibration and do-not-disturb switches write through to SettingHelper
 * at once, and a newly started screen shows them checked the same way.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.clickDialog
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.splash.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun logOutClearsTheLoginAndRestartsAtSplash() {
        loggedIn()
        val activity = start<SettingsActivity>()
        activity.view<View>(R.id.item_logout).performClick()
        clickDialog()
        // The login is waited on rather than asserted at once, since clearing it may finish after
        // the click returns.
        idleUntil { !SettingHelper.isLogin(app) }
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun soundVibrationAndDoNotDisturbSwitchesAreKept() {
        loggedIn()
        start<SettingsNotificationActivity>().apply {
            // Setting isChecked in code calls the switch's change listener whenever the state
            // changes, so the stored value can be checked right after without a tap.
            view<SwitchCompat>(R.id.sc_play_sound).isChecked = false
            view<SwitchCompat>(R.id.sc_play_vibrate).isChecked = true
        }
        assertFalse(SettingHelper.getNotificationPlaySound(app))
        assertTrue(SettingHelper.getNotificationPlayVibrate(app))
        // A freshly started screen must read the saved value back rather than show a default.
        assertFalse(start<SettingsNotificationActivity>().view<SwitchCompat>(R.id.sc_play_sound).isChecked)

        start<NoDisturbActivity>().view<SwitchCompat>(R.id.sc_disturb).isChecked = true
        assertTrue(SettingHelper.isSilence(app))
        assertTrue(start<NoDisturbActivity>().view<SwitchCompat>(R.id.sc_disturb).isChecked)
    }
}
