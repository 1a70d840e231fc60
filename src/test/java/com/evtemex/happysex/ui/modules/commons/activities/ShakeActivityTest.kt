/*
 * Fakes the accelerometer to check ShakeActivity. A reading of plain gravity leaves the user card
 * hidden. A reading with a large sideways component brings up the card with the other user's
 * nickname. The shadow sensor is added before the activity starts, so it exists when the activity
 * sets up its listening.
 */
package com.evtemex.happysex.ui.modules.commons.activities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.MOBILE
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.OTHER
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.my.MySteps.user
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder

@RunWith(RobolectricTestRunner::class)
class ShakeActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun aStrongShakeShowsARandomUser() {
        user(OTHER)
        user(MOBILE)
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val activity = start<ShakeActivity>()
        val card = activity.view<View>(R.id.item_user)

        // Gravity alone along z, (0, 0, 9.8), stands for a device at rest and must not count as a
        // shake.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.8f)).build())
        // The real one-second sleep and the idle pass give any delayed handling of the first event
        // time to run, so the GONE check cannot pass only because nothing has happened yet.
        Thread.sleep(1000)
        idleUntil { true }
        assertEquals(View.GONE, card.visibility)

        // Adding 20 on x gives a magnitude of about 22, well above gravity's 9.8, and this event
        // must bring up the card.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 0f, 9.8f)).build())
        idleUntil { card.visibility == View.VISIBLE }
        assertEquals("Tester", activity.view<TextView>(R.id.tv_nickname).text.toString())
    }
}
