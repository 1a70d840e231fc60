package com.evtemex.happysex.ui.modules.my

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.fragment
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.ui.dialog.GiftNumPromptDialogFragment
import com.evtemex.happysex.ui.modules.my.activities.GiftPickerActivity
import com.evtemex.happysex.ui.modules.my.activities.VipActivity
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import com.evtemex.happysex.ui.modules.wallet.activities.RechargeActivity
import com.evtemex.happysex.ui.viewmodel.OrderViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Steps the my-area tests share: starting a screen and waiting for its loads. */
object MySteps {
    /** Starts [A] through Robolectric and waits until its progress dialog is gone. */
    inline fun <reified A : Activity> start(intent: Intent = Intent(app, A::class.java)): A {
        val activity = Robolectric.buildActivity(A::class.java, intent).setup().get()
        loaded()
        return activity
    }

    fun loaded() = idleUntil { ShadowDialog.getLatestDialog()?.isShowing != true }

    /** Answers the screen [activity] started for a result with the screen itself, finished by [finish]. */
    inline fun <reified A : Activity> answer(activity: Activity, finish: (A) -> Unit): A {
        val started = shadowOf(activity).nextStartedActivityForResult
        val screen = start<A>(started.intent)
        finish(screen)
        if (screen.isFinishing) {
            shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        }
        return screen
    }

    /** Types [text] in an EditActivity and taps its "completed" menu. */
    fun complete(edit: Activity, text: String) {
        edit.view<EditText>(R.id.et_text).type(text)
        edit.view<View>(R.id.action_text_menu_1).performClick()
    }

    /** Registers and logs in [mobile]; returns its user id. */
    fun user(mobile: String): String {
        loggedIn(mobile, PASSWORD)
        return SettingHelper.getLoginInfo(app)!!.uid
    }

    /** Registers [MOBILE] and [OTHER], and has OTHER follow the first from its profile; OTHER stays logged in. */
    fun followedByOther() {
        val me = user(MOBILE)
        user(OTHER)
        profile(me).view<View>(R.id.btn_following).performClick()
        awaitToast("关注成功")
    }

    /** The profile of [userId] as the logged-in user opens it, once its info shows (its buttons act on that). */
    fun profile(userId: String): UserInfoNewActivity =
        start<UserInfoNewActivity>(Intent(app, UserInfoNewActivity::class.java).putExtra(Intents.EXTRA_PARAM1, userId))
            .also { profile -> idleUntil { profile.view<TextView>(R.id.tv_nickname).text.isNotEmpty() } }

    /** Orders the first shell pack through RechargeActivity and has the backend mark it paid, as a payment would. */
    fun shells() {
        val recharge = start<RechargeActivity>()
        row(recharge.view<RecyclerView>(R.id.recyclerView), 0).findViewById<View>(R.id.btn_shell_buy)!!.performClick()
        val orders = ViewModelProvider(recharge)[OrderViewModel::class.java]
        idleUntil { orders.addShellOrder.value?.data != null }
        check(server.markOrderPaid(orders.addShellOrder.value!!.data!!.orderId))
    }

    /** Sends one of the gift at [position] in the picker to [to], paid with the logged-in user's shells. */
    fun sendGift(to: String, position: Int) {
        val picker = start<GiftPickerActivity>(Intent(app, GiftPickerActivity::class.java).putExtra(Intents.EXTRA_PARAM1, to))
        row(picker.view<RecyclerView>(R.id.recyclerView), position).performClick()
        idleUntil { picker.supportFragmentManager.fragments.any { it is GiftNumPromptDialogFragment } }
        picker.fragment<GiftNumPromptDialogFragment>().view<View>(R.id.button_ok).performClick()
        awaitToast("礼物发送成功")
    }

    /** Orders the first VIP price through VipActivity and has the backend mark it paid, as a payment would. */
    fun vip() {
        val activity = start<VipActivity>()
        // The buy buttons do nothing until the prices have loaded.
        idleUntil { activity.view<TextView>(R.id.tv_vip_price_1).text.isNotEmpty() }
        activity.view<View>(R.id.btn_vip_price_1).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        chooseDialogItem(0)
        check(server.markOrderPaid(ViewModelProvider(activity)[OrderViewModel::class.java].addVipOrder.value!!.data!!.orderId))
    }

    /** The row view at [position], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    const val OTHER = "13900139000"
}
