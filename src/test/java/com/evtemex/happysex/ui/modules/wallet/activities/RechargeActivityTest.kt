/*
 * Buys a shell pack on the recharge screen and checks that the total follows the order's paid
 * state. The controller is kept, not only the activity, so newIntent can deliver a pay callback to
 * the running screen, and each callback reloads the total. The order id comes from
 * OrderViewModel's addShellOrder value. The server marks that order paid between two callbacks:
 * the first leaves the total at 0, the second shows 300.
 */
package com.evtemex.happysex.ui.modules.wallet.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.loaded
import com.evtemex.happysex.ui.modules.my.MySteps.row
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
class RechargeActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun shelfOrderStaysUnpaidUntilPaidAndThePayCallbackReloadsTheTotal() {
        loggedIn()
        val controller = Robolectric.buildActivity(RechargeActivity::class.java, Intent(app, RechargeActivity::class.java)).setup()
        val activity = controller.get()
        loaded()
        // Row 1 is the 300-shell pack priced at 28.
        val item = row(activity.view<RecyclerView>(R.id.recyclerView), 1)
        assertEquals("300贝壳", item.findViewById<TextView>(R.id.tv_shell_count)!!.text.toString())
        assertEquals("28元", item.findViewById<TextView>(R.id.tv_discount_price)!!.text.toString())
        val total = activity.view<TextView>(R.id.tv_total_val)
        idleUntil { total.text.toString() == activity.getString(R.string.recharge_total_val_format, 0) }

        item.findViewById<View>(R.id.btn_shell_buy)!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        // Item 1 of the payment choice ends in the unsupported-payment toast. The order made for
        // the purchase is still read from the view model afterwards.
        chooseDialogItem(1)
        awaitToast("暂不支持支付宝支付")
        val order = ViewModelProvider(activity)[OrderViewModel::class.java].addShellOrder.value!!.data!!.orderId

        // A pay callback reloads the wallet: the order is unpaid, so the total stays 0.
        val callback = Intent(app, RechargeActivity::class.java).putExtra(Intents.EXTRA_PARAM_PAY_UI_CALLBACK, "0")
        controller.newIntent(callback)
        // With the order unpaid the total never changes, so there is no condition to wait for. The
        // sleep and a single idle give the reload time to finish before the check.
        Thread.sleep(1000)
        idleUntil { true }
        assertEquals(activity.getString(R.string.recharge_total_val_format, 0), total.text.toString())

        assertTrue(server.markOrderPaid(order))
        controller.newIntent(callback)
        // The same callback now reloads a paid order, so the total moves to 300.
        idleUntil { total.text.toString() == activity.getString(R.string.recharge_total_val_format, 300) }
    }
}
