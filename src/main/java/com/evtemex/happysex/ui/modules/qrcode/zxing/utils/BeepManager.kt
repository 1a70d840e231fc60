/*
 * Gives the scan-success feedback of a short beep plus a vibration. The tone generator lives only
 * between onResume and onPause and is created only in normal ringer mode. playBeepSoundAndVibrate
 * beeps if a generator exists and always tries to vibrate.
 */
package com.evtemex.happysex.ui.modules.qrcode.zxing.utils

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Vibrator

/**
 * 扫码成功时的提示音与振动；提示音只在铃声模式为正常时播放
 */
class BeepManager(private val activity: Activity) {

    private var toneGenerator: ToneGenerator? = null

    fun onResume() {
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Created at most once per resume. A constructor failure leaves it null, and the beep is
        // then skipped.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL && toneGenerator == null) {
            toneGenerator = try {
                ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME / 2)
            } catch (e: RuntimeException) {
                null
            }
        }
    }

    fun onPause() {
        toneGenerator?.release()
        toneGenerator = null
    }

    @Suppress("DEPRECATION")
    fun playBeepSoundAndVibrate() {
        // The vibration runs even when no generator exists, for example in silent mode.
        toneGenerator?.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION)
        (activity.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.vibrate(VIBRATE_DURATION)
    }

    companion object {
        private const val BEEP_DURATION = 150
        private const val VIBRATE_DURATION = 200L
    }
}
