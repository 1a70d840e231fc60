/*
 * Feeds a fixed position to TencentLocationManager, with both location permissions granted. It
 * checks that LocationActivity shows the city, and that MyInfoNewActivity, started afterwards,
 * shows the same city, so the fix is stored for the profile.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.Manifest
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.activities.MyInfoNewActivity
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @After
    fun noFix() = TencentLocationManager.setLocation(null)

    @Test
    fun fixIsShownAndSavedToMyInfo() {
        loggedIn()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // Two of the string arguments hold the same text, so the asserted text alone cannot tell
        // which of those fields the screens display.
        TencentLocationManager.setLocation(TencentLocation(31.23, 121.47, 0.0, "中国", "上海市", "310100", "上海市", "黄浦区", "南京东路", "1号"))

        val activity = start<LocationActivity>()
        assertEquals("上海市", activity.view<TextView>(R.id.tv_location).text.toString())
        // MyInfoNewActivity starts after LocationActivity, so its value must come from what
        // LocationActivity saved.
        assertEquals("上海市", start<MyInfoNewActivity>().view<TextView>(R.id.tv_location).text.toString())
    }
}
