/*
 * Drives the screen that lists the logged-in user's own actives, on the state AccountSteps.fresh
 * resets before each test. One test has MOBILE publish an active, delete it through the long-press
 * dialog and check that a newly started screen lists none. The other has OTHER comment on MOBILE's
 * active through UserActivesActivity and its detail, logs MOBILE back in, opens the comment list
 * from the row's comment count and deletes that comment the same way. Each next screen is built
 * from the intent the previous one recorded, because Robolectric records started activities rather
 * than launching them.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.login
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

@RunWith(RobolectricTestRunner::class)
class MyActivesActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun longPressDeletesMyActive() {
        user(MOBILE)
        publish("要删掉的")
        val mine = start<MyActivesActivity>()
        idleUntil { count(mine) == 1 }

        // Item 0 of the long-press dialog deletes here; the screen then shows its empty message.
        row(list(mine), 0).performLongClick()
        chooseDialogItem(0)
        idleUntil { mine.view<TextView>(R.id.tv_message).text == "赶紧发个动态吧~" }
        // A newly started screen loads the list again, so zero here shows the deletion outlasted
        // the first screen and was not only removed from its adapter.
        assertEquals(0, count(start<MyActivesActivity>()))
    }

    @Test
    fun commentsOnMyActiveAreListedAndDeleted() {
        val me = user(MOBILE)
        publish("求评论")
        // The comment must come from a second user on MOBILE's active, so OTHER takes over here.
        user(OTHER)
        val theirs = start<UserActivesActivity>(Intent(app, UserActivesActivity::class.java)
            .putExtra("com.evtemex.happysex.extra.PARAM1", me))
        idleUntil { count(theirs) == 1 }
        row(list(theirs), 0).performClick()
        val detail = start<UserActiveDetailActivity>(shadowOf(theirs).nextStartedActivity)
        detail.view<EditText>(R.id.et_comment).type("沙发")
        detail.view<android.view.View>(R.id.button_submit_comment).performClick()
        awaitToast("评论成功")

        // MOBILE logs back in so its own list shows the active, which now carries one comment.
        login(MOBILE, PASSWORD)
        val mine = start<MyActivesActivity>()
        idleUntil { count(mine) == 1 }
        // The tap goes to the comment-count view inside the row, not the row itself, and that tap
        // records the start of the comment list.
        row(list(mine), 0).findViewById<TextView>(R.id.tv_comment_count)!!.performClick()
        val comments = start<ActiveCommentListActivity>(shadowOf(mine).nextStartedActivity)
        idleUntil { count(comments) == 1 }
        assertEquals("沙发", row(list(comments), 0).findViewById<TextView>(R.id.tv_comment)!!.text.toString())

        row(list(comments), 0).performLongClick()
        chooseDialogItem(0)
        idleUntil { comments.view<TextView>(R.id.tv_message).text == "无评论~" }
    }
}
