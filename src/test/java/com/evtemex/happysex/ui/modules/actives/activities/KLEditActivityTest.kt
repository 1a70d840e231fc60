/*
 * Tests the voice signature editor in KLEditActivity. Submitting is blocked while recording. A
 * stopped two-second recording with text is saved and shown again on reopening. A one-second
 * recording is refused and the input view stays up.
 */
package com.evtemex.happysex.ui.modules.actives.activities

import android.view.View
import android.widget.EditText
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.toast
import com.evtemex.happysex.AccountSteps.type
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.startRecording
import com.evtemex.happysex.ui.modules.actives.ActivesSteps.stopRecording
import com.evtemex.happysex.ui.modules.my.MySteps.start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The voice signature: text and a recorded voice, with the recording gates. */
@RunWith(RobolectricTestRunner::class)
class KLEditActivityTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun signWithVoiceIsSubmittedButNotWhileRecording() {
        loggedIn()
        val edit = start<KLEditActivity>()
        edit.view<EditText>(R.id.et_sign).type("听听我的声音")
        startRecording(edit, 2000)
        // Recording has not been stopped yet, so the submit is refused with a toast and the
        // activity stays open.
        edit.view<View>(R.id.action_text_menu_1).performClick()
        assertEquals("正在录音，请先点击停止", toast())
        assertFalse(edit.isFinishing)

        stopRecording(edit)
        idleUntil { edit.view<View>(R.id.audio_sign_result).visibility == View.VISIBLE }
        edit.view<View>(R.id.action_text_menu_1).performClick()
        awaitToast("签名修改成功")
        assertTrue(edit.isFinishing)
        // A new KLEditActivity shows the saved text, so the sign was stored.
        assertEquals("听听我的声音", start<KLEditActivity>().view<EditText>(R.id.et_sign).text.toString())
    }

    @Test
    fun recordingUnderOneAndAHalfSecondsIsRefused() {
        loggedIn()
        val edit = start<KLEditActivity>()
        // 1000 ms gives 16000 samples.
        startRecording(edit, 1000)
        stopRecording(edit)
        awaitToast("录音太短")
        assertEquals(View.VISIBLE, edit.view<View>(R.id.audio_sign_input).visibility)
        // INVISIBLE rather than GONE, so the result view keeps its space in the layout.
        assertEquals(View.INVISIBLE, edit.view<View>(R.id.audio_sign_result).visibility)
    }
}
