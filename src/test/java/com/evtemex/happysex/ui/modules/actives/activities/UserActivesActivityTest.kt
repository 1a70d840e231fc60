/*
 * Checks UserActivesActivity, which lists the actives of the user whose id it gets in PARAM1, as
 * seen by someone else. The test likes and unlikes MOBILE's only active as OTHER, then opens
 * OTHER's own list, which has nothing in it.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.content.Intent
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.count
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.list
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.publish
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's actives as another user sees them (listing and the detail they open: UserActiveDetailActivityTest). */
@RunWith(RobolectricTestRunner::class)
class UserActivesActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    /**
     * Builds the intent the screen expects: the user id under the PARAM1 extra.
     */
    private fun actives(userId: String): UserActivesActivity =
        start(Intent(app, UserActivesActivity::class.java).putExtra("com.evtemex.happysex.extra.PARAM1", userId))

    @Test
    fun likeAndUnlikeAUsersActiveOrSeeThatThereIsNone() {
        val author = user(MOBILE)
        publish("点个赞吧")
        val me = user(OTHER)
        val theirs = actives(author)
        idleUntil { count(theirs) == 1 }
        // A lambda, not a value, so each call looks the row up again and reads it as currently
        // bound after a like changes it.
        val likes = { row(list(theirs), 0).findViewById<TextView>(R.id.tv_like_count)!! }
        // The count toggles: the first tap likes and it goes from 0 to 1, the second unlikes and
        // it returns to 0.
        likes().performClick()
        awaitToast("点赞成功")
        idleUntil { likes().text == "1" }
        likes().performClick()
        awaitToast("取消成功")
        idleUntil { likes().text == "0" }

        // me is OTHER's id, and OTHER published nothing, so the screen shows its empty message.
        val mine = actives(me)
        idleUntil { mine.view<TextView>(R.id.tv_message).text == "TA还没发动态~" }
    }
}
