/*
 * Plays one video URL full screen in a looping texture view, which open() launches with a scale-up
 * from an anchor view or with a fade when there is no anchor. onCreate wires the back button and
 * applies the player options and listeners, then sets the URI taken from the intent. After that
 * the lifecycle drives playback: onResume starts it, onPause pauses it and onDestroy stops it.
 * Most listeners only log player events. The error listener shows a toast, and the speed listener
 * maps the controller's three speed buttons onto setPlaySpeed.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.evtemex.happysex.R;
import com.evtemex.happysex.media.video.MediaController;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.xlog.XLog;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class FullscreenVideoPlayerActivity extends BaseActivity {
    private static final String TAG = "FullscreenVideoPlayerActivity";

    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";

    private String videoUrl;

    private PLVideoTextureView mVideoView;

    /**
     * The scale-up starts from the anchor's own bounds (offset 0,0 with its width and height), so
     * the player seems to grow out of the tapped view; with a null anchor a plain fade is used
     * instead.
     */
    public static void open(Context activity, View anchor, String videoUrl) {
        Intent intent = new Intent(activity, FullscreenVideoPlayerActivity.class);
        intent.putExtra(ARG_VIDEO_URL, videoUrl);
        if (anchor != null) {
            ActivityCompat.startActivity(activity, intent,
                    ActivityOptionsCompat.makeScaleUpAnimation(anchor, 0, 0, anchor.getWidth(), anchor.getHeight())
                            .toBundle());
        } else {
            ActivityCompat.startActivity(activity, intent,
                    ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out)
                            .toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_video_player);
        // The button goes through onBackPressed so the fade exit below runs the same way as it
        // does for the system back key.
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());

        mVideoView = findViewById(R.id.VideoView);
        // The player is configured before setVideoURI is called, so its options and listeners are
        // already set when the source is given.
        initVideoPlayer();

        if (getIntent() != null) {
            videoUrl = getIntent().getStringExtra(ARG_VIDEO_URL);
        }
        Uri uri = Uri.parse(videoUrl);
        mVideoView.setVideoURI(uri);
    }

    private void initVideoPlayer() {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        // 1 -> hw codec enable, 0 -> disable
        int codec = 0;
        // Marks the source as not a live stream.
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", codec);
        options.setInteger("log-level", 5);
        mVideoView.setAVOptions(options);

        MediaController mediaController = new MediaController(this, true, false);
        // The controller's speed buttons call back into mOnClickSpeedAdjustListener, which changes
        // this view's play speed.
        mediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        mVideoView.setMediaController(mediaController);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        // Playback restarts at the end instead of stopping there.
        mVideoView.setLooping(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so this fade pair replaces the default closing transition.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and starting in onResume ties playback to the screen being visible.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is also the first start after onCreate has set the URI, because onResume follows
        // onCreate.
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must stop playback in activity's life cycle
        mVideoView.stopPlayback();
    }

    /**
     * Logs every info event on the first line, then adds a labelled line for each known what code,
     * with extra read as that label says; any other code gets only the first line.
     */
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            XLog.d(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 10002:
                    XLog.d(TAG, "First audio render time: " + extra + "ms");
                    break;
                case 10001:
                    XLog.d(TAG, "Rotation changed: " + extra);
                    break;
                case 10003:
                    XLog.d(TAG, "Gop Time: " + extra);
                    break;
                case 10004:
                    XLog.d(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    XLog.d(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case 200:
                    XLog.d(TAG, "Connected !");
                    break;
                case 340:
                    // Dumps the view's current metadata to the log.
                    XLog.d(TAG, mVideoView.getMetadata().toString());
                    break;
                case 802:
                    XLog.d(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each error code gets a toast, with one generic text for unlisted codes; -3 returns false,
     * while every other code falls through to return true.
     */
    private PLOnErrorListener mOnErrorListener = errorCode -> {
        XLog.d(TAG, "Error happened, errorCode = " + errorCode);
        switch (errorCode) {
            case -3:
                ToastMessage.showText(getApplicationContext(), "IO Error !");
                return false;
            case -2:
                ToastMessage.showText(getApplicationContext(), "failed to open player !");
                break;
            case -4:
                ToastMessage.showText(getApplicationContext(), "failed to seek !");
                break;
            default:
                ToastMessage.showText(getApplicationContext(), "unknown error !");
                break;
        }
        return true;
    };

    private PLOnCompletionListener mOnCompletionListener = () -> XLog.d(TAG, "Play Completed !");

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = precent -> {
        XLog.d(TAG, "onBufferingUpdate: " + precent);
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = (width, height) -> XLog.d(
            TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);

    /**
     * Each controller button passes one fixed value to setPlaySpeed, unchanged.
     */
    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(65538);
        }
    };
}
