/*
 * Plays the sent-message sound effect through one SoundPool. The constructor builds the pool,
 * loadSentSound registers the raw sound and keeps its id, and playSentSound plays that id. For
 * this reason, load must happen before play, and release ends the pool's use.
 */
package com.evtemex.happysex.content;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import com.evtemex.happysex.R;
import com.evtemex.xlog.XLog;

/**
 * 聊天时辅助播放声音的类
 */
public class ChatSoundHelper {

    private static final String TAG = "ChatSoundHelper";

    private final Context context;
    private SoundPool mSoundPool;
    private int mSentMsgSoundId;

    public ChatSoundHelper(Context context) {
        this.context = context;

        // If building fails, the error is logged and mSoundPool stays null.
        try {
            AudioAttributes audioAttributes =
                    new AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                            .build();
            mSoundPool = new SoundPool.Builder()
                    .setMaxStreams(100)
                    .setAudioAttributes(audioAttributes)
                    .build();
        } catch (Exception e) {
            XLog.e(TAG, "init sound pool exception", e);
        }
    }

    /**
     * 加载发送消息声音
     */
    public void loadSentSound() {
        try {
            mSentMsgSoundId = mSoundPool.load(context, R.raw.sent_message, 1);
        } catch (Exception e) {
            XLog.e(TAG, "load sound exception", e);
        }
    }

    public void playSentSound() {
        // Plays at full left and right volume, priority 0, no loop, normal speed. SoundPool loads
        // asynchronously, so a play right after load may be silent.
        mSoundPool.play(mSentMsgSoundId, 1, 1, 0, 0, 1);
    }

    public void release() {
        try {
            mSoundPool.release();
        } catch (Exception e) {
            XLog.e(TAG, "release sound pool exception", e);
        }
    }
}
