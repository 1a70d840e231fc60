/*
 * Runs JobWorker through WorkManager and checks each action by its effect. The device-info update
 * sets the stored flag for this app version and SDK, and a timeline share log brings the wallet to
 * 5. An unknown or missing action fails the work. run builds the input data, enqueues a one-time
 * request, idles until that request is finished and returns its state. The download test serves a
 * cut-off response from a local socket and checks that no file is left.
 */
package com.evtemex.happysex.work

import android.os.Build
import android.widget.TextView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.evtemex.happysex.AccountSteps
import com.evtemex.happysex.AccountSteps.app
import com.evtemex.happysex.AccountSteps.idleUntil
import com.evtemex.happysex.AccountSteps.loggedIn
import com.evtemex.happysex.AccountSteps.view
import com.evtemex.happysex.R
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.versionCode
import com.evtemex.happysex.ui.modules.chat.ChatSteps.onDeviceProcess
import com.evtemex.happysex.ui.modules.my.MySteps.start
import com.evtemex.happysex.ui.modules.wallet.activities.WalletActivity
import com.evtemex.happysex.utils.LocalFileUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class JobWorkerTest {
    @Before
    fun fresh() = AccountSteps.fresh()

    private fun run(action: String?, param1: String? = null, param2: String? = null): WorkInfo.State {
        val data = Data.Builder().apply {
            // A null argument is left out of the data entirely, so run(null) tests a missing
            // action, not an empty one.
            if (action != null) putString(JobWorker.PARAM_ACTION, action)
            if (param1 != null) putString(ParamKey.PARAM_1.name, param1)
            if (param2 != null) putString(ParamKey.PARAM_2.name, param2)
        }.build()
        val request = OneTimeWorkRequest.Builder(JobWorker::class.java).setInputData(data).build()
        val work = WorkManager.getInstance(app)
        work.enqueue(request)
        // The WorkInfo is polled until the state is finished, meaning succeeded, failed or
        // cancelled. The state is then read once more to return it.
        idleUntil { work.getWorkInfoById(request.id).get().state.isFinished }
        return work.getWorkInfoById(request.id).get().state
    }

    @Test
    fun actionsReachTheirHandlersAndBadActionsFail() {
        onDeviceProcess()
        loggedIn()
        assertFalse(SettingHelper.hasUpdateDeviceInfo(app, app.versionCode, Build.VERSION.SDK_INT))

        // startAction gives no request id to poll, so the test waits on the stored flag instead.
        JobWorker.startAction(app, WorkerAction.ACTION_UPDATE_DEVICE_INFO)
        idleUntil { SettingHelper.hasUpdateDeviceInfo(app, app.versionCode, Build.VERSION.SDK_INT) }

        // The share log takes its channel: a timeline share earns the timeline reward.
        assertEquals(WorkInfo.State.SUCCEEDED, run(WorkerAction.ACTION_SHARE_APP_ADD_LOG.name, "WX_TIMELINE"))
        val wallet = start<WalletActivity>()
        // The balance reaches 5 only from the share reward, since nothing else in this test earns
        // any.
        idleUntil { wallet.view<TextView>(R.id.tv_wealth_total_val).text.toString() == wallet.getString(R.string.wallet_total_val_format, 5) }

        assertEquals(WorkInfo.State.FAILED, run("ACTION_NOT_THERE"))
        // Both an unknown action name and no action at all end in FAILED.
        assertEquals(WorkInfo.State.FAILED, run(null))
    }

    @Test
    fun aBrokenActiveFileDownloadKeepsNoFile() {
        onDeviceProcess()
        // The file's server sends its first bytes, then the connection drops.
        val socket = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread {
            // The outer use closes the listener and the inner one closes the connection once the
            // reply is written. That close is what breaks the transfer.
            socket.use { it.accept().use { c ->
                c.getInputStream().read(ByteArray(4096))
                // A chunked response whose only chunk is five bytes, with no closing zero-length
                // chunk, so the body ends early when the socket closes.
                c.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n5\r\nhello\r\n".toByteArray())
            } }
        }
        val url = "http://127.0.0.1:${socket.localPort}/a1.m4a"
        // The work still reports success, so the broken download shows only in the missing file.
        assertEquals(WorkInfo.State.SUCCEEDED, run(WorkerAction.ACTION_DOWNLOAD_ACTIVE_FILE.name, "a1", url))
        // A file left here would be taken as downloaded and never fetched again.
        assertFalse(File(LocalFileUtils.getActiveFileDirectory(app), "a1.m4a").exists())
    }
}
