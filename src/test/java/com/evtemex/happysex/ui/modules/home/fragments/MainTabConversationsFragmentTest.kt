/*
 * Checks the main screen's conversations tab from the receiving side: one user sends a text in a
 * chat, then the other user is switched in and opens main(). The tab's list must show a single
 * conversation with the message, an unread count of 1 and the sender's nickname. Tapping the row
 * opens ChatActivity for that sender, and a long press followed by the first dialog choice removes
 * the conversation. Before each test, AccountSteps.fresh() resets the shared state.
 */
package com.evtemex.happysex.ui.modules.home.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.ChatSteps.HIM
import com.evtemex.happysex.ui.modules.chat.ChatSteps.isSent
import com.evtemex.happysex.ui.modules.chat.ChatSteps.openChat
import com.evtemex.happysex.ui.modules.chat.ChatSteps.rows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.sendText
import com.evtemex.happysex.ui.modules.chat.ChatSteps.shows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.switchTo
import com.evtemex.happysex.ui.modules.chat.ChatSteps.text
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity
import com.evtemex.happysex.ui.modules.home.HomeSteps.main
import com.evtemex.happysex.ui.modules.home.HomeSteps.page
import com.evtemex.happysex.ui.modules.my.MySteps.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabConversationsFragmentTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun hisTabListsHerUnreadMessageOpensTheChatAndDeletesOnLongPress() {
        // twoUsers() gives both ids. The chat is opened with his id, and the opened chat later
        // must carry her id, so her side is the sender.
        val (her, his) = twoUsers()
        val chat = openChat(his)
        sendText(chat, "你好")
        // Waits until the chat's only row is marked sent, so the message exists before he logs in;
        // singleOrNull keeps the wait going while there are zero or several rows.
        idleUntil { rows(chat).singleOrNull()?.isSent() == true }

        // The main screen fetches his new messages as it opens.
        switchTo(HIM)
        val activity = main()
        // Cleared so that the row tap below is the only started activity the test reads.
        shadowOf(activity).clearNextStartedActivities()
        val tab = activity.page<MainTabConversationsFragment>()
        val list = tab.view<RecyclerView>(R.id.recyclerView)
        // The wait covers both the row count and the nickname, so the text checks after it read a
        // fully bound row.
        idleUntil { list.adapter!!.itemCount == 1 && row(list, 0).text(R.id.tv_nickname) == "Tester" }
        assertEquals("你好", row(list, 0).text(R.id.tv_message))
        assertEquals("1", row(list, 0).text(R.id.tv_new_count))
        assertTrue(row(list, 0).shows(R.id.tv_new_count))

        row(list, 0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, opened.component!!.className)
        assertEquals(her, opened.getStringExtra("com.evtemex.happysex.extra.PARAM1"))

        // The long press offers a dialog whose first item removes the conversation; the empty view
        // then shows and the list is hidden as INVISIBLE, not GONE.
        row(list, 0).performLongClick()
        chooseDialogItem(0)
        idleUntil { tab.view<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertEquals(View.INVISIBLE, list.visibility)
    }
}
