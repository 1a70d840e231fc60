/*
 * Robolectric tests for the social list screens: fans and visitors, followed users, and the block
 * list. Each test starts from the state `AccountSteps.fresh` sets up and seeds the second user
 * through the `MySteps` helpers. It then opens a screen with `start` and reads its rows through
 * `row`. Removals go through a long press and the first entry of the dialog that opens. The test
 * then waits with `idleUntil` for the screen's empty message, because the list updates after the
 * click returns.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.PASSWORD
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.login
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.followedByOther
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.profile
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fans, visitors, following and the block list, with a second user following and visiting. */
@RunWith(RobolectricTestRunner::class)
class FansActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    /**
     * All four screens keep their list under the same `R.id.recyclerView`, so one lookup serves
     * every test.
     */
    private fun list(activity: android.app.Activity) = activity.view<RecyclerView>(R.id.recyclerView)

    @Test
    fun followerAndVisitorAreListed() {
        followedByOther()

        // Logs in with the main account after the seeding, so both lists are read for that
        // account.
        login(MOBILE, PASSWORD)
        // Both screens are checked with the same assertions: exactly one row, whose nickname is
        // "Tester".
        for (activity in listOf(start<FansActivity>(), start<VisitorListActivity>())) {
            assertEquals(1, list(activity).adapter!!.itemCount)
            assertEquals("Tester", row(list(activity), 0).findViewById<TextView>(R.id.tv_nickname)!!.text.toString())
        }
    }

    @Test
    fun unfollowByLongPressEmptiesFollowing() {
        followedByOther()

        val activity = start<FollowedUsersActivity>()
        assertEquals(1, list(activity).adapter!!.itemCount)
        // The long press opens a dialog, and its first entry removes the follow.
        row(list(activity), 0).performLongClick()
        chooseDialogItem(0)
        val empty = activity.getString(R.string.attention_empty)
        // The wait is on the live screen; the next line starts a new instance, so the empty state
        // must come back from storage and not only from the old adapter.
        idleUntil { activity.view<TextView>(R.id.tv_message).text == empty }
        assertEquals(empty, start<FollowedUsersActivity>().view<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun blockedUserIsRemovedByLongPress() {
        val me = user(MOBILE)
        user(OTHER)
        val other = profile(me)
        // Opens the other user's profile menu; its first dialog entry blocks that user, who then
        // appears as the one row of the block list.
        other.view<View>(R.id.action_menu_more).performClick()
        chooseDialogItem(0)

        val activity = start<BlackListActivity>()
        assertEquals(1, list(activity).adapter!!.itemCount)
        row(list(activity), 0).performLongClick()
        chooseDialogItem(0)
        // The success toast comes before the list empties, so it is awaited first and the
        // empty-list text is polled afterwards.
        awaitToast("删除成功")
        idleUntil { activity.view<TextView>(R.id.tv_message).text == "黑名单是空的~" }
    }
}
