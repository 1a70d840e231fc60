/*
 * Checks the chat profile screen. Clearing the history only takes effect after the dialog is
 * confirmed, and the report item launches ReportActivity. The test sends messages through a real
 * chat, then opens the profile with the other user's id and two more extras. It reads the outcome
 * back from the chat rows.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.clickDialog
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.ChatSteps.isSent
import com.evtemex.happysex.ui.modules.chat.ChatSteps.openChat
import com.evtemex.happysex.ui.modules.chat.ChatSteps.rows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.sendText
import com.evtemex.happysex.ui.modules.chat.ChatSteps.text
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
import com.evtemex.happysex.ui.modules.commons.activities.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatProfileActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun clearsTheHistoryOnlyAfterConfirmingAndOpensTheReport() {
        val (_, his) = twoUsers()
        val chat = openChat(his)
        sendText(chat, "留下")
        // Waits until the first message is sent, so the later count of two rows cannot race a send
        // that is still pending.
        idleUntil { rows(chat).singleOrNull()?.isSent() == true }

        val profile = Robolectric.buildActivity(ChatProfileActivity::class.java,
            Intent(app, ChatProfileActivity::class.java)
                .putExtra("com.evtemex.happysex.extra.PARAM1", his)
                .putExtra("com.evtemex.happysex.extra.PARAM2", "Tester")
                .putExtra("com.evtemex.happysex.extra.PARAM3", "")).setup().get()
        profile.view<View>(R.id.item_clean_history).performClick()
        // Dismissing with the negative button must keep the history. The second message then makes
        // two rows, where a cleared history would leave only one.
        clickDialog(DialogInterface.BUTTON_NEGATIVE)
        sendText(chat, "再来")
        idleUntil { rows(chat).size == 2 }

        profile.view<View>(R.id.item_clean_history).performClick()
        // This time the dialog is clicked with the helper's default button, and the toast that
        // follows shows the clear went through.
        clickDialog()
        awaitToast("聊天记录已清空")
        // A chat opened afresh must show only the new message, which proves the two earlier ones
        // are gone from storage and not only from the old screen.
        val fresh = openChat(his)
        sendText(fresh, "新的")
        idleUntil { rows(fresh).map { it.text(R.id.tv_message) } == listOf("新的") }

        profile.view<View>(R.id.item_report).performClick()
        // Only the target class of the launched intent is checked; ReportActivity itself is never
        // started here.
        assertEquals(ReportActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }
}
