/*
 * Shared helpers for main-screen tests. main starts NewMainActivity through its lifecycle and runs
 * pending main-thread work. page then finds a tab's fragment anywhere in the fragment tree the
 * pagers have built.
 */
package com.evtemex.happysex.ui.modules.home

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps the main-screen tests share. */
object HomeSteps {
    /** The main screen as the splash opens it for a logged-in user. */
    fun main(): NewMainActivity {
        // setup takes the activity through create, start and resume before it is returned.
        val activity = Robolectric.buildActivity(NewMainActivity::class.java,
            Intent(app, NewMainActivity::class.java)).setup().get()
        // Runs the tasks queued during startup, so the screen's initial work is done before a test
        // inspects it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The page [F] of a tab, looked up among the pages the pagers have made. */
    inline fun <reified F : Fragment> FragmentActivity.page(): F =
        pages(supportFragmentManager.fragments).filterIsInstance<F>().single()

    /**
     * Depth-first flattening: each fragment is followed by its children. For example, a host A
     * with pages P1 and P2 gives [A, P1, P2]. page calls single, so exactly one instance of the
     * type must exist, or it throws.
     */
    fun pages(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { pages(it.childFragmentManager.fragments) }
}
