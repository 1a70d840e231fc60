/*
 * Robolectric tests for sending gifts from the gift picker. A send taps the first gift row, waits
 * for the count prompt fragment to attach, types a count and confirms. The same flow is checked
 * twice. With no shells the send is refused. After `shells` it succeeds, the picker finishes, the
 * wallet total drops and the gift shows in the gift list. A second test checks that the count
 * prompt clamps its value with the minus and plus buttons.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.fragment
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.login
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.dialog.GiftNumPromptDialogFragment
import com.evtemex.happysex.ui.modules.my.MySteps.shells
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.evtemex.happysex.ui.modules.wallet.activities.RechargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftPickerActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    /**
     * The target user's id travels in `Intents.EXTRA_PARAM1`; the picker gets no other input.
     */
    private fun picker(userId: String) =
        start<GiftPickerActivity>(Intent(app, GiftPickerActivity::class.java).putExtra(Intents.EXTRA_PARAM1, userId))

    /** Taps the first gift (a rose, 10 shells) and answers the count prompt with [count]. */
    private fun send(activity: GiftPickerActivity, count: String) {
        row(activity.view<RecyclerView>(R.id.recyclerView), 0).performClick()
        // The prompt is shown asynchronously, so the lookup on the next line would fail if it ran
        // before the fragment is attached.
        idleUntil { activity.supportFragmentManager.fragments.any { it is GiftNumPromptDialogFragment } }
        val prompt = activity.fragment<GiftNumPromptDialogFragment>()
        prompt.view<EditText>(R.id.et_num).type(count)
        prompt.view<View>(R.id.button_ok).performClick()
    }

    @Test
    fun giftIsPaidFromTheWalletAndListedForTheReceiver() {
        val me = user(MOBILE)
        user(OTHER)
        send(picker(me), "1")
        // The first attempt runs before any shells exist and must end in the insufficient-balance
        // toast.
        awaitToast("余额不足")

        // Shells bought: the order stays unpaid until the test marks it paid.
        shells()

        // A new picker is opened for the paid attempt, so the second send does not depend on the
        // state the refused one left behind.
        val activity = picker(me)
        send(activity, "2")
        awaitToast("礼物发送成功")
        // A successful send finishes the picker.
        assertTrue(activity.isFinishing)
        val total = start<RechargeActivity>().view<TextView>(R.id.tv_total_val)
        idleUntil { total.text.isNotEmpty() }
        // Two roses at 10 shells each are sent. The wallet screen is expected to show 40 in the
        // total format afterwards, and it fills the text asynchronously, hence the wait before
        // this check.
        assertEquals(app.getString(R.string.recharge_total_val_format, 40), total.text.toString())

        // Logs in again before opening the gift list, so the list is read for the main account and
        // shows the single rose row.
        login(MOBILE, PASSWORD)
        val gifts = start<MyGiftListActivity>().view<RecyclerView>(R.id.recyclerView)
        assertEquals(1, gifts.adapter!!.itemCount)
        assertEquals("玫瑰", row(gifts, 0).findViewById<TextView>(R.id.tv_gift_name)!!.text.toString())
    }

    @Test
    fun countPromptKeepsOneTo99() {
        val me = user(MOBILE)
        user(OTHER)
        val activity = picker(me)
        row(activity.view<RecyclerView>(R.id.recyclerView), 0).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is GiftNumPromptDialogFragment } }
        val prompt = activity.fragment<GiftNumPromptDialogFragment>()
        val num = prompt.view<EditText>(R.id.et_num)
        assertEquals("1", num.text.toString())
        prompt.view<View>(R.id.ib_minus).performClick()
        assertEquals("1", num.text.toString())
        // Typing replaces the text, so the plus press below starts from exactly 99.
        num.type("99")
        prompt.view<View>(R.id.ib_add).performClick()
        assertEquals("99", num.text.toString())
    }
}
