/*
 * Starts the app the way the launcher does and checks the privacy-consent dialog that the splash
 * screen shows first. launch resolves the package's launch intent, asserts that it names
 * SplashActivity, builds that activity and idles the main looper so the dialog fragment is
 * attached. consentDialog then finds the dialog by its tag. Button 0 refuses and finishes without
 * storing consent. Back leaves the dialog up. Button 1 stores consent and moves on to login after
 * a delay.
 */
package com.evtemex.happysex.ui.modules.splash.activities

import android.app.Application
import android.os.Looper
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.ui.modules.login.activities.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * First start: the launcher that the manifest names asks for consent before anything else.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Fragment transactions run on the main looper, so without this idle the dialog would not
        // be found yet.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun consentDialog(activity: SplashActivity) = activity.supportFragmentManager
        .findFragmentByTag("dialog_privacy_agreement_request") as DialogFragment?

    @Test
    fun refusingConsentClosesTheApp() {
        val activity = launch()
        val dialog = consentDialog(activity)!!
        dialog.requireView().requireViewById<Button>(R.id.button_0).performClick()

        assertTrue(activity.isFinishing)
        assertFalse(SettingHelper.hasAgreePrivacyAgreement(app))
    }

    @Test
    fun backKeepsTheConsentDialog() {
        val activity = launch()
        consentDialog(activity)!!.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up again after idling, so a dismissal would show up either as a
        // missing fragment or as a dialog that is no longer showing.
        assertTrue(consentDialog(activity)!!.requireDialog().isShowing)
    }

    @Test
    fun agreeingStoresConsentAndOpensLoginThenIsRemembered() {
        val activity = launch()
        consentDialog(activity)!!.requireView().requireViewById<Button>(R.id.button_1).performClick()
        assertTrue(SettingHelper.hasAgreePrivacyAgreement(app))

        // The login screen is started after a delay, and idling two seconds of looper time lets it
        // fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)

        // A second launch after agreeing shows no dialog, because the stored consent is checked.
        assertNull(consentDialog(launch()))
    }
}
