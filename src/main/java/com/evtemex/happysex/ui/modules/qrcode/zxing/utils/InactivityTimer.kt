/*
 * Closes the activity after five minutes without activity. onActivity and onResume restart the
 * countdown, while onPause and shutdown cancel it.
 */
package com.evtemex.happysex.ui.modules.qrcode.zxing.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * 扫码页长时间无操作时关闭页面，避免相机一直开着耗电
 */
class InactivityTimer(private val activity: Activity) {

    private val handler = Handler(Looper.getMainLooper())
    private val finishTask = Runnable { activity.finish() }

    /**
     * 有操作时重新计时
     */
    fun onActivity() {
        // Removing first keeps a single finish pending. Each call moves the deadline to 300000 ms,
        // five minutes, from now.
        handler.removeCallbacks(finishTask)
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS)
    }

    fun onResume() {
        onActivity()
    }

    fun onPause() {
        handler.removeCallbacks(finishTask)
    }

    fun shutdown() {
        handler.removeCallbacks(finishTask)
    }

    companion object {
        private const val INACTIVITY_DELAY_MS = 5 * 60 * 1000L
    }
}
