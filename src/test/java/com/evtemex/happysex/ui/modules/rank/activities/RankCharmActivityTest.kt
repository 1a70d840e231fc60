/*
 * Checks the charm ranking screen through the shared MySteps: user registers and logs in, shells
 * buys shells and has the backend mark the order paid, and sendGift sends a gift from the picker.
 * With no gifts the screen shows its empty message and hides the list; after gifts in both
 * directions, a refreshed ranking lists both users.
 */
package com.evtemex.happysex.ui.modules.rank.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.login
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.sendGift
import com.evtemex.happysex.ui.modules.my.MySteps.shells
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
        fresh()
        user(MOBILE)
        // start waits for the loading dialog to close, so the message is already set.
        val activity = start<RankCharmActivity>()
        assertEquals("无排行榜记录", activity.view<TextView>(R.id.tv_message).text.toString())
        assertEquals(View.GONE, activity.view<View>(R.id.recycler_view).visibility)
    }

    @Test
    fun aUserOvertakenInARefreshedRankingShowsTheNewRank() {
        fresh()
        val other = user(OTHER)
        val me = user(MOBILE)
        shells()
        sendGift(other, 0)
        // This first screen's list is kept; starting a second RankCharmActivity below is expected
        // to update it to two rows.
        val list = start<RankCharmActivity>().view<RecyclerView>(R.id.recycler_view)
        // The other user sends a dearer gift back, so this user moves ahead of them.
        login(OTHER, PASSWORD)
        shells()
        sendGift(me, 1)
        start<RankCharmActivity>()
        idleUntil { list.adapter!!.itemCount == 2 }
        // The second row shows rank "2".
        assertEquals("2", row(list, 1).findViewById<TextView>(R.id.tv_rank_index)!!.text.toString())
    }
}
