/*
 * Robolectric test of user search. Submitting blank text must not add a results fragment.
 * Searching "Tes" must attach a `SearchFragment` whose list, once loaded, holds one row for
 * "Tester". Tapping that row must start the profile screen with the other user's id. The test
 * waits twice with `idleUntil`, first for the fragment's view and then for the adapter count,
 * because both arrive asynchronously.
 */
package com.evtemex.happysex.ui.modules.search.activities

import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.Intents
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.evtemex.happysex.ui.modules.search.fragments.SearchFragment
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun blankTextIsIgnoredAndAUserResultOpensTheProfile() {
        fresh()
        // The other user's id is kept, because the profile opened from the result must carry it.
        val other = user(OTHER)
        user(MOBILE)
        val activity = Robolectric.buildActivity(SearchActivity::class.java,
            Intent(app, SearchActivity::class.java)).setup().get()
        val input = activity.view<EditText>(R.id.et_search)

        // An empty search is ignored: after idling, no fragment is in the container.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.search_container))

        // The prefix "Tes" is expected to match only the nickname "Tester".
        input.setText("Tes")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.search_container)?.view != null }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.search_container) as SearchFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter exists before its results arrive, so the wait is on the count and not on the
        // adapter itself.
        idleUntil { list.adapter!!.itemCount == 1 }
        val item = row(list, 0)
        assertEquals("Tester", item.findViewById<TextView>(R.id.tv_nickname)!!.text.toString())

        item.performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(UserInfoNewActivity::class.java.name, profile.component!!.className)
        // The profile opened is the other user's, while `user(MOBILE)` was created last.
        assertEquals(other, profile.getStringExtra(Intents.EXTRA_PARAM1))
    }
}
