/*
 * Checks the wallet balance, its log and the withdraw gate behind action_text_menu_1. A check-in
 * made before the wallet opens gives a balance of 5 and a single log entry. The gate's answer
 * depends on the user: an unverified user gets the verification prompt, and a verified user
 * without VIP gets the buy-VIP prompt. A verified VIP user gets a toast saying withdrawing is
 * paused.
 */
package com.evtemex.happysex.ui.modules.wallet.activities

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.fragment
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog
import com.evtemex.happysex.ui.dialog.PromptVerificationDialog
import com.evtemex.happysex.ui.modules.my.MySteps.loaded
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.vip
import com.evtemex.happysex.ui.modules.my.activities.CheckInActivity
import com.evtemex.happysex.ui.modules.my.activities.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun balanceAndLogShowTheCheckInRewardAndWithdrawNeedsVerification() {
        loggedIn()
        // The check-in comes before the wallet starts, so the wallet's first load can already
        // include its reward.
        start<CheckInActivity>().view<View>(R.id.btn_check_in).performClick()
        loaded()

        val wallet = start<WalletActivity>()
        idleUntil { wallet.view<TextView>(R.id.tv_wealth_total_val).text.toString() == wallet.getString(R.string.wallet_total_val_format, 5) }
        wallet.view<View>(R.id.action_text_menu_1).performClick()
        // The verification prompt is found by type among the attached fragments, not by a tag.
        idleUntil { wallet.supportFragmentManager.fragments.any { it is PromptVerificationDialog } }

        val log = start<WalletLogActivity>().view<RecyclerView>(R.id.recyclerView)
        // The check-in reward is the only entry in the log.
        assertEquals(1, log.adapter!!.itemCount)
        assertEquals("签到奖励", row(log, 0).findViewById<TextView>(R.id.tv_remark)!!.text.toString())
    }

    @Test
    fun verifiedUserIsAskedForVipAndAVerifiedMemberIsToldWithdrawIsPaused() {
        loggedIn()
        // Verification is approved for the current uid before the wallet starts.
        server.approveVerification(SettingHelper.getLoginInfo(app)!!.uid)
        val wallet = start<WalletActivity>()
        // Until my info has loaded the gate asks for verification: tap until it has.
        idleUntil {
            wallet.view<View>(R.id.action_text_menu_1).performClick()
            wallet.supportFragmentManager.fragments.any { it is PromptBuyVipDialog }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Pending looper work runs first, then every shown dialog is dismissed, so none stays over
        // the screens opened next.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        vip()
        start<VipActivity>()
        // The VIP flag that SettingHelper stores must read true before the wallet is opened again.
        idleUntil { SettingHelper.isCurrentUserVip(app) }
        val again = start<WalletActivity>()
        // Again the gate asks for verification until my info has loaded: tap until it has.
        idleUntil {
            again.view<View>(R.id.action_text_menu_1).performClick()
            // The paused-service toast appears only for a verified VIP, so finding it ends the
            // loop.
            toast()?.contains("暂停服务") == true
        }
    }
}
