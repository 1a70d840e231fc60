/*
 * Exercises the main screen's my tab: the header built from the logged-in user's info, the counts,
 * the VIP mark, the screen each entry opens, and the buy-VIP gate on fans and visitors. Each test
 * sets up users, a follow or a paid VIP order through the step helpers before opening main().
 * myTab() selects the tab, waits for the nickname and clears queued starts. opens() then taps one
 * view and reads the activity that tap started, so each call consumes one queue entry.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.view.View
import android.widget.TextView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.login
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.push.utils.PushHelper
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.actives.activities.KLEditActivity
import com.evtemex.happysex.ui.modules.actives.activities.MyActivesActivity
import com.evtemex.happysex.ui.modules.authentication.activities.UserVerificationActivity
import com.evtemex.happysex.ui.modules.chat.ChatSteps.onDeviceProcess
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
import com.evtemex.happysex.ui.modules.commons.activities.FeedbackActivity
import com.evtemex.happysex.ui.modules.commons.activities.SettingsActivity
import com.evtemex.happysex.ui.modules.commons.activities.ShareActivity
import com.evtemex.happysex.ui.modules.gallery.activities.MyGalleryActivity
import com.evtemex.happysex.ui.modules.home.HomeSteps.main
import com.evtemex.happysex.ui.modules.home.HomeSteps.page
import com.evtemex.happysex.ui.modules.home.activities.NewMainActivity
import com.evtemex.happysex.ui.modules.my.MySteps.followedByOther
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.evtemex.happysex.ui.modules.my.MySteps.vip
import com.evtemex.happysex.ui.modules.my.activities.CheckInActivity
import com.evtemex.happysex.ui.modules.my.activities.FansActivity
import com.evtemex.happysex.ui.modules.my.activities.FollowedUsersActivity
import com.evtemex.happysex.ui.modules.my.activities.MyGiftListActivity
import com.evtemex.happysex.ui.modules.my.activities.MyInfoNewActivity
import com.evtemex.happysex.ui.modules.my.activities.VideoAuthActivity
import com.evtemex.happysex.ui.modules.my.activities.VipActivity
import com.evtemex.happysex.ui.modules.my.activities.VisitorListActivity
import com.evtemex.happysex.ui.modules.wallet.activities.WalletActivity
import com.google.android.material.tabs.TabLayout
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The my tab of the main screen: header, counts, VIP mark, its entries and the fans/visitors gate. */
@RunWith(RobolectricTestRunner::class)
class MainTabMyFragmentTest {
    @Before
    fun resetServer() = fresh()

    /** The main screen with its my tab chosen, once my info is shown. */
    private fun myTab(): Pair<NewMainActivity, MainTabMyFragment> {
        val activity = main()
        // Index 4 is the tab this helper selects as the my tab; the gift test reads the flag in
        // that same tab's custom view.
        activity.view<TabLayout>(R.id.tab_layout).getTabAt(4)!!.select()
        val tab = activity.page<MainTabMyFragment>()
        // An empty nickname means the user's info has not arrived yet; waiting for it lets most
        // header checks run without waits of their own.
        idleUntil { tab.view<TextView>(R.id.tv_nickname).text.isNotEmpty() }
        // Drops starts queued while main() opened, so the first opens() call reads only its own
        // tap's launch.
        shadowOf(activity).clearNextStartedActivities()
        return activity to tab
    }

    /**
     * Returns the class name of the activity the tap started, or null when it started none; the
     * null is how the VIP gate shows up.
     */
    private fun opens(activity: NewMainActivity, tab: MainTabMyFragment, id: Int) =
        tab.view<View>(id).performClick().let { shadowOf(activity).nextStartedActivity?.component?.className }

