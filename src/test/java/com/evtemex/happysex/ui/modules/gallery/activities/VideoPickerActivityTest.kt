/*
 * Follows one picked video from the picker list through preview and upload to the picker closing.
 * A tap launches the preview for a result, carrying the video path and a thumbnail file path as
 * extras. The test starts that preview itself and completes the upload, then passes the preview's
 * result code back to the picker with receiveResult. The picker must answer that result by
 * finishing.
 */
package com.evtemex.happysex.ui.modules.gallery.activities

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.deviceVideo
import com.evtemex.happysex.ui.modules.gallery.GallerySteps.tap
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoPickerActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun pickedVideoIsPreviewedUploadedAndClosesThePicker() {
        loggedIn()
        val video = deviceVideo()
        val picker = start<VideoPickerActivity>()
        val list = picker.view<RecyclerView>(R.id.recycler_view)
        // deviceVideo stored one video, so the list must show exactly one row.
        idleUntil { list.adapter!!.itemCount == 1 }

        tap(list, 0, R.id.iv_photo)
        val started = shadowOf(picker).nextStartedActivityForResult
        // The path extra must be the stored file's path.
        assertEquals(video.path, started.intent.getStringExtra("ARG_VIDEO_FILE"))
        // The store's thumbnail goes with the video as a file, which the upload requires.
        assertTrue(File(started.intent.getStringExtra("ARG_VIDEO_THUMB_FILE")!!).isFile)
        val preview = start<VideoPickerPreviewActivity>(started.intent)
        preview.view<View>(R.id.action_completed).performClick()
        awaitToast("上传成功")
        idleUntil { preview.isFinishing }
        // Results do not flow between activities on their own here, so the preview's code is
        // handed to the picker; without this the picker would never close.
        shadowOf(picker).receiveResult(started.intent, shadowOf(preview).resultCode, null)

        // The preview reported RESULT_OK, which is the code the picker received above.
        assertEquals(Activity.RESULT_OK, shadowOf(preview).resultCode)
        assertTrue(picker.isFinishing)
    }
}
