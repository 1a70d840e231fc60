package com.evtemex.happysex.ui.modules.home.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.ui.modules.home.HomeSteps.main
import com.evtemex.happysex.ui.modules.home.HomeSteps.page
import com.evtemex.happysex.ui.modules.home.fragments.FeaturedUsersFragment
import com.evtemex.happysex.ui.modules.home.fragments.MainTabComplexFragment
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.evtemex.happysex.ui.modules.my.activities.ComplementInfoActivity
import com.evtemex.happysex.ui.modules.rank.activities.RankCharmActivity
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen of a logged-in user with a complete profile, and another user to browse. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {
    private lateinit var other: String

    @Before
    fun twoUsers() {
        fresh()
        other = user(OTHER)
        user(MOBILE)
    }

    @Test
    fun featuredUserOpensProfileAndLongPressBlocks() {
        val activity = main()
        assertEquals(5, activity.view<TabLayout>(R.id.tab_layout).tabCount)
        // A complete profile is not sent to the completion screen.
        val started = shadowOf(activity).peekNextStartedActivity()
        assertNull(started?.takeIf { it.component?.className == ComplementInfoActivity::class.java.name })

        val featured = activity.page<FeaturedUsersFragment>()
        val list = featured.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        idleUntil { list.adapter!!.itemCount == 1 }
        val card = row(list, 0).findViewById<View>(R.id.item_card)!!
        assertEquals("Tester", row(list, 0).findViewById<TextView>(R.id.tv_nickname)!!.text.toString())

        card.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserInfoNewActivity::class.java.name, profile.component!!.className)
        assertEquals(other, profile.getStringExtra(Intents.EXTRA_PARAM1))

        card.performLongClick()
        chooseDialogItem(0)
        awaitToast("已成功加入黑名单")
    }

    @Test
    fun discoverGatesNearbyByVipAndRanksByGender() {
        val activity = main()
        val complex = activity.page<MainTabComplexFragment>().requireView()

        // A man who is not VIP gets the buy-VIP prompt, hosted by the main screen.
        complex.findViewById<View>(R.id.item_user_nearby)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PromptBuyVipDialog") != null }
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PromptBuyVipDialog") as? PromptBuyVipDialog)

        complex.findViewById<View>(R.id.item_rank)!!.performClick()
        assertEquals(RankCharmActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun unreadConversationShowsBadgeOnMessagesTab() {
        val activity = main()
        activity.onConversationUnReadCountChanged(3)
        val tab = activity.view<TabLayout>(R.id.tab_layout).getTabAt(3)!!.customView!!
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.item_badge)!!.visibility)
        assertEquals(View.INVISIBLE, tab.findViewById<View>(R.id.item_flag)!!.visibility)
        assertEquals("3", tab.findViewById<TextView>(R.id.item_badge)!!.text.toString())

        activity.onComplexStatusChanged(true)
        val complexTab = activity.view<TabLayout>(R.id.tab_layout).getTabAt(2)!!.customView!!
        assertEquals(View.VISIBLE, complexTab.findViewById<View>(R.id.item_flag)!!.visibility)
    }
}
