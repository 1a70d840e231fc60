/*
 * Checks the custom camera screen under Robolectric's camera shadows. device registers a back
 * camera (id 0) and a front camera (id 1) and grants camera, audio and storage before each test.
 * camera builds the activity and runs the main looper. press sends a down and an up with the
 * looper clock moved forward between them, so a tap and a hold differ only by holdMs. The tests
 * take a photo, record video on the front camera, cycle the flash, let a held recording stop on
 * its own, and start the screen with permissions refused.
 */
package com.evtemex.happysex.ui.modules.cameraview.activities

import android.Manifest
import android.app.Activity
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.evtemex.happysex.AccountSteps.answerAsAndroid13
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.cameraview.CameraView
import com.evtemex.happysex.ui.modules.cameraview.fragments.CameraViewFragment
import com.evtemex.happysex.ui.modules.cameraview.fragments.CapturePreviewFragment
import com.evtemex.happysex.ui.modules.cameraview.fragments.VideoPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CameraViewNewActivityTest {
    @Before
    fun device() {
        // Camera ids 0 and 1 are the ones the switch test expects; the orientations give each
        // camera a sensor angle.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT; orientation = 270 })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun camera(): CameraViewNewActivity =
        Robolectric.buildActivity(CameraViewNewActivity::class.java).setup().get()
            .also { shadowOf(Looper.getMainLooper()).idle() }

    /** Presses [view] for [holdMs] of the clock. */
    private fun press(view: View, holdMs: Long) {
        val down = SystemClock.uptimeMillis()
        // Both events share the same downTime. idleFor moves Robolectric's clock, so the up event
        // comes holdMs later and the view sees a hold of that length.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs))
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        // Runs whatever the release posted before the caller checks the fragments.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirm(activity: Activity) {
        activity.view<View>(R.id.button_ok).performClick()
        // confirm requires the preview's OK button to set RESULT_OK and to finish the activity.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tapTakesAPhotoWhichThePreviewReturns() {
        val activity = camera()
        press(activity.view(R.id.captureButton), 0)
        idleUntil { activity.supportFragmentManager.fragments.any { it is CapturePreviewFragment } }

        confirm(activity)
        val result = shadowOf(activity).resultIntent
        assertEquals(CameraViewNewActivity.RESULT_TYPE_PICTURE, CameraViewNewActivity.getResultType(result))
        // The path the result carries must name a file that exists on disk, not only be set.
        assertTrue(File(CameraViewNewActivity.getResultFilePath(result)!!).isFile)
    }

    @Test
    fun holdRecordsAVideoOnTheChosenFacingWhichThePreviewReturns() {
        val activity = camera()
        // A tap on switch reopens the camera; id 1 is the front camera registered in device.
        press(activity.view(R.id.switchCamera), 0)
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())

        // 1000 ms is held long enough to count as a hold, which records video instead of taking a
        // photo.
        press(activity.view(R.id.captureButton), 1_000)
        idleUntil { activity.supportFragmentManager.fragments.any { it is VideoPreviewFragment } }

        confirm(activity)
        val result = shadowOf(activity).resultIntent
        assertEquals(CameraViewNewActivity.RESULT_TYPE_VIDEO, CameraViewNewActivity.getResultType(result))
        assertTrue(CameraViewNewActivity.getResultFilePath(result)!!.endsWith(".mp4"))
    }

    @Test
    fun flashCyclesOffOnAutoAndAHeldRecordingStopsAtTenSeconds() {
        val activity = camera()
        val view = activity.view<CameraView>(R.id.camera_view)
        // CameraView keeps its Camera in a private field named camera, read by reflection to get
        // the flash mode from its parameters.
        val camera = CameraView::class.java.getDeclaredField("camera").apply { isAccessible = true }
        val flash = { (camera.get(view) as Camera).parameters.flashMode }
        // Each of the three taps reads the mode after it, giving off, on and auto in that order.
        val modes = (1..3).map { press(activity.view(R.id.flashButton), 0); flash() }
        assertEquals(listOf(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_ON,
            Camera.Parameters.FLASH_MODE_AUTO), modes)

        // Still held: the recording ends on its own after 10 s and goes to the preview.
        val button = activity.view<View>(R.id.captureButton)
        val down = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // At 9 s there is still no preview; another 1.5 s passes the 10 s limit, so the recording
        // stops without any up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9_000))
        assertTrue(activity.supportFragmentManager.fragments.none { it is VideoPreviewFragment })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        idleUntil { activity.supportFragmentManager.fragments.any { it is VideoPreviewFragment } }
    }

    @Test
    fun theCameraOpensWithoutTheStoragePermissionThatAndroid13NeverGrants() {
        // Storage write is denied, as Android 13 never grants it.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = camera()
        // The camera fragment must still be present after answerAsAndroid13, so the missing
        // storage grant alone does not block the camera.
        answerAsAndroid13(activity)
        assertTrue(activity.supportFragmentManager.fragments.any { it is CameraViewFragment })
    }

    @Test
    fun refusedPermissionsOfferTheSettingsInsteadOfTheCamera() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val activity = camera()
        val asked = shadowOf(activity).lastRequestedPermission
        // Answers the recorded request with -1 (PERMISSION_DENIED) for the camera and 0
        // (PERMISSION_GRANTED) for the others.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            asked.requestedPermissions.map { if (it == Manifest.permission.CAMERA) -1 else 0 }.toIntArray())
        shadowOf(Looper.getMainLooper()).idle()

        // The screen answers by starting the easypermissions settings dialog holder for a result,
        // and no camera fragment is added.
        assertEquals(AppSettingsDialogHolderActivity::class.java.name,
            shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        assertTrue(activity.supportFragmentManager.fragments.none { it is CameraViewFragment })
    }
}
