/*
 * Checks the about screen. Its version label is formatted with "1.0.0", and the update check ends
 * with the already-latest toast. The agreement link starts WebViewActivity with the type extra set
 * to "page".
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.view.View
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun showsVersionChecksForUpdateAndOpensTheAgreement() {
        loggedIn()
        val activity = start<AboutActivity>()
        // The expected text is built from the same format resource, so only the version argument
        // is really under test.
        assertEquals(activity.getString(R.string.about_version_label, "1.0.0"), activity.view<TextView>(R.id.tv_version).text.toString())

        activity.view<View>(R.id.item_check_update).performClick()
        awaitToast(activity.getString(R.string.check_new_version_last_version))

        activity.view<View>(R.id.tv_use_agreement).performClick()
        // Only the launched intent is checked; WebViewActivity is not run.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("page", page.getStringExtra("type"))
    }
}
