/*
 * Tests the image picker in multi and single mode. deviceImages(3) must run first, since the
 * picker helper waits for exactly three rows. The extras "isMulti" and "multiMax" select the mode.
 * In multi mode, choices are confirmed with the completion menu item; in single mode, one tap
 * returns the result. The chosen paths are read back from the result intent with the picker's
 * static getPathArray and getPath.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.deviceImages
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.tap
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoPickerActivityTest {
    /**
     * Starts the picker and waits until it lists three images; if the device store holds any other
     * number, the wait never holds.
     */
    private fun picker(intent: Intent): Pair<PhotoPickerActivity, RecyclerView> {
        val activity = start<PhotoPickerActivity>(intent)
        val list = activity.view<RecyclerView>(R.id.recycler_view)
        idleUntil { list.adapter!!.itemCount == 3 }
        return activity to list
    }

    @Test
    fun multiPickRefusesNoneAndOverMaximumThenReturnsThePicks() {
        val files = deviceImages(3)
        val (activity, list) = picker(Intent(app, PhotoPickerActivity::class.java)
            .putExtra("isMulti", true).putExtra("multiMax", 2))
        val completed = activity.view<View>(R.id.action_text_menu_1)

        completed.performClick()
        awaitToast("请选择要使用的图片")
        // Completing with nothing picked only shows a toast and leaves the picker open.
        assertFalse(activity.isFinishing)

        tap(list, 0, R.id.iv_photo)
        tap(list, 1, R.id.iv_photo)
        tap(list, 2, R.id.iv_photo)
        // The third pick would exceed the maximum of two, so it is refused; the picks stay at rows
        // 0 and 1.
        awaitToast("最多只能选择2张图片")
        // Unpicking one frees a place for another.
        tap(list, 1, R.id.iv_photo)
        // After row 1 is unpicked the picks are {0}, and tapping row 2 makes them {0, 2}.
        tap(list, 2, R.id.iv_photo)
        completed.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val paths = PhotoPickerActivity.getPathArray(shadowOf(activity).resultIntent)
        // The paths are compared as sets, so their order in the result is not checked.
        assertEquals(setOf(files[0].path, files[2].path), paths.toSet())
    }

    @Test
    fun singlePickReturnsTheTappedImage() {
        val files = deviceImages(3)
        // With no extras the picker runs in single mode, and a tap alone sets the result without
        // the completion item.
        val (activity, list) = picker(Intent(app, PhotoPickerActivity::class.java))

        tap(list, 1, R.id.iv_photo)

        assertEquals(files[1].path, PhotoPickerActivity.getPath(shadowOf(activity).resultIntent))
    }
}
