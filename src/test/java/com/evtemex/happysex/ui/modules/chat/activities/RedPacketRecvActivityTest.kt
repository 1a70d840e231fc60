package com.evtemex.happysex.ui.modules.chat.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.ChatSteps.HIM
import com.evtemex.happysex.ui.modules.chat.ChatSteps.chatPush
import com.evtemex.happysex.ui.modules.chat.ChatSteps.child
import com.evtemex.happysex.ui.modules.chat.ChatSteps.openChat
import com.evtemex.happysex.ui.modules.chat.ChatSteps.rows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.shows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.switchTo
import com.evtemex.happysex.ui.modules.chat.ChatSteps.text
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
import com.evtemex.happysex.ui.modules.my.activities.CheckInActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketRecvActivityTest {
    @Before
    fun resetServer() = server.reset()

    @Test
    fun redPacketSheSendsFromTheChatOpensOnceForHim() {
        val (her, his) = twoUsers()
        // Her shells come from today's check-in.
        val checkIn = Robolectric.buildActivity(CheckInActivity::class.java, Intent(app, CheckInActivity::class.java)).setup().get()
        checkIn.view<View>(R.id.btn_check_in).performClick()
        idleUntil { checkIn.view<View>(R.id.btn_check_in).visibility == View.INVISIBLE }

        val chat = openChat(his)
        chat.view<View>(R.id.button_red_packet).performClick()
        val editing = shadowOf(chat).nextStartedActivityForResult
        val edit = Robolectric.buildActivity(RedPacketEditActivity::class.java, editing.intent).setup().get()
        edit.view<EditText>(R.id.et_count).type("3")
        edit.view<View>(R.id.button).performClick()
        idleUntil { edit.isFinishing }
        shadowOf(chat).receiveResult(editing.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        val text = app.getString(R.string.red_packet_short_text)
        idleUntil { rows(chat).any { it.text(R.id.tv_message) == text && !it.shows(R.id.progress_bar) && !it.shows(R.id.iv_failed) } }

        switchTo(HIM)
        chatPush()
        val hisChat = openChat(her)
        idleUntil { rows(hisChat).singleOrNull()?.child(R.id.rl_content)?.isActivated == true }
        rows(hisChat).single().child(R.id.rl_content).performClick()
        val opening = shadowOf(hisChat).nextStartedActivity
        val recv = open(opening)
        idleUntil { recv.view<View>(R.id.btn_red_packet_recv).visibility == View.VISIBLE }
        recv.view<View>(R.id.btn_red_packet_recv).performClick()
        val taken = app.getString(R.string.red_packet_recv_completed)
        idleUntil { recv.view<TextView>(R.id.tv_text).text == taken }
        assertEquals(View.GONE, recv.view<View>(R.id.btn_red_packet_recv).visibility)
        // The bubble is marked as taken, and opening the packet again offers nothing more.
        idleUntil { !rows(hisChat).single().child(R.id.rl_content).isActivated }
        val again = open(opening)
        idleUntil { again.view<TextView>(R.id.tv_text).text == taken }
        assertEquals(View.GONE, again.view<View>(R.id.btn_red_packet_recv).visibility)
    }

    private fun open(intent: Intent): RedPacketRecvActivity =
        Robolectric.buildActivity(RedPacketRecvActivity::class.java, intent).setup().get()
}
