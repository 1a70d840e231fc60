/*
 * Plays a red packet end to end between two accounts. She sends one, then the test switches to
 * him, pulls the chat push and opens his chat with her. Taking the packet in RedPacketRecvActivity
 * must hide the take button, show the taken text and clear the bubble's activated state. A second
 * screen built from the same intent must then offer nothing.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.ChatSteps.HIM
import com.evtemex.happysex.ui.modules.chat.ChatSteps.chatPush
import com.evtemex.happysex.ui.modules.chat.ChatSteps.child
import com.evtemex.happysex.ui.modules.chat.ChatSteps.openChat
import com.evtemex.happysex.ui.modules.chat.ChatSteps.rows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.sendRedPacket
import com.evtemex.happysex.ui.modules.chat.ChatSteps.shows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.switchTo
import com.evtemex.happysex.ui.modules.chat.ChatSteps.text
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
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
    fun fresh() = AccountSteps.fresh()

    @Test
    fun redPacketSheSendsFromTheChatOpensOnceForHim() {
        val (her, his) = twoUsers()
        val chat = openChat(his)
        sendRedPacket(chat, "3")

        switchTo(HIM)
        // The push is pulled before his chat opens, so that her packet is there as a row.
        chatPush()
        val hisChat = openChat(her)
        // The test waits until the bubble's content view is activated before clicking it, since
        // that activated state is what marks a packet not yet taken.
        idleUntil { rows(hisChat).singleOrNull()?.child(R.id.rl_content)?.isActivated == true }
        rows(hisChat).single().child(R.id.rl_content).performClick()
        // The launched intent is kept so the same packet can be opened twice, each time through
        // open.
        val opening = shadowOf(hisChat).nextStartedActivity
        val recv = open(opening)
        // The take button is only expected once the packet's state has loaded, so the test waits
        // for it.
        idleUntil { recv.view<View>(R.id.btn_red_packet_recv).visibility == View.VISIBLE }
        recv.view<View>(R.id.btn_red_packet_recv).performClick()
        val taken = app.getString(R.string.red_packet_recv_completed)
        idleUntil { recv.view<TextView>(R.id.tv_text).text == taken }
        assertEquals(View.GONE, recv.view<View>(R.id.btn_red_packet_recv).visibility)
        // The bubble is marked as taken, and opening the packet again offers nothing more.
        idleUntil { !rows(hisChat).single().child(R.id.rl_content).isActivated }
        // This is a fresh activity, so its taken text and hidden button must come from the
        // packet's stored state, not from the first screen.
        val again = open(opening)
        idleUntil { again.view<TextView>(R.id.tv_text).text == taken }
        assertEquals(View.GONE, again.view<View>(R.id.btn_red_packet_recv).visibility)
    }

    /**
     * Builds and sets up the activity straight from a given intent, which lets one intent be
     * reused for several screens.
     */
    private fun open(intent: Intent): RedPacketRecvActivity =
        Robolectric.buildActivity(RedPacketRecvActivity::class.java, intent).setup().get()
}
