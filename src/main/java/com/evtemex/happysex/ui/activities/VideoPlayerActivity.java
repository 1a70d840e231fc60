/*
 * Plays a video from the URL passed in the intent extra "url" inside a full-screen video view with
 * the platform MediaController. onCreate wires the view so that a progress bar shows until the
 * player is prepared or fails. An error label appears on failure, and a play button reappears when
 * playback completes so the user can start it again. The two open overloads differ only in their
 * transition. finish always applies the closing animation pair, and onPause stops playback if it
 * is running.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.evtemex.happysex.R;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.view.FullScreenVideoView;
import com.evtemex.xlog.XLog;

public class VideoPlayerActivity extends BaseActivity implements View.OnClickListener, FullScreenVideoView.VideoPlayListener {
    private static final String TAG = "VideoPlayerActivity";

    private FullScreenVideoView mVideoView;
    private ImageView mVideoPlayButton;
    private TextView mErrorView;
    private ProgressBar mProgressBar;
    private String mUrl;
    private MediaController mMediaController;

    public static void open(Context activity, View anchor, String url) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        if (anchor != null) {
            ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat
                    .makeScaleUpAnimation(anchor, 0, 0, anchor.getWidth(), anchor.getHeight())
                    .toBundle());
        } else {
            ActivityCompat.startActivity(activity, intent, ActivityOptionsCompat
                    .makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out)
                    .toBundle());
        }
    }

    /**
     * Uses the app's own opening animations, which pair with the closing animations applied in
     * finish.
     */
    public static void open(Activity activity, String url) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.qrcode_activity_open_enter, R.anim.qrcode_activity_open_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_player);

        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
        }
        XLog.d(TAG, "video url - " + mUrl);

        findViewById(R.id.closeButton).setOnClickListener(this);
        mErrorView = findViewById(R.id.tv_error);
        mProgressBar = findViewById(R.id.progressBar);
        mVideoPlayButton = findViewById(R.id.video_play_button);
        mVideoView = findViewById(R.id.video);

        mVideoPlayButton.setOnClickListener(this);
        mVideoView.setVideoPlayListener(this);
        mMediaController = new MediaController(this);
        mVideoView.setMediaController(mMediaController);

        // Preparation completes asynchronously after setVideoPath; volume 1 is full level on both
        // channels.
        mVideoView.setOnPreparedListener(mp -> {
            mProgressBar.setVisibility(View.GONE);
            mp.setVolume(1, 1);
        });
        mVideoView.setOnCompletionListener(mp -> mVideoPlayButton.setVisibility(View.VISIBLE));
        // Returning true marks the error as handled, so VideoView neither shows its own error
        // dialog nor calls the completion listener, and the play button stays hidden.
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            XLog.d(TAG, "on error : what - " + what + ", extra - " + extra);
            mErrorView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            return true;
        });
        mVideoView.setVideoPath(mUrl);
        // Shown just before start so the spinner covers the whole preparation phase.
        mProgressBar.setVisibility(View.VISIBLE);
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        // stopPlayback releases the player, and the isPlaying check skips it when playback is
        // already paused or finished.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close path, including the close button and back presses that end in
        // finish, so the same closing animation always plays.
        overridePendingTransition(R.anim.qrcode_activity_close_enter, R.anim.qrcode_activity_close_exit);
    }

    @Override
    public void onClick(View v) {
        if (R.id.closeButton == v.getId()) {
            finish();
        } else if (R.id.video_play_button == v.getId()) {
            // Hiding the controller before restarting keeps it from covering the video.
            if (mVideoView != null) {
                mVideoPlayButton.setVisibility(View.GONE);
                mMediaController.hide();
                mVideoView.start();
            }
        }
    }

    @Override
    public void onVideoPlayStarted() {
        mVideoPlayButton.setVisibility(View.GONE);
    }
}
