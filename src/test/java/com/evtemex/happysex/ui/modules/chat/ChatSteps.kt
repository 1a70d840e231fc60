package com.evtemex.happysex.ui.modules.chat

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.clickDialog
import com.evtemex.happysex.AccountSteps.fillUserInfo
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.sendSms
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.push.utils.PushHelper
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.registration.activities.RegistrationNewActivity
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Steps the chat tests share: two registered users (a woman, who may write without VIP, and a
 * man), switching the logged-in one, the chat screen and its message rows, and the chat push.
 */
object ChatSteps {
    const val HER = "13900000001"
    const val HIM = "13900000002"

    /** Registers both users and returns their ids as (hers, his); she stays logged in. */
    fun twoUsers(): Pair<String, String> {
        register(HER, female = true)
        AccountSteps.register(HIM, AccountSteps.PASSWORD)
        val his = switchTo(HIM)
        return switchTo(HER) to his
    }

    private fun register(mobile: String, female: Boolean) {
        val activity = Robolectric.buildActivity(RegistrationNewActivity::class.java,
            Intent(app, RegistrationNewActivity::class.java)).setup().get()
        fillUserInfo(activity, nickname = "Tester", height = "165")
        if (female) activity.view<View>(R.id.rb_female).performClick()
        activity.view<Button>(R.id.button).performClick()
        clickDialog()
        activity.view<EditText>(R.id.et_sms_code).type(sendSms(activity, mobile))
        activity.view<EditText>(R.id.et_password).type(AccountSteps.PASSWORD)
        activity.view<Button>(R.id.button).performClick()
        idleUntil { activity.isFinishing }
    }

    /** Logs [mobile] in through the login screen and returns its user id. */
    fun switchTo(mobile: String): String {
        val before = SettingHelper.getLoginUserId(app)
        AccountSteps.login(mobile, AccountSteps.PASSWORD)
        idleUntil { SettingHelper.getLoginUserId(app).let { it.isNotBlank() && it != before } }
        return SettingHelper.getLoginUserId(app)
    }

    fun openChat(userId: String): ChatActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("com.evtemex.happysex.extra.PARAM1", userId))
            .setup().get()
    }

    fun sendText(chat: ChatActivity, text: String) {
        chat.view<EditText>(R.id.et_text).type(text)
        chat.view<View>(R.id.send_btn).performClick()
    }

    /** The message rows the chat list shows now. */
    fun rows(chat: ChatActivity): List<View> {
        val list = chat.view<RecyclerView>(R.id.content_ryv)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun View.text(id: Int): String? = findViewById<TextView>(id)?.text?.toString()

    fun View.child(id: Int): View = findViewById(id)!!

    fun View.shows(id: Int): Boolean = findViewById<View>(id)?.visibility == View.VISIBLE

    /** Delivers the chat push through the Umeng handler PushHelper registers, as the service would. */
    fun chatPush() {
        PushHelper.init(app)
        PushAgent.getInstance(app).messageHandler.handleMessage(app, UMessage().apply {
            display_type = UMessage.DISPLAY_TYPE_CUSTOM
            custom = """{"action":"com.evtemex.happysex.action.ACTION_NOTIFICATION_CHAT_MESSAGE"}"""
        })
    }
}
