/*
 * Robolectric tests for the QR scanner, which drive its real decoding path with a synthetic camera
 * frame. `scan` registers a camera with orientation 90 and grants the permissions. It starts the
 * activity and fires `surfaceCreated` on the fake holder so the camera opens. It then reaches the
 * camera through reflection and feeds one preview frame drawn by `frame`. The loop polls until the
 * scan starts an activity. The tests check that intent's action and extras for a link and for
 * plain text. A third test checks that the scanner opens when storage is denied.
 */
package com.evtemex.happysex.ui.modules.qrcode.ui

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import com.evtemex.happysex.AccountSteps.answerAsAndroid13
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.qrcode.ui.fragment.QRScanFragment
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QRScanActivityTest {
    /** Scans a generated code of [text] through the camera's preview and returns what the scan started. */
    private fun scan(text: String): Intent {
        // The orientation of 90 is why `frame` stores the code turned a quarter back.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { orientation = 90 })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(QRScanActivity::class.java).setup().get()
        // Lets the fragment transaction run, so the `single()` lookup below finds exactly one scan
        // fragment.
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<QRScanFragment>().single()
        val holder = shadowOf(fragment.requireView().findViewById<SurfaceView>(R.id.capture_preview)!!).fakeSurfaceHolder
        // The fake holder never calls its callbacks itself. Copying them with `toList` keeps the
        // loop valid if a callback changes the holder's list.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }

        // The camera has no public accessor, so it is read through two private fields. A renamed
        // field throws `NoSuchFieldException`, and a null value fails the `!!` in `field`.
        val manager = field(fragment, "cameraManager")
        val camera = field(manager, "camera") as Camera
        val size = camera.parameters.previewSize
        // The frame uses the camera's own preview size and the fragment's crop rectangle, so the
        // code lands where the decoder looks.
        shadowOf(camera).invokePreviewCallback(frame(text, size.width, size.height, fragment.cropRect!!))

        // Decoding may finish off the main thread. The loop idles the main looper in 100 ms steps
        // and sleeps 20 ms between them, for up to 10 s. If nothing starts in time,
        // `nextStartedActivity` below returns null.
        val end = System.currentTimeMillis() + 10_000
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return shadowOf(activity).nextStartedActivity
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    /**
     * A landscape preview frame (luminance plane of NV21) that shows, once turned upright, the
     * code of [text] inside [crop] of the upright picture.
     */
    private fun frame(text: String, width: Int, height: Int, crop: android.graphics.Rect): ByteArray {
        // Uses the shorter side of the crop, so the square code fits inside it.
        val side = minOf(crop.width(), crop.height())
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
        // NV21 needs width*height luminance bytes plus half that for chroma; for a 640x480 preview
        // that is 460800 bytes. Every byte is set to 255 (white), and only the luminance plane is
        // drawn on.
        val frame = ByteArray(width * height * 3 / 2) { 255.toByte() }
        for (row in 0 until side) for (col in 0 until side) {
            if (!code.get(col, row)) continue
            // Upright (x, y) = (col, row) + crop origin; the frame holds it turned a quarter back.
            val x = crop.left + col
            val y = crop.top + row
            // Upright (x, y) is stored at frame row height-1-x and column y. For a 640x480 frame,
            // x=0 and y=0 give index 0 + 479*640 = 306560.
            frame[y + (height - 1 - x) * width] = 0
        }
        return frame
    }

    @Test
    fun scannedAddressOpensAsAPage() {
        // A link is expected to become a web action, with the link in `value` and `page` in
        // `type`.
        val started = scan("https://app.example/page")

        assertEquals("com.evtemex.action.WEB", started.action)
        assertEquals("https://app.example/page", started.getStringExtra("value"))
        assertEquals("page", started.getStringExtra("type"))
        // Resolving the intent through the package manager checks that the web screen actually
        // handles it.
        assertEquals(WebViewActivity::class.java.name,
            app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
    }

    @Test
    fun scannedTextIsHandedOnAsText() {
        // Text that is not a link keeps its value and gets the type `text`.
        val started = scan("hello scan")

        assertEquals("hello scan", started.getStringExtra("value"))
        assertEquals("text", started.getStringExtra("type"))
    }

    @Test
    fun scannerOpensWithoutTheStoragePermissionThatAndroid13NeverGrants() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(QRScanActivity::class.java).setup().get()
        // `answerAsAndroid13` answers the permission request as Android 13 would, and the scan
        // fragment must still be attached.
        answerAsAndroid13(activity)
        assertTrue(activity.supportFragmentManager.fragments.any { it is QRScanFragment })
    }
}
