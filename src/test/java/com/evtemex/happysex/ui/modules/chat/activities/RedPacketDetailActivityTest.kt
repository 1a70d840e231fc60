/*
 * Follows a red packet the logged-in user sends. Tapping its bubble opens RedPacketDetailActivity,
 * which shows the sender, amount, state and greeting. Its menu item opens RedPacketListActivity,
 * which holds the one sent record. Each screen is started from the intent the previous screen
 * launched, so the extras are the ones the app itself builds.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.ChatSteps.child
import com.evtemex.happysex.ui.modules.chat.ChatSteps.openChat
import com.evtemex.happysex.ui.modules.chat.ChatSteps.rows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.sendRedPacket
import com.evtemex.happysex.ui.modules.chat.ChatSteps.text
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedPacketDetailActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun herSentPacketShowsItsDetailAndItsRecord() {
        val (_, his) = twoUsers()
        val chat = openChat(his)
        sendRedPacket(chat, "3")

        // The single row is the packet just sent. The click goes to its content area, which
        // launches the detail screen.
        rows(chat).single().child(R.id.rl_content).performClick()
        val detail = start<RedPacketDetailActivity>(shadowOf(chat).nextStartedActivity)
        // The nickname arrives asynchronously, so the test waits on it before reading the
        // description and greeting, which are expected to be filled by then.
        idleUntil { detail.view<TextView>(R.id.tv_nickname).text == "Tester的红包" }
        assertEquals("红包3贝壳，等待对方领取", detail.view<TextView>(R.id.tv_red_packet_desc).text.toString())
        assertEquals("恭喜发财，大吉大利", detail.view<TextView>(R.id.tv_red_packet_text).text.toString())

        detail.view<View>(R.id.action_text_menu_1).performClick()
        val list = start<RedPacketListActivity>(shadowOf(detail).nextStartedActivity)
        val records = list.view<RecyclerView>(R.id.recyclerView)
        // The record list also loads asynchronously. Once it holds one item, row 0 must be the
        // packet of 3 sent above.
        idleUntil { records.adapter!!.itemCount == 1 }
        assertEquals("发出的红包", row(records, 0).text(R.id.tv_type))
        assertEquals("3 贝壳", row(records, 0).text(R.id.tv_text))
    }
}
