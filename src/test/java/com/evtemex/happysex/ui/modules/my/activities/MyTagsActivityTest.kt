/*
 * Robolectric test for choosing profile tags. It clears every selected chip and checks that saving
 * with none gives a toast. It then selects chips 0 to 3 and expects the fourth to be refused, with
 * a limit of three. After saving, the names of the first three chips must appear on the profile
 * screen, joined in chip order.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.view.View
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.google.android.flexbox.FlexboxLayout
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyTagsActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun oneToThreeTagsAreSavedAndShownOnMyInfo() {
        loggedIn()
        val activity = start<MyTagsActivity>()
        // The tag list and my info load apart; both are in once the saved tags are applied.
        val settled = System.currentTimeMillis() + 1500
        // Idles for a fixed 1.5 s of wall-clock time, because there is no single view state that
        // marks both loads as finished.
        idleUntil { System.currentTimeMillis() > settled }
        val chips = activity.view<FlexboxLayout>(R.id.flexbox)
        val done = activity.view<View>(R.id.action_text_menu_1)
        (0 until chips.childCount).forEach { i -> chips.getChildAt(i).takeIf { it.isSelected }?.performClick() }

        // Every chip is unselected at this point, so saving must be refused.
        done.performClick()
        assertEquals("至少选择一个标签", toast())

        (0..3).forEach { chips.getChildAt(it).performClick() }
        // Four taps with a limit of three: the fourth shows the count tip formatted with 3 and
        // leaves chip 3 unselected.
        assertEquals(activity.getString(R.string.tag_select_count_tip, 3), toast())
        assertFalse(chips.getChildAt(3).isSelected)

        done.performClick()
        awaitToast("修改成功")
        // The expected text joins the names of chips 0, 1 and 2 with the 、 separator, in chip
        // order.
        val tags = (0..2).joinToString("、") { (chips.getChildAt(it) as TextView).text }
        assertEquals(tags, start<MyInfoNewActivity>().view<TextView>(R.id.tv_tags).text.toString())
    }
}
