/*
 * Robolectric test that the charm ranking, with a single user and no gifts, shows the empty
 * ranking message and hides the list.
 */
package com.evtemex.happysex.ui.modules.rank.activities

import android.view.View
import android.widget.TextView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankCharmActivityTest {
    @Test
    fun noGiftsGiveAnEmptyRankingMessage() {
        // This class has no `@Before`, so the test resets the state itself before creating the
        // user.
        fresh()
        user(MOBILE)
        val activity = start<RankCharmActivity>()
        assertEquals("无排行榜记录", activity.view<TextView>(R.id.tv_message).text.toString())
        // The empty case replaces the list: the message is shown and the list view is `GONE`.
        assertEquals(View.GONE, activity.view<View>(R.id.recycler_view).visibility)
    }
}
