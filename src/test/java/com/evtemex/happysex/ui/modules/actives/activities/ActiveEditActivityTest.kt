/*
 * Tests posting an active. Published posts show up in MyActivesActivity, empty posts and a seventh
 * photo are refused with toasts, and back asks for confirmation before closing. Each test starts
 * from AccountSteps.fresh() and logs in first.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.clickDialog
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.count
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.list
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.pickPhotos
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.publish
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActiveEditActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun publishedTextAndPhotosShowInMyActives() {
        loggedIn()
        // publish returns the activity, which must already be finishing once the post is made.
        assertTrue(publish("第一条").isFinishing)
        publish("有图", photos = 2)

        val mine = start<MyActivesActivity>()
        // Waits until both rows are listed. Their order is not asserted, hence the set comparison
        // below.
        idleUntil { count(mine) == 2 }
        val texts = (0..1).map { row(list(mine), it).findViewById<TextView>(R.id.tv_description)!!.text.toString() }
        assertEquals(setOf("第一条", "有图"), texts.toSet())
    }

    @Test
    fun nothingToPostIsRefusedAndPhotosStopAtSix() {
        loggedIn()
        val edit = start<ActiveEditActivity>()
        // Submits with no text and no photos.
        edit.view<View>(R.id.action_text_menu_1).performClick()
        // The city loads beside these checks and may toast too: look among all shown toasts.
        assertTrue(ShadowToast.showedToast(app.getString(R.string.error_msg_active_no_publish_content)))
        assertFalse(edit.isFinishing)

        edit.view<View>(R.id.iv_pick_photo).performClick()
        pickPhotos(edit, 4)
        edit.view<View>(R.id.iv_pick_photo).performClick()
        // Two picks of four give eight photos, of which only six are kept.
        pickPhotos(edit, 4)
        assertEquals(6, edit.view<GridLayout>(R.id.gl_photos).childCount)
        edit.view<View>(R.id.iv_pick_photo).performClick()
        // A seventh photo is refused with a toast and the grid stays at six.
        pickPhotos(edit, 1)
        assertTrue(ShadowToast.showedToast("最多只能发布6张图片"))
        assertEquals(6, edit.view<GridLayout>(R.id.gl_photos).childCount)
    }

    @Test
    fun backAsksBeforeDroppingTheEdit() {
        loggedIn()
        val edit = start<ActiveEditActivity>()
        edit.view<View>(R.id.action_back).performClick()
        // The cast fails the test if the latest dialog is not an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertFalse(edit.isFinishing)
        // Confirming the dialog finishes the activity.
        clickDialog()
        assertTrue(edit.isFinishing)
    }
}
