/*
 * Checks the group-hi dialog that the main screen shows at startup. The test sets up two users and
 * opens the main screen, then waits for the dialog's view. It asserts that only the first of two
 * slots is filled, and that the send button leads to the confirmation toast.
 */
package com.evtemex.happysex.ui.modules.home.activities

import android.view.View
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.dialog.HiGroupDialogFragment
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
import com.evtemex.happysex.ui.modules.home.HomeSteps.main
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The group hi the main screen offers a woman: the men she has not met yet. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityHiGroupTest {
    @Test
    fun groupHiShowsTheOtherGenderAndSaysHi() {
        fresh()
        twoUsers()
        val activity = main()
        // The dialog is added after startup, so the test waits until its view exists before
        // reading it.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("dialog_hi_group")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog_hi_group") as HiGroupDialogFragment
        val slots = listOf(R.id.item_1, R.id.item_2).map { dialog.requireView().findViewById<View>(it)!!.visibility }
        // Only one other user exists, so the first slot is visible and the second is INVISIBLE,
        // keeping its layout space.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), slots)

        dialog.requireView().findViewById<View>(R.id.dialog_button_1)!!.performClick()
        // Sending the hi must end with this confirmation toast.
        awaitToast("打招呼已发出")
    }
}
