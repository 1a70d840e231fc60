/*
 * Checks the rich ranking screen, built on the same MySteps flow: register two users, buy shells,
 * and send the other user a gift. The sender then appears ranked first, and tapping the row opens
 * the sender's profile. A second test has the sender buy VIP and expects the VIP mark to show once
 * the ranking is started again.
 */
package com.evtemex.happysex.ui.modules.rank.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.shells
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.sendGift
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.evtemex.happysex.ui.modules.my.MySteps.vip
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RankRichActivityTest {
    @Test
    fun aGiftSenderIsRankedAndOpensTheirProfile() {
        fresh()
        val other = user(OTHER)
        val me = user(MOBILE)
        // Shells bought (the test marks the order paid), then a rose sent to the other user.
        shells()
        sendGift(other, 0)

        val activity = start<RankRichActivity>()
        val list = activity.view<RecyclerView>(R.id.recyclerView)
        // Only the sender is ranked, so the list has one row.
        assertEquals(1, list.adapter!!.itemCount)
        val item = row(list, 0)
        // The first row shows rank "1".
        assertEquals("1", item.findViewById<TextView>(R.id.tv_rank_index)!!.text.toString())
        item.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserInfoNewActivity::class.java.name, profile.component!!.className)
        // The profile opened is the sender's, passed as EXTRA_PARAM1.
        assertEquals(me, profile.getStringExtra(Intents.EXTRA_PARAM1))
    }

    @Test
    fun aSenderWhoBecomesVipShowsTheVipMarkAfterARefresh() {
        fresh()
        val other = user(OTHER)
        user(MOBILE)
        shells()
        sendGift(other, 0)
        val list = start<RankRichActivity>().view<RecyclerView>(R.id.recyclerView)
        // Before buying VIP the mark is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById<View>(R.id.iv_vip)!!.visibility)

        // vip() orders the first VIP price and has the backend mark it paid.
        vip()
        start<RankRichActivity>()
        // Polls the first screen's list until the mark turns visible after the second start.
        idleUntil { row(list, 0).findViewById<View>(R.id.iv_vip)!!.visibility == View.VISIBLE }
    }
}
