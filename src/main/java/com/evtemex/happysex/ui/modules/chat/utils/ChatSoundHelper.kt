/*
 * Plays a short sound when a message is sent, using one SoundPool built in the constructor. Call
 * loadSentSound before playSentSound, and call release when done. If building the pool fails, the
 * error is logged and every method does nothing.
 */
package com.evtemex.happysex.ui.modules.chat.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.util.Log
import com.evtemex.happysex.R

class ChatSoundHelper(private val context: Context) {

    companion object {
        private const val TAG = "ChatSoundHelper"
    }

    private var mSoundPool: SoundPool? = null

    /**
     * This stays 0 until loadSentSound assigns the id returned by load.
     */
    private var mSentMsgSoundId = 0

    init {
        runCatching {
            val audioAttributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            mSoundPool = SoundPool.Builder().setMaxStreams(100).setAudioAttributes(audioAttributes).build()
        }.onFailure {
            Log.e(TAG, "init sound pool exception", it)
        }
    }

    fun loadSentSound() {
        mSoundPool?.let {
            it.run {
                runCatching {
                    mSentMsgSoundId = load(context, R.raw.sent_message, 1)
                }.onFailure {
                    Log.e(TAG, "load sound exception", it)
                }
            }
        }
    }

    fun playSentSound() {
        mSoundPool?.let {
            it.run {
                // SoundPool loads samples asynchronously, so a play right after loading may be
                // silent.
                play(mSentMsgSoundId, 1F, 1F, 0, 0, 1F)
            }
        }
    }

    fun release() {
        mSoundPool?.let {
            runCatching {
                it.release()
            }.onFailure {
                Log.e(TAG, "release sound pool exception", it)
            }
        }
    }
}
