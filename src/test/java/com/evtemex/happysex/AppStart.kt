/*
 * Boots the app under Robolectric the way a launcher would and reports the first screen. The
 * launcher activity named by the manifest is built through its lifecycle and the main looper is
 * drained. Then the activity's window and the windows of any dialog fragments are collected. One
 * walk prints their visible texts depth first; the other draws them all onto one PNG sized by the
 * activity's window.
 */
package com.evtemex.happysex

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.evtemex.stubs.server.StubServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): Robolectric stands in for the device. Android's way in is followed: the
 * application class and the launcher activity come from the manifest. Prints the texts the screen
 * shows and saves it as app/target/start.png. Not part of the test suite (no Test suffix).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        StubServer.startShared()
        val app = RuntimeEnvironment.getApplication()
        // The manifest's launcher entry; the !! fails the run if the app declares none.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // Runs work posted during startup, such as dialog fragments shown by posted transactions,
        // before the windows are collected.
        shadowOf(Looper.getMainLooper()).idle()

        // Dialogs draw in their own windows, not under the activity's decor view, so each one is
        // added. The activity's window stays first because save sizes the image by it.
        val windows = mutableListOf(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()
            ?.mapNotNullTo(windows) { it.dialog?.window?.decorView }

        println("Screen: ${activity.javaClass.name}")
        windows.forEach { printTexts(it) }
        save(windows, File("target/start.png"))
    }

    private fun printTexts(view: View) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }

    private fun save(windows: List<View>, file: File) {
        val screen = windows.first()
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            canvas.save()
            // Centres each window on the first one: a 280x200 dialog on a 320x480 screen is drawn
            // at (20, 140).
            canvas.translate(
                ((screen.width - window.width) / 2).toFloat(),
                ((screen.height - window.height) / 2).toFloat()
            )
            window.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory; PNG is lossless, so the quality argument
        // has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
