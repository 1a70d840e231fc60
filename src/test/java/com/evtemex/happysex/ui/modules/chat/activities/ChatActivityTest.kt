/*
 * Drives the chat screen end to end under Robolectric with shared steps: twoUsers registers a
 * pair, openChat opens a conversation, switchTo(HIM) changes the active account, and chatPush
 * delivers her messages to his side. Nearly every check polls with idleUntil until the rows reach
 * the expected state, since sending, uploading and downloading finish later. Her side sends text,
 * images, video and voice; his side then shows, plays or opens them. The private record helper
 * feeds ShadowAudioRecord a fixed amount of silence and releases the voice button once it has all
 * been read.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Looper
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.work.WorkManager
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.awaitToast
import com.evtemex.happysex.AccountSteps.chooseDialogItem
import com.evtemex.happysex.AccountSteps.clickDialog
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.photo
import com.evtemex.happysex.AccountSteps.pickPhoto
import com.evtemex.happysex.AccountSteps.server
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.ChatSteps.HIM
import com.evtemex.happysex.ui.modules.chat.ChatSteps.chatPush
import com.evtemex.happysex.ui.modules.chat.ChatSteps.child
import com.evtemex.happysex.ui.modules.chat.ChatSteps.isSent
import com.evtemex.happysex.ui.modules.chat.ChatSteps.openChat
import com.evtemex.happysex.ui.modules.chat.ChatSteps.rows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.sendText
import com.evtemex.happysex.ui.modules.chat.ChatSteps.shows
import com.evtemex.happysex.ui.modules.chat.ChatSteps.switchTo
import com.evtemex.happysex.ui.modules.chat.ChatSteps.text
import com.evtemex.happysex.ui.modules.chat.ChatSteps.trustBackend
import com.evtemex.happysex.ui.modules.chat.ChatSteps.twoUsers
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgObject
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity
import com.evtemex.happysex.ui.modules.my.activities.VipActivity
import com.evtemex.happysex.ui.modules.webview.activities.WebViewActivity
import com.evtemex.happysex.work.JobWorker
import com.evtemex.kotlin.util.Size
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    /**
     * Runs before each test, so every scenario starts from a fresh account state.
     */
    @Before
    fun fresh() = AccountSteps.fresh()

    @Test
    fun textSheSendsShowsInHisChatAfterTheChatPush() {
        val (her, his) = twoUsers()
        val chat = openChat(his)
        // A message of spaces only is sent first; the single-row check below shows it adds no row.
        sendText(chat, "   ")
        sendText(chat, "你好")
        idleUntil { rows(chat).any { it.text(R.id.tv_message) == "你好" && it.isSent() } }
        assertEquals(1, rows(chat).size)

        // The account switch and the push must both come before his chat is opened for her message
        // to be there.
        switchTo(HIM)
        chatPush()
        val hisChat = openChat(her)
        idleUntil { rows(hisChat).any { it.text(R.id.tv_message) == "你好" } }
    }

    @Test
    fun failedUploadMarksTheMessageFailedAndTheBubbleResendsIt() {
        val (her, his) = twoUsers()
        val chat = openChat(his)
        // The picked files are gone before the upload, so the upload fails.
        JobWorker.startActionSendChatMsg(app, "image",
            ImageMsgObject(her, his, "/gone/img.jpg", Size(40, 30), "/gone/thumb.jpg", Size(40, 30)))
        // The row needs to exist and show its failed mark, so singleOrNull also waits for the row
        // to appear.
        idleUntil { rows(chat).singleOrNull()?.shows(R.id.iv_failed) == true }

        // Tapping the failed mark and confirming the dialog sends the same row again; it stays the
        // only row and turns sent.
        rows(chat).single().child(R.id.iv_failed).performClick()
        clickDialog()
        idleUntil { rows(chat).single().isSent() }
    }

    @Test
    fun longPressCopiesTextAndDeletesTheMessage() {
        val (_, his) = twoUsers()
        val chat = openChat(his)
        sendText(chat, "第一条")
        sendText(chat, "第二条")
        // Both messages must be sent before the long press, so the menu acts on settled rows.
        idleUntil { rows(chat).size == 2 && rows(chat).all { it.isSent() } }

        // Finds the row again by its text on each call, so the view used is the one currently in
        // the list.
        fun second() = rows(chat).single { it.text(R.id.tv_message) == "第二条" }.child(R.id.rl_content)
        second().performLongClick()
        // Item 0 of the long-press menu copies the text; item 1 below deletes the message.
        chooseDialogItem(0)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("第二条", clipboard.primaryClip!!.getItemAt(0).text.toString())

        second().performLongClick()
        chooseDialogItem(1)
        idleUntil { rows(chat).map { it.text(R.id.tv_message) } == listOf("第一条") }
    }

    @Test
    fun buyReminderFromTheBackendStopsHimAndOffersVip() {
        val (her, _) = twoUsers()
        switchTo(HIM)
        val chat = openChat(her)
        // Sends again on each poll until the dialog tagged chat_buy_dialog shows, so more than one
        // message may go out before it appears.
        idleUntil {
            sendText(chat, "在吗")
            chat.supportFragmentManager.findFragmentByTag("chat_buy_dialog") != null
        }
        val dialog = chat.supportFragmentManager.findFragmentByTag("chat_buy_dialog") as DialogFragment
        // The dialog's first button starts VipActivity and finishes the chat.
        dialog.requireView().child(R.id.dialog_button_1).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(chat).nextStartedActivity.component!!.className)
        assertTrue(chat.isFinishing)
    }

    @Test
    fun voiceShorterThanOneAndAHalfSecondsIsRefusedAndLongerIsSentAndHeard() {
        val (her, his) = twoUsers()
        val chat = openChat(his)
        // 1000 ms of recording is under the 1.5 s minimum, so the too-short error shows and no row
        // is added.
        record(chat, millis = 1000)
        idleUntil { chat.view<TextView>(R.id.tv_error).text == app.getString(R.string.chat_recording_error_too_short) }
        assertTrue(rows(chat).isEmpty())

        // 2000 ms passes the minimum, giving one sent voice row.
        record(chat, millis = 2000)
        idleUntil { rows(chat).singleOrNull()?.isSent() == true }

        // His bubble is marked new until he taps it.
        switchTo(HIM)
        trustBackend()
        chatPush()
        val hisChat = openChat(her)
        idleUntil { rows(hisChat).singleOrNull()?.shows(R.id.iv_new_msg) == true }
        // Once his jobs are done the voice is downloaded; the download saves the whole row, so a
        // tap before it ends would lose its heard mark.
        val jobs = WorkManager.getInstance(app)
        // Waits until every JobWorker-tagged work item has finished before the tap.
        idleUntil { jobs.getWorkInfosByTag(JobWorker::class.java.name).get().all { it.state.isFinished } }
        rows(hisChat).single().child(R.id.rl_content).performClick()
        idleUntil { !rows(hisChat).single().shows(R.id.iv_new_msg) }
    }

    @Test
    fun cancelledHoldStopsTheRecordingAndSendsNothing() {
        val (_, his) = twoUsers()
        val chat = openChat(his)
        // Ends the hold with ACTION_CANCEL instead of ACTION_UP.
        record(chat, millis = 2000, end = MotionEvent.ACTION_CANCEL)
        // Waits both for the record view to hide and for no thread named "AudioRecorder" to be
        // left.
        idleUntil {
            chat.view<View>(R.id.voice_record_view).visibility != View.VISIBLE &&
                Thread.getAllStackTraces().keys.none { it.name == "AudioRecorder" }
        }
        // One more main-looper pass runs anything posted as the recording stopped, before the
        // empty check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(rows(chat).isEmpty())
    }

    @Test
    fun voiceButtonWithoutTheMicrophonePermissionSendsNothing() {
        val (_, his) = twoUsers()
        // Built directly with only the user extra; pressing and releasing the voice button must
        // then add no row.
        val chat = Robolectric.buildActivity(ChatActivity::class.java,
            Intent(app, ChatActivity::class.java).putExtra("com.evtemex.happysex.extra.PARAM1", his)).setup().get()
        val button = chat.view<View>(R.id.et_voice)
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idleUntil { true }
        assertTrue(rows(chat).isEmpty())
    }

    @Test
    fun imageShortVideoAndWebPageOpenTheirViewersForHim() {
        val (her, his) = twoUsers()
        val chat = openChat(his)
        chat.view<View>(R.id.button_pick_photo).performClick()
        pickPhoto(chat, photo("picked.png"))
        idleUntil { rows(chat).singleOrNull()?.isSent() == true }

        // The camera screen hands back a clip whose frame and length the retriever knows.
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addFrame(clip.path, 1L, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        ShadowMediaMetadataRetriever.addMetadata(clip.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        chat.view<View>(R.id.button_take_photo).performClick()
        // The camera request is answered with result_type_video and the clip path, as the camera
        // screen would.
        val camera = shadowOf(chat).nextStartedActivityForResult
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("result_type", "result_type_video").putExtra("result_file_path", clip.path))
        // Two sent rows: the picked image and the clip.
        idleUntil { rows(chat).size == 2 && rows(chat).all { it.isSent() } }
        // Web pages come from the backend's operators, not from the app.
        assertTrue(server.sendWebPage(her, his, "活动", "https://app.example:10443/hsapp/event.htm"))

        switchTo(HIM)
        trustBackend()
        chatPush()
        val hisChat = openChat(her)
        // His chat has image, video and web page in that order, which the indexes below rely on.
        idleUntil { rows(hisChat).size == 3 }
        // Cleared so that only the activities started by the taps below are checked.
        shadowOf(hisChat).clearNextStartedActivities()
        // The image opens once its thumbnail is downloaded.
        idleUntil {
            rows(hisChat)[0].child(R.id.rl_content).performClick()
            shadowOf(hisChat).peekNextStartedActivity() != null
        }
        assertEquals(ImagePreviewActivity::class.java.name, shadowOf(hisChat).nextStartedActivity.component!!.className)
        rows(hisChat)[1].child(R.id.rl_content).performClick()
        assertEquals(VideoPlayerNewActivity::class.java.name, shadowOf(hisChat).nextStartedActivity.component!!.className)
        // The web page row shows the title given to sendWebPage.
        assertEquals("活动", rows(hisChat)[2].text(R.id.tv_msg_title))
        rows(hisChat)[2].child(R.id.rl_content).performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(hisChat).nextStartedActivity.component!!.className)
    }

    /** Decodes as a device does, where a file that is no image gives no bitmap. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedFileThatIsNotAnImageIsRefusedAndNothingIsSent() {
        val (_, his) = twoUsers()
        val chat = openChat(his)
        chat.view<View>(R.id.button_pick_photo).performClick()
        pickPhoto(chat, File(app.filesDir, "notes.png").apply { writeText("not an image") })
        awaitToast("图片无法发送")
        assertTrue(rows(chat).isEmpty())
    }

    /** Holds the record button while the microphone gives [millis] of silence, then lets go ([end]). */
    private fun record(chat: ChatActivity, millis: Int, end: Int = MotionEvent.ACTION_UP) {
        // 16 shorts per millisecond: 1000 ms gives 16000 shorts, 2000 ms gives 32000; each read
        // returns at most the requested size and subtracts it, and once left reaches 0 reads
        // return 0.
        var left = millis * 16
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int =
                minOf(sizeInShorts, left).also { left -= it }
        })
        val button = chat.view<View>(R.id.et_voice)
        button.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        // The button is released only after the recorder has read every short, so the recording
        // lasts the full millis.
        idleUntil { left == 0 }
        button.onTouchEvent(MotionEvent.obtain(0, 0, end, 1f, 1f, 0))
    }
}
