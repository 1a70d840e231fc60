/*
 * Checks that MyApplication's isUiTop follows an activity's visible lifecycle: false before any
 * activity exists, true after setup, and false once the activity is paused and stopped.
 */
package com.evtemex.happysex

import com.evtemex.happysex.ui.modules.splash.activities.SplashActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyApplicationTest {
    @Test
    fun uiIsOnTopOnlyWhileAnActivityIsStarted() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        assertFalse(app.isUiTop)

        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(app.isUiTop)

        // The flag is only checked after both pause and stop, not between them.
        controller.pause().stop()
        assertFalse(app.isUiTop)
    }
}
