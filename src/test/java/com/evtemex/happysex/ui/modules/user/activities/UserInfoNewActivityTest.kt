/*
 * Exercises another user's profile as seen by a logged-in man who is not VIP. Setup resets state
 * and creates OTHER, keeping the string that user(OTHER) returns. It then switches to MOBILE and
 * opens the profile for that string. Each test clicks one profile action and checks the toast, the
 * dialog fragment found by its tag, or the intent that was started. hiDialog and the local view
 * extension reach into the greeting dialog only after it has been attached.
 */
package com.evtemex.happysex.ui.modules.user.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.dialog.HiTextInputDialogFragment
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.commons.activities.ReportActivity
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.profile
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.evtemex.happysex.ui.modules.my.activities.GiftPickerActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Another user's profile, opened by a logged-in man who is not VIP. */
@RunWith(RobolectricTestRunner::class)
class UserInfoNewActivityTest {
    private lateinit var activity: UserInfoNewActivity
    /**
     * The value from user(OTHER). The profile is opened for it, and the chat and gift intents must
     * carry it as EXTRA_PARAM1.
     */
    private lateinit var other: String

    @Before
    fun openOthersProfile() {
        fresh()
        other = user(OTHER)
        user(MOBILE)
        activity = profile(other)
    }

    @Test
    fun followThenUnfollowTogglesTheButton() {
        val button = activity.view<TextView>(R.id.btn_following)
        // The button text switches between the follow and unfollow labels, and each switch waits
        // for its toast before the text is checked.
        assertEquals("关注", button.text.toString())
        button.performClick()
        awaitToast("关注成功")
        assertEquals("取消关注", button.text.toString())

        button.performClick()
        awaitToast("取消成功")
        assertEquals("关注", button.text.toString())
    }

    @Test
    fun blankHiIsRefusedAndTextIsSent() {
        activity.view<View>(R.id.hi_button).performClick()
        // Pressing OK with the text left empty gets the refusal toast.
        hiDialog().view<View>(R.id.button_ok).performClick()
        awaitToast("请填写打招呼内容")

        // The dialog is opened again for the second try. hiDialog looks the fragment up on each
        // call instead of keeping it, so it always finds the one now attached.
        activity.view<View>(R.id.hi_button).performClick()
        hiDialog().view<EditText>(R.id.et_text).setText("你好")
        hiDialog().view<View>(R.id.button_ok).performClick()
        awaitToast("已向对方打招呼")
    }

    @Test
    fun menuBlocksAndReports() {
        activity.view<View>(R.id.action_menu_more).performClick()
        // Item 0 of the more menu blocks the user. Item 1 opens the report screen with OTHER's
        // nickname as an extra.
        chooseDialogItem(0)
        awaitToast("已成功加入黑名单")

        activity.view<View>(R.id.action_menu_more).performClick()
        chooseDialogItem(1)
        val report = shadowOf(activity).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        assertEquals("Tester", report.getStringExtra("nickname"))
    }

    @Test
    fun contactsAndPrivateAlbumNeedVip() {
        // A lambda, so the prompt is looked up fresh on each call: it appears only after the click
        // and is removed again by dismissNow.
        val prompt = { activity.supportFragmentManager.findFragmentByTag("PromptBuyVipDialog") as? PromptBuyVipDialog }
        for (item in listOf(R.id.tv_contacts_wx, R.id.tv_photo_priv)) {
            activity.view<View>(item).performClick()
            idleUntil { prompt() != null }
            // dismissNow removes the prompt at once, so the next item's wait cannot pass on the
            // old prompt.
            prompt()!!.dismissNow()
        }
    }

    @Test
    fun messageAndGiftButtonsOpenTheirScreensForThisUser() {
        // Each pair is a button and the screen it must open, and both intents must carry OTHER's
        // value.
        for ((button, screen) in listOf(R.id.send_button to ChatActivity::class.java, R.id.btn_gift to GiftPickerActivity::class.java)) {
            activity.view<View>(button).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
            assertEquals(other, started.getStringExtra(Intents.EXTRA_PARAM1))
        }
    }

    private fun hiDialog(): HiTextInputDialogFragment {
        // Waits until the fragment exists and has inflated its view, so requireView in the view
        // extension cannot throw.
        idleUntil { activity.supportFragmentManager.findFragmentByTag("dialog_user_info_hi_text")?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("dialog_user_info_hi_text") as HiTextInputDialogFragment
    }

    /**
     * The !! makes the test fail at once if the id is not in the dialog's layout.
     */
    private fun <T : View> HiTextInputDialogFragment.view(id: Int): T = requireView().findViewById(id)!!
}
