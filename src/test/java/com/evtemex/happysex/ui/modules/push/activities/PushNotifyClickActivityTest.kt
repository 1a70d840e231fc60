/*
 * Robolectric test that opening the push-click activity with an empty JSON body starts the main
 * screen.
 */
package com.evtemex.happysex.ui.modules.push.activities

import android.content.Intent
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotifyClickActivityTest {
    @Test
    fun aTappedPushOpensTheMainScreen() {
        val intent = Intent(app, PushNotifyClickActivity::class.java).putExtra("body", "{}")
        val activity = Robolectric.buildActivity(PushNotifyClickActivity::class.java, intent).setup().get()
        // `nextStartedActivity` is null when nothing was started, so the `!!` turns a missing
        // start into a failure.
        assertEquals(NewMainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
