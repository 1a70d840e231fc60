/*
 * Robolectric tests of the main screen. Before each test, OTHER and then MOBILE are created. main
 * opens the screen, and page finds a tab's fragment among nested pager fragments. The tests cover
 * the featured, new-user, same-city and discover pages, the back key, the tab badges, the update
 * offer and the redirect to profile completion. Asynchronous loading is awaited with idleUntil.
 * Started activities are checked from the shadow's recorded intents rather than run, except where
 * start is called explicitly. The simulated Tencent location is cleared after every test, so the
 * location set by the same-city test cannot leak into the next one.
 */
package com.evtemex.happysex.ui.modules.home.activities

import android.Manifest
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.login
import com.evtemex.happysex.AccountSteps.sendSms
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.ui.dialog.AppUpdateDialogFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.article.activities.LwArticlesActivity
import com.evtemex.happysex.ui.modules.chat.ChatSteps.onDeviceProcess
import com.evtemex.happysex.ui.modules.chat.ChatSteps.trustBackend
import com.evtemex.happysex.ui.modules.commons.activities.LocationActivity
import com.evtemex.happysex.ui.modules.commons.activities.ShakeActivity
import com.evtemex.happysex.ui.modules.home.HomeSteps.main
import com.evtemex.happysex.ui.modules.home.HomeSteps.page
import com.evtemex.happysex.ui.modules.home.fragments.FeaturedUsersFragment
import com.evtemex.happysex.ui.modules.home.fragments.MainTabComplexFragment
import com.evtemex.happysex.ui.modules.home.fragments.NewUsersFragment
import com.evtemex.happysex.ui.modules.home.fragments.SameCityUsersFragment
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.evtemex.happysex.ui.modules.my.activities.ComplementInfoActivity
import com.evtemex.happysex.ui.modules.qrcode.ui.QRScanActivity
import com.evtemex.happysex.ui.modules.rank.activities.RankCharmActivity
import com.evtemex.happysex.ui.modules.security.activities.PasswordResetActivity
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity
import com.google.android.material.tabs.TabLayout
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The main screen of a logged-in user with a complete profile, and another user to browse. */
@RunWith(RobolectricTestRunner::class)
class NewMainActivityTest {
    /**
     * Holds what user(OTHER) returned; the profile test expects it as the profile intent's
     * EXTRA_PARAM1.
     */
    private lateinit var other: String

    /**
     * OTHER is created first and MOBILE second; later tests rely on both accounts existing.
     */
    @Before
    fun twoUsers() {
        fresh()
        other = user(OTHER)
        user(MOBILE)
    }

    /**
     * Clears the location set by the same-city test so other tests do not get it.
     */
    @After
    fun noFix() = TencentLocationManager.setLocation(null)

    @Test
    fun featuredUserOpensProfileAndLongPressBlocks() {
        val activity = main()
        // Five tabs; later tests use index 2 for discover and index 3 for messages.
        assertEquals(5, activity.view<TabLayout>(R.id.tab_layout).tabCount)
        // A complete profile is not sent to the completion screen.
        val started = shadowOf(activity).peekNextStartedActivity()
        // peek leaves the intent in place, and takeIf makes any other started screen count as
        // null, so only a completion-screen launch fails.
        assertNull(started?.takeIf { it.component?.className == ComplementInfoActivity::class.java.name })

        val featured = activity.page<FeaturedUsersFragment>()
        val list = featured.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Only OTHER is listed, so the list settles at one card.
        idleUntil { list.adapter!!.itemCount == 1 }
        val card = row(list, 0).findViewById<View>(R.id.item_card)!!
        assertEquals("Tester", row(list, 0).findViewById<TextView>(R.id.tv_nickname)!!.text.toString())

        card.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserInfoNewActivity::class.java.name, profile.component!!.className)
        // The profile opens for OTHER, identified by the value user returned.
        assertEquals(other, profile.getStringExtra(Intents.EXTRA_PARAM1))

