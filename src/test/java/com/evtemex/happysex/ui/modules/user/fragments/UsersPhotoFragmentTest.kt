/*
 * Checks the photo users grid on the main screen's actives tab. OTHER uploads a public photo, and
 * then MOBILE's main screen lists exactly that one user. Tapping the user asks for VIP, because
 * the viewer is a man who is not VIP.
 */
package com.evtemex.happysex.ui.modules.user.fragments

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.uploadPublicPhotos
import com.evtemex.happysex.ui.modules.home.HomeSteps.main
import com.evtemex.happysex.ui.modules.home.HomeSteps.page
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.user
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The photo users grid of the main screen's actives tab. */
@RunWith(RobolectricTestRunner::class)
class UsersPhotoFragmentTest {
    @Test
    fun usersWithPublicPhotosAreListedAndATapAsksAManForVip() {
        fresh()
        user(OTHER)
        // Called while OTHER is the current user, so this user is the one with a public photo.
        uploadPublicPhotos("public-1.png")
        user(MOBILE)
        val activity = main()
        val list = activity.page<UsersPhotoFragment>().view<RecyclerView>(R.id.recyclerView)
        // The grid fills asynchronously, so the test waits for its single row before reading it.
        idleUntil { list.adapter!!.itemCount == 1 }
        val item = row(list, 0)
        assertEquals("Tester", item.findViewById<TextView>(R.id.tv_nickname)!!.text.toString())

        item.performClick()
        // The prompt is attached asynchronously, so the test waits for its tag instead of checking
        // once.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PromptBuyVipDialog") != null }
    }
}
