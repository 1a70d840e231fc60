/*
 * Checks ShareActivity's two reward texts. It then checks that a share which cannot go through
 * earns nothing, because the wallet total must read the formatted value for 0 afterwards.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.view.View
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.loaded
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.wallet.activities.WalletActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShareActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun showsRewardsAndGivesNoneWhenWeChatCannotShare() {
        loggedIn()
        val activity = start<ShareActivity>()
        assertEquals("奖励3个贝壳", activity.view<TextView>(R.id.tv_reward_text).text.toString())
        assertEquals("奖励5个贝壳", activity.view<TextView>(R.id.tv_reward_text2).text.toString())

        // No WeChat on this device: the real SDK refuses the share, so no reward is logged.
        activity.view<View>(R.id.button_share).performClick()
        // The first item of the share dialog is picked.
        chooseDialogItem(0)
        loaded()
        val wallet = start<WalletActivity>()
        // The expected text comes from the same format resource with 0, so whole formatted strings
        // are compared. The check is waited on because the wallet loads asynchronously.
        idleUntil { wallet.view<TextView>(R.id.tv_wealth_total_val).text.toString() == wallet.getString(R.string.wallet_total_val_format, 0) }
    }
}