        card.performLongClick()
        // The first long-press dialog item blocks the user, which the toast confirms.
        chooseDialogItem(0)
        awaitToast("已成功加入黑名单")
    }

    @Test
    fun featuredShowsTheBroadcastAndNewUsersListTheOther() {
        onDeviceProcess()
        val activity = main()
        val featured = activity.page<FeaturedUsersFragment>().requireView()
        // The broadcast bar becomes visible only once its messages have loaded.
        idleUntil { featured.findViewById<View>(R.id.marqueeview_bar)!!.visibility == View.VISIBLE }
        val flipper = featured.findViewById<ViewFlipper>(R.id.view_flipper)!!
        assertEquals("欢迎来到这里，请文明交友。", (flipper.getChildAt(0) as TextView).text.toString())
        // The first message is shown and the flipper is running.
        assertTrue(flipper.isFlipping)

        val list = activity.page<NewUsersFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        idleUntil { list.adapter!!.itemCount == 1 }
        // The new-user list also holds only OTHER.
        assertEquals("Tester", row(list, 0).findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
    }

    @Test
    fun withNoBroadcastTheMainScreenStaysUpPastTheFlipInterval() {
        val activity = main()
        val flipper = activity.page<FeaturedUsersFragment>().requireView().findViewById<ViewFlipper>(R.id.view_flipper)!!
        // Robolectric never shows the window; shown, as on a device, a started flipper runs.
        flipper.dispatchWindowVisibilityChanged(View.VISIBLE)
        // Four seconds runs the flipper past its interval with no children; the screen must stay
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0, flipper.childCount)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun sameCityListsUsersOfMyCityAndATapAsksAManForVip() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Both users will record this Shanghai location.
        TencentLocationManager.setLocation(TencentLocation(31.23, 121.47, 0.0, "中国", "上海市", "310100", "上海市", "黄浦区", "南京东路", "1号"))
        // Each user logs in and opens LocationActivity in turn, so both accounts get the city;
        // MOBILE logs in last and is the user of the main screen.
        for (mobile in listOf(OTHER, MOBILE)) {
            login(mobile, PASSWORD)
            start<LocationActivity>()
        }
        val activity = main()
        val sameCity = activity.page<SameCityUsersFragment>().requireView()
        val list = sameCity.findViewById<RecyclerView>(R.id.recycler_view)!!
        // One same-city row: OTHER.
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals("上海市", sameCity.findViewById<TextView>(R.id.tv_location)!!.text.toString())

        row(list, 0).performClick()
        // A tap by a man without VIP opens the buy-VIP prompt instead of the profile.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PromptBuyVipDialog") != null }
    }

    @Test
    fun discoverGatesNearbyByVipAndOpensEachEntry() {
        val activity = main()
        val complex = activity.page<MainTabComplexFragment>().requireView()

        // A man who is not VIP gets the buy-VIP prompt, hosted by the main screen.
        complex.findViewById<View>(R.id.item_user_nearby)!!.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PromptBuyVipDialog") != null }
        // The tag must belong to a PromptBuyVipDialog, not just any fragment.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PromptBuyVipDialog") as? PromptBuyVipDialog)

        // The man gets the charm ranking once his info, which holds the gender, has loaded; the
        // other entries open their screens.
        idleUntil { SettingHelper.equalsCurrentUserGender(app, "1") }
        // Each entry click is consumed with nextStartedActivity, so every assertion sees the
        // intent of its own click.
        mapOf(R.id.item_rank to RankCharmActivity::class.java, R.id.item_shake to ShakeActivity::class.java,
            R.id.item_activity to WebViewActivity::class.java, R.id.item_qr_scan to QRScanActivity::class.java,
            R.id.item_lw_articles to LwArticlesActivity::class.java).forEach { (item, screen) ->
            complex.findViewById<View>(item)!!.performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun backSendsTheAppToTheBackgroundAndKeepsTheMainScreen() {
        val activity = main()
        // The key as the activity gets it when no view on the screen takes it.
        val state = activity.window.decorView.keyDispatcherState
        // KeyEvent.dispatch with the decor view's state lets the up event see the tracked down
        // event, as a real press would.
        KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(activity, state, activity)
        KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(activity, state, activity)
        shadowOf(Looper.getMainLooper()).idle()
        // Back moves the task to the background instead of finishing the main screen.
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun unreadConversationShowsBadgeOnMessagesTab() {
        val activity = main()
        // A count of 3 shows the badge with "3" and hides the dot flag on the messages tab.
        activity.onConversationUnReadCountChanged(3)
        val tab = activity.view<TabLayout>(R.id.tab_layout).getTabAt(3)!!.customView!!
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.item_badge)!!.visibility)
        assertEquals(View.INVISIBLE, tab.findViewById<View>(R.id.item_flag)!!.visibility)
        assertEquals("3", tab.findViewById<TextView>(R.id.item_badge)!!.text.toString())

        // The discover tab's flag turns visible when the complex status becomes true.
        activity.onComplexStatusChanged(true)
        val complexTab = activity.view<TabLayout>(R.id.tab_layout).getTabAt(2)!!.customView!!
        assertEquals(View.VISIBLE, complexTab.findViewById<View>(R.id.item_flag)!!.visibility)
    }

    @Test
    fun newerVersionIsOfferedWithItsNameAndSize() {
        server.publishAppUpdate("2", "1.1.0")
        onDeviceProcess()
        trustBackend()
        val activity = main()
        // The update dialog is added after startup, so the test waits until its view exists.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("dialog_app_update")?.view != null }
        val offer = (activity.supportFragmentManager.findFragmentByTag("dialog_app_update") as AppUpdateDialogFragment).requireView()
        assertEquals("是否升级到1.1.0版本？", offer.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        // Title and details come from the published update's version name and size.
        assertEquals("新版本大小：20M\n\n首个版本", offer.findViewById<TextView>(R.id.tv_update_info)!!.text.toString())

        offer.findViewById<View>(R.id.btn_ok)!!.performClick()
        // Accepting starts a background download, announced by this toast.
        awaitToast("后台静默升级中，请耐心等待")
        // The background download ends by handing the package to the installer.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.type == "application/vnd.android.package-archive" }
    }

    @Test
    fun profileWithoutAvatarBirthdayOrHeightIsSentToTheCompletionScreen() {
        // The stand-in's service account, made from its data file, has none of them; it gets a
        // password through the reset screen.
        val reset = start<PasswordResetActivity>()
        // sendSms returns the code it sent, which is typed in to complete the reset.
        reset.view<EditText>(R.id.et_sms_code).type(sendSms(reset, "10000000000"))
        reset.view<EditText>(R.id.et_password).type(PASSWORD)
        reset.view<View>(R.id.button).performClick()
        awaitToast("密码重置成功")
        // Clears the intents the login recorded, so the later check on the next started activity
        // sees the main screen's own launch.
        shadowOf(login("10000000000", PASSWORD)).clearNextStartedActivities()

        val activity = main()
        // The group hi dialog may show as well; the prompt is the one alert.
        val prompt = { ShadowDialog.getShownDialogs().singleOrNull { it is AlertDialog && it.isShowing } as AlertDialog? }
        idleUntil { prompt() != null }
        // The positive button accepts the prompt.
        prompt()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }
        // The main screen finishes and hands over to the completion screen.
        assertEquals(ComplementInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
