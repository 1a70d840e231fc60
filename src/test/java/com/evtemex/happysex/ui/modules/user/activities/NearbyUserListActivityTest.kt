/*
 * Checks the nearby-users list with and without a location. With no location, the message view
 * shows the location error, and tapping it opens LocationActivity. Next, OTHER's session opens
 * LocationActivity with location permissions granted and a fixed location set. After that,
 * MOBILE's list shows exactly that one user, with the message hidden. Tapping the user then brings
 * up the buy-VIP prompt.
 */
package com.evtemex.happysex.ui.modules.user.activities

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.fresh
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.commons.activities.LocationActivity
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.row
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NearbyUserListActivityTest {
    /**
     * Setting null clears the fixed location after every test, so later tests start with no
     * location.
     */
    @After
    fun noFix() = TencentLocationManager.setLocation(null)

    @Test
    fun withoutALocationAsksForOneThenListsUsersNearTheStoredOne() {
        fresh()
        user(OTHER)
        val unlocated = start<NearbyUserListActivity>()
        val message = unlocated.view<TextView>(R.id.tv_message)
        idleUntil { message.text.toString() == unlocated.getString(R.string.nearby_user_location_error_text) }
        message.performClick()
        assertEquals(LocationActivity::class.java.name, shadowOf(unlocated).nextStartedActivity.component!!.className)

        // The other user reports a location; this device keeps it as mine for the next user.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // The location is set before LocationActivity starts, so that screen has a fix to read
        // while OTHER is the current user.
        TencentLocationManager.setLocation(TencentLocation(31.23, 121.47, 0.0, "中国", "上海市", "310100", "上海市", "黄浦区", "南京东路", "1号"))
        start<LocationActivity>()
        user(MOBILE)
        val activity = start<NearbyUserListActivity>()
        val list = activity.view<RecyclerView>(R.id.recyclerView)
        // Only OTHER is near, so the list settles at one row.
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, activity.view<View>(R.id.tv_message).visibility)
        assertEquals("Tester", row(list, 0).findViewById<TextView>(R.id.tv_nickname)!!.text.toString())

        // A man who is not VIP gets the buy-VIP prompt instead of the profile.
        idleUntil {
            // The click sits inside the condition, so the tap is retried on every pass until the
            // prompt fragment is found.
            row(list, 0).performClick()
            activity.supportFragmentManager.findFragmentByTag("PromptBuyVipDialog") != null
        }
    }
}
