/*
 * Shared Robolectric steps for the actives tests, built on AccountSteps and MySteps helpers.
 * Recording feeds ShadowAudioRecord from a counter of remaining samples and waits until the
 * activity has read them all. Publishing opens ActiveEditActivity, optionally answers its photo
 * picker, types text, submits and waits for the activity to finish.
 */
package com.evtemex.happysex.ui.modules.actives

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.photo
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.actives.activities.ActiveEditActivity
import com.evtemex.happysex.ui.modules.actives.activities.KLEditActivity
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer

/** Steps the actives tests share: posting through ActiveEditActivity, recording a voice sign, reading lists. */
object ActivesSteps {
    /**
     * Samples the microphone still owes; shared between the audio source and the idleUntil check.
     */
    private var left = 0

    /** Starts recording in [edit] while the microphone gives [millis] of silence (16 kHz). */
    fun startRecording(edit: KLEditActivity, millis: Int) {
        // 16 samples per millisecond at 16 kHz: 2000 ms gives 32000 samples.
        left = millis * 16
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Hands out no more than was asked for or is left, and 0 once left reaches zero; the
            // buffer itself is not written.
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int =
                minOf(sizeInShorts, left).also { left -= it }
        })
        // Granted first, so the click finds the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        edit.view<View>(R.id.btn_audio_record).performClick()
        idleUntil { left == 0 }
    }

    fun stopRecording(edit: KLEditActivity) {
        Thread.sleep(100)
        edit.view<View>(R.id.btn_audio_record).performClick()
    }

    /** Records and submits a two-second voice signature as the logged-in user. */
    fun recordVoiceSign() {
        // The shadow media player measures every recorded file as two seconds long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        val edit = start<KLEditActivity>()
        startRecording(edit, 2000)
        stopRecording(edit)
        idleUntil { edit.view<View>(R.id.audio_sign_result).visibility == View.VISIBLE }
        edit.view<View>(R.id.action_text_menu_1).performClick()
        idleUntil { edit.isFinishing }
    }

    /** Answers the photo picker [activity] opened last with [count] new photos. */
    fun pickPhotos(activity: Activity, count: Int) {
        val started = shadowOf(activity).nextStartedActivityForResult
        // nanoTime plus the index keeps file names distinct across repeated picks in one test.
        val paths = Array(count) { photo("p${System.nanoTime()}_$it.png").path }
        // Delivers the picker's answer as RESULT_OK with a paths string array, then drains the
        // looper so the activity handles it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("paths", paths))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Posts [text] with [photos] picked photos as the logged-in user. */
    fun publish(text: String, photos: Int = 0): ActiveEditActivity {
        val edit = start<ActiveEditActivity>()
        if (photos > 0) {
            edit.view<View>(R.id.iv_pick_photo).performClick()
            pickPhotos(edit, photos)
        }
        edit.view<EditText>(R.id.et_text).type(text)
        edit.view<View>(R.id.action_text_menu_1).performClick()
        // It closes only once published; its city lookup may toast after "发布成功".
        idleUntil { edit.isFinishing }
        return edit
    }

    fun list(activity: Activity): RecyclerView = activity.view(R.id.recyclerView)

    /**
     * Fails with a NullPointerException if the list has no adapter yet.
     */
    fun count(activity: Activity): Int = list(activity).adapter!!.itemCount
}
