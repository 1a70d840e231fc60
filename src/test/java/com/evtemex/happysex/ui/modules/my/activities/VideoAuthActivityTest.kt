/*
 * Robolectric test for uploading a verification video. `capture` taps the record action and takes
 * the activity started for a result. It answers that activity with RESULT_OK and the `result_type`
 * and `result_file_path` extras, which stands in for the capture screen. The video file is a
 * 64-byte placeholder. Its frame and duration are registered with `ShadowMediaMetadataRetriever`
 * under the file's absolute path, so reads of that path succeed.
 */
package com.evtemex.happysex.ui.modules.my.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoAuthActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    /** Answers the capture screen [activity] opened with a result of [type] at [file]. */
    private fun capture(activity: Activity, type: String, file: File) {
        activity.view<View>(R.id.action_text_menu_1).performClick()
        // `nextStartedActivityForResult` removes the pending start, so each `capture` call must
        // tap the action again first.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("result_type", type).putExtra("result_file_path", file.path))
    }

    @Test
    fun recordedVideoIsUploadedAndShown() {
        loggedIn()
        val video = File(app.filesDir, "auth.mp4").apply { writeBytes(ByteArray(64)) }
        // Both entries are keyed by the absolute path; they match the file only because `capture`
        // passes `file.path` of a file that was built from an absolute directory.
        ShadowMediaMetadataRetriever.addFrame(video.absolutePath, 1L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        ShadowMediaMetadataRetriever.addMetadata(video.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")

        val activity = start<VideoAuthActivity>()
        assertEquals(View.VISIBLE, activity.view<View>(R.id.tv_auth_video_empty_1).visibility)
        capture(activity, "result_type_picture", video)
        // A picture result is refused with a toast that asks for a selfie video.
        assertEquals("请拍摄自拍视频", toast())

        capture(activity, "result_type_video", video)
        awaitToast("视频上传成功")
        // A new instance must show the uploaded video and hide the empty label, which shows the
        // upload was saved.
        val again = start<VideoAuthActivity>()
        assertEquals(View.VISIBLE, again.view<View>(R.id.v_video_1).visibility)
        assertEquals(View.GONE, again.view<View>(R.id.tv_auth_video_empty_1).visibility)
    }
}
