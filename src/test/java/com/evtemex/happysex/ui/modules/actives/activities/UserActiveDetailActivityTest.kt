/*
 * Checks the detail screen of an active as a user other than its author sees it. otherUsersDetail
 * builds the shared state: MOBILE publishes, OTHER opens MOBILE's actives, taps the only row,
 * starts the detail from the intent that tap recorded and waits until the description shows. The
 * tests then comment through the menu dialog, try a blank inline comment and like the active,
 * reading outcomes from toasts and from the detail's own comment list.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.clickDialog
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.count
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.list
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.publish
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A user's actives (UserActivesActivity) and the detail it opens, as another user sees them. */
@RunWith(RobolectricTestRunner::class)
class UserActiveDetailActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    private fun otherUsersDetail(): UserActiveDetailActivity {
        // author holds MOBILE's user id, which UserActivesActivity takes in PARAM1 to choose whose
        // actives it lists.
        val author = user(MOBILE)
        publish("今天天气很好")
        user(OTHER)
        val actives = start<UserActivesActivity>(Intent(app, UserActivesActivity::class.java)
            .putExtra("com.evtemex.happysex.extra.PARAM1", author))
        idleUntil { count(actives) == 1 }
        row(list(actives), 0).performClick()
        // Its taps act on the active once it has loaded.
        return start<UserActiveDetailActivity>(shadowOf(actives).nextStartedActivity).also { detail ->
            idleUntil { detail.view<TextView>(R.id.tv_description).text.toString() == "今天天气很好" }
        }
    }

    @Test
    fun commentWrittenInTheDialogIsListed() {
        val detail = otherUsersDetail()

        detail.view<View>(R.id.action_text_menu_2).performClick()
        // Runs the main looper so the dialog the menu tap opens is showing before getLatestDialog
        // reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_text)!!.type("好评")
        clickDialog()
        awaitToast("评论成功")
        // The comment list lives in the detail screen itself, so count and list are applied to the
        // detail directly.
        idleUntil { count(detail) == 1 }
        assertEquals("好评", row(list(detail), 0).findViewById<TextView>(R.id.tv_comment)!!.text.toString())
    }

    @Test
    fun blankInlineCommentIsRefusedAndLikeIsSent() {
        val detail = otherUsersDetail()
        // Whitespace only; the refusal is read with toast() straight after the click rather than
        // awaited, so it is shown within the click.
        detail.view<EditText>(R.id.et_comment).type("   ")
        detail.view<View>(R.id.button_submit_comment).performClick()
        assertEquals("请填写评论内容", toast())

        // After the refused comment the like still goes through, so a refusal leaves the screen
        // usable.
        detail.view<View>(R.id.tv_like_count).performClick()
        awaitToast("点赞成功")
    }
}
