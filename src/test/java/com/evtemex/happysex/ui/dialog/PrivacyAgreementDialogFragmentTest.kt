/*
 * Opens SplashActivity on a fresh start and finds the single PrivacyAgreementDialogFragment it
 * shows. For each document name in the dialog text, it checks that one colour span in the link
 * colour covers exactly that name. It also checks that the name's click span starts an activity
 * whose value extra contains the document's page.
 */
package com.evtemex.happysex.ui.dialog

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.splash.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent dialog of a first start: both document names are coloured links to their pages. */
@RunWith(RobolectricTestRunner::class)
class PrivacyAgreementDialogFragmentTest {
    @Test
    fun bothDocumentNamesAreColouredLinksToTheirPages() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup().get()
        // Runs the posted transaction that shows the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the dialog is missing or shown more than once.
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialogFragment>().single()
        val view = dialog.requireView().findViewById<TextView>(R.id.tv_text)!!
        val text = view.text as Spanned
        // Drops activities started during startup, so each nextStartedActivity below is the one
        // the click opened.
        shadowOf(splash).clearNextStartedActivities()

        for ((name, page) in listOf(R.string.user_agreement_file_name to "use-agreement", R.string.user_privacy_file_name to "privacy-agreement")) {
            // The first occurrence of the name; end is the exclusive end of its span.
            val start = text.indexOf(splash.getString(name))
            val end = start + splash.getString(name).length
            val colour = text.getSpans(start, end, ForegroundColorSpan::class.java).single()
            assertEquals(start to end, text.getSpanStart(colour) to text.getSpanEnd(colour))
            assertEquals(splash.getColor(R.color.link_text_color), colour.foregroundColor)
            // Calls the span's onClick directly instead of tapping the text.
            text.getSpans(start, end, ClickableSpan::class.java).single().onClick(view)
            val opened = shadowOf(splash).nextStartedActivity
            assertTrue(opened.getStringExtra("value")!!.contains(page))
        }
    }
}
