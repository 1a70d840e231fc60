/*
 * Plays audio from a path with one reused MediaPlayer. When a clip ends, it plays a short
 * completion sound from a SoundPool and notifies the listener. stopPlayer() leaves the player
 * reusable. releasePlayer() frees both the SoundPool and the player and nulls the player, so after
 * that start() does nothing.
 */
package com.evtemex.happysex.media.audio

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.util.Log

import com.evtemex.happysex.R

class AudioPlayer(context: Context, private val playerListener: AudioPlayerListener) {

    companion object {

        private const val TAG = "AudioPlayer"
    }

    private lateinit var soundPool: SoundPool
    private var soundPlayCompleted = 0

    /**
     * 播放器对象
     */
    private var mediaPlayer: MediaPlayer?

    init {
        try {
            soundPool = SoundPool(100, AudioManager.STREAM_MUSIC, 0)
            // Keeps the id returned by load. If loading fails, the field keeps its initial value
            // and the completion sound plays with that.
            soundPlayCompleted = soundPool.load(context, R.raw.play_completed, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mediaPlayer = MediaPlayer()
    }

    /**
     * 开始
     */
    fun start(path: String) {
        Log.d(TAG, "audio path - $path")
        mediaPlayer?.run {
            try {
                // The player is reset first so that one instance can take a new path on every
                // call.
                reset()
                setDataSource(path)
                setAudioStreamType(AudioManager.STREAM_MUSIC)

                // 注册回调函数
                setOnCompletionListener {
                    // 播放完毕
                    soundPool.play(soundPlayCompleted, 1F, 1F, 0, 0, 1F)
                    playerListener.onAudioPlayCompleted()
                }
                prepare()
                start()
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure while preparing releases both players, so this instance can't play
                // again.
                releasePlayer()
            }
        }
    }

    /**
     * 停止播放
     */
    fun stopPlayer() {
        mediaPlayer?.run {
            try {
                stop()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                reset()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        try {
            soundPool.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mediaPlayer?.run {
                // stop is called only while playing. The reference is then cleared so later calls
                // skip the released player.
                if (isPlaying) {
                    stop()
                }
                release()
                mediaPlayer = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
