/*
 * Robolectric test of the VIP purchase flow. The `ActivityController` is kept, so `newIntent` can
 * later deliver the payment callback to the same activity. The order id is read from the
 * activity-scoped `OrderViewModel`. A callback for an unpaid order must leave the level at
 * non-member. Only after `server.markOrderPaid` does a second callback turn the level into member.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.loaded
import com.evtemex.happysex.ui.viewmodel.OrderViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun orderStaysUnpaidAndOnlyAPaidOrderMakesAMember() {
        loggedIn()
        // The controller is kept rather than just the activity, because the callbacks below go
        // through `controller.newIntent`.
        val controller = Robolectric.buildActivity(VipActivity::class.java, Intent(app, VipActivity::class.java)).setup()
        val activity = controller.get()
        loaded()
        val level = activity.view<TextView>(R.id.tv_vip_level)
        // The level text is filled asynchronously; the test waits until it reads non-member before
        // checking prices.
        idleUntil { level.text.toString() == activity.getString(R.string.vip_non) }
        // Price slot 1 is expected to show 30 in the price format.
        assertEquals(activity.getString(R.string.vip_price_value_format, 30), activity.view<TextView>(R.id.tv_vip_price_1).text.toString())

        activity.view<View>(R.id.btn_vip_price_1).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        chooseDialogItem(0)
        // `ViewModelProvider(activity)` returns the instance scoped to that activity, so this is
        // the live data the screen used to create the order. It throws if no order was created,
        // because of the two `!!` operators.
        val order = ViewModelProvider(activity)[OrderViewModel::class.java].addVipOrder.value!!.data!!.orderId

        // A pay callback reloads the membership: the order is unpaid, so nothing changes.
        controller.newIntent(Intent(app, VipActivity::class.java).putExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK, "0"))
        loaded()
        // The level is checked once, without polling: after the reload, an unpaid order must leave
        // it unchanged.
        assertEquals(activity.getString(R.string.vip_non), level.text.toString())

        // Returns true only if the server knew the order, so this also checks that the order id
        // read above is real.
        assertTrue(server.markOrderPaid(order))
        controller.newIntent(Intent(app, VipActivity::class.java).putExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK, "0"))
        // This callback carries the same extra as before; the only difference is the paid order.
        idleUntil { level.text.toString() == activity.getString(R.string.vip_member) }
    }
}
