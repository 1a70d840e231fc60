package com.evtemex.happysex.ui.modules.home

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the main-screen tests share. */
object HomeSteps {
    /** The main screen as the splash opens it for a logged-in user. */
    fun main(): NewMainActivity {
        val activity = Robolectric.buildActivity(NewMainActivity::class.java,
            Intent(app, NewMainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The page [F] of a tab, looked up among the pages the pagers have made. */
    inline fun <reified F : Fragment> FragmentActivity.page(): F =
        pages(supportFragmentManager.fragments).filterIsInstance<F>().single()

    fun pages(fragments: List<Fragment>): List<Fragment> =
        fragments + fragments.flatMap { pages(it.childFragmentManager.fragments) }

    /** Picks [index] in the latest list dialog, whichever AlertDialog class shows it. */
    fun chooseItem(index: Int) {
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is android.app.AlertDialog -> dialog.listView.performItemClick(null, index, index.toLong())
            is androidx.appcompat.app.AlertDialog -> dialog.listView.performItemClick(null, index, index.toLong())
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