    @Test
    fun headerCountsAndEntriesAndFansAndVisitorsNeedVip() {
        // followedByOther() ends with OTHER logged in, so logging back in as MOBILE is needed for
        // the tab to show MOBILE's own counts, including OTHER's follow.
        followedByOther()
        login(MOBILE, PASSWORD)

        val (activity, tab) = myTab()
        assertEquals("Tester", tab.view<TextView>(R.id.tv_nickname).text.toString())
        // The expected age is the current year minus 1995, computed from the clock so the check
        // keeps matching as years pass.
        assertEquals("${Calendar.getInstance()[Calendar.YEAR] - 1995}岁", tab.view<TextView>(R.id.tv_age).text.toString())
        assertEquals("170cm", tab.view<TextView>(R.id.tv_body_height).text.toString())
        val followers = tab.view<TextView>(R.id.tv_follower_count)
        // The follower count is awaited on its own, unlike the header fields already loaded by
        // myTab().
        idleUntil { followers.text.toString() == "粉丝 1" }
        assertEquals("关注 0", tab.view<TextView>(R.id.tv_following_count).text.toString())
        assertEquals("访客 1", tab.view<TextView>(R.id.tv_visitor_count).text.toString())
        assertEquals(View.GONE, tab.view<View>(R.id.iv_vip).visibility)

        // Each view is tapped in turn and must start exactly its screen. opens() consumes that
        // start, so one entry's launch is never mistaken for the next one's.
        mapOf(R.id.item_my_info to MyInfoNewActivity::class, R.id.item_photo to MyGalleryActivity::class,
            R.id.item_setting to SettingsActivity::class, R.id.item_feedback to FeedbackActivity::class,
            R.id.item_active to MyActivesActivity::class, R.id.item_wallet to WalletActivity::class,
            R.id.item_vip to VipActivity::class, R.id.item_gift to MyGiftListActivity::class,
            R.id.item_share to ShareActivity::class, R.id.item_smrz to UserVerificationActivity::class,
            R.id.tv_following_count to FollowedUsersActivity::class, R.id.action_sign_in to CheckInActivity::class,
            R.id.tv_video_auth to VideoAuthActivity::class, R.id.tv_edit_sign to KLEditActivity::class,
        ).forEach { (id, screen) -> assertEquals(screen.java.name, opens(activity, tab, id)) }

        // A man who is not VIP gets the buy-VIP prompt for fans and for visitors.
        for (id in listOf(R.id.tv_follower_count, R.id.tv_visitor_count)) {
            assertNull(opens(activity, tab, id))
        }
        // Neither tap started an activity; instead two PromptBuyVipDialog fragments must end up on
        // the main screen, one per tap.
        idleUntil { activity.supportFragmentManager.fragments.count { it is PromptBuyVipDialog } == 2 }
    }

    @Test
    fun aGiftPushShowsBadgesUntilMyGiftsAreOpened() {
        onDeviceProcess()
        user(MOBILE)
        val (activity, tab) = myTab()
        // The push helper is set up before the message is handed to the agent's messageHandler,
        // which then processes it.
        PushHelper.init(app)
        // A custom display type carrying the sent-gift action in its JSON payload is the message
        // that must raise the gift marks.
        PushAgent.getInstance(app).messageHandler.handleMessage(app, UMessage().apply {
            display_type = UMessage.DISPLAY_TYPE_CUSTOM
            custom = """{"action":"com.evtemex.happysex.action.ACTION_NOTIFICATION_SENT_GIFT"}"""
        })
        val badge = tab.view<View>(R.id.iv_new_gift)
        // Besides the badge inside the tab, the tab header at index 4 has its own flag in its
        // custom view, and both must turn visible.
        val tabFlag = activity.view<TabLayout>(R.id.tab_layout).getTabAt(4)!!.customView!!.findViewById<View>(R.id.item_flag)!!
        idleUntil { badge.visibility == View.VISIBLE && tabFlag.visibility == View.VISIBLE }

        assertEquals(MyGiftListActivity::class.java.name, opens(activity, tab, R.id.item_gift))
        // Opening the gift list clears both marks, which go INVISIBLE rather than GONE.
        idleUntil { badge.visibility == View.INVISIBLE && tabFlag.visibility == View.INVISIBLE }
    }

    @Test
    fun vipShowsTheMarkAndOpensFansAndVisitors() {
        user(MOBILE)
        // vip() pays for a VIP order before the tab opens, so the mark and the ungated counts come
        // from the loaded info.
        vip()
        val (activity, tab) = myTab()
        idleUntil { tab.view<View>(R.id.iv_vip).visibility == View.VISIBLE }
        assertEquals(FansActivity::class.java.name, opens(activity, tab, R.id.tv_follower_count))
        assertEquals(VisitorListActivity::class.java.name, opens(activity, tab, R.id.tv_visitor_count))
    }

    @Test
    fun aWomanOpensFansAndVisitorsWithoutVip() {
        // Without vip() the mark stays GONE, yet fans and visitors open directly for the user
        // twoUsers() leaves logged in.
        twoUsers()
        val (activity, tab) = myTab()
        assertEquals(View.GONE, tab.view<View>(R.id.iv_vip).visibility)
        assertEquals(FansActivity::class.java.name, opens(activity, tab, R.id.tv_follower_count))
        assertEquals(VisitorListActivity::class.java.name, opens(activity, tab, R.id.tv_visitor_count))
    }
}
