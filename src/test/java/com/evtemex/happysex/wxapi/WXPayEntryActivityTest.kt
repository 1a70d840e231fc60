/*
 * Feeds WXPayEntryActivity a pay response and checks where it sends the user back. answer builds
 * the activity and passes it a response with error code -2 and the given extData. It then requires
 * that the activity be finishing. extData picks the screen: "vipPay" gives VipActivity and
 * "rechargePay" gives RechargeActivity. The error code is passed on to that screen as a string
 * extra.
 */
package com.evtemex.happysex.wxapi

import android.content.Intent
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.Intents
import com.evtemex.happysex.ui.modules.my.activities.VipActivity
import com.evtemex.happysex.ui.modules.wallet.activities.RechargeActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    private fun answer(extData: String?): WXPayEntryActivity {
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java, Intent(app, WXPayEntryActivity::class.java)).setup().get()
        // The error code is set alongside extData so the test can check that it comes back
        // unchanged as "-2".
        activity.onResp(PayResp().apply { this.extData = extData; errCode = -2 })
        assertTrue(activity.isFinishing)
        return activity
    }

    @Test
    fun payResultGoesBackToTheScreenThatPaid() {
        for ((extData, screen) in listOf("vipPay" to VipActivity::class.java, "rechargePay" to RechargeActivity::class.java)) {
            val back = shadowOf(answer(extData)).nextStartedActivity
            assertEquals(screen.name, back.component!!.className)
            assertEquals("-2", back.getStringExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK))
        }
        // With no extData nothing is started, though the activity still finishes.
        assertNull(shadowOf(answer(null)).nextStartedActivity)
    }
}
