/*
 * Shows a full-screen review of a freshly taken photo or video so the user can discard or accept
 * it. setImageResult or setVideoResult stores the file and its type and makes the view visible.
 * For a video, the embedded player plays the file in a loop. The return button clears the stored
 * file and reports onResultReturn. The ok button reports onResultOk with the stored type and file.
 * Both buttons hide the view and stop playback first.
 */
package com.evtemex.happysex.ui.cameraview.camera;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evtemex.happysex.R;

import java.io.File;

public class CameraPreviewView extends FrameLayout implements View.OnClickListener {
    /**
     * These are the values passed as fileType to onResultOk, letting the listener tell a photo
     * from a video.
     */
    public static final String RESULT_TYPE_VIDEO = "result_type_video";
    public static final String RESULT_TYPE_PICTURE = "result_type_picture";
    interface ResultViewListener {
        void onResultReturn();

        void onResultOk(String fileType, File file);
    }
    private FullScreenVideoView mVideoView;
    private String mFileType;
    private File mFile;

    private ResultViewListener resultViewListener;

    public CameraPreviewView(Context context) {
        this(context, null);
    }

    public CameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.camera_result_view, this);
        mVideoView = (FullScreenVideoView) findViewById(R.id.result_video);
        findViewById(R.id.result_return).setOnClickListener(this);
        findViewById(R.id.result_ok).setOnClickListener(this);
    }

    public void setImageResult(File file) {
        this.mFile = file;
        this.mFileType = RESULT_TYPE_PICTURE;
        setKeepScreenOn(true);
        showImgResultView();
    }

    public void setVideoResult(File file) {
        this.mFile = file;
        this.mFileType = RESULT_TYPE_VIDEO;
        setKeepScreenOn(true);
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Looping can be set only here, because the MediaPlayer exists once the video URI
                // has been prepared.
                mediaPlayer.setLooping(true);
            }
        });
        // Uri.parse of a plain absolute path gives a Uri with no scheme, which the video view is
        // given directly.
        mVideoView.setVideoURI(Uri.parse(file.getAbsolutePath()));
        mVideoView.start();
        showVideoResultView();
    }

    void setResultViewListener(ResultViewListener resultViewListener) {
        this.resultViewListener = resultViewListener;
    }

    private void showImgResultView() {
        setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
    }

    private void showVideoResultView() {
        setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.VISIBLE);
    }

    private void closeResultView() {
        mVideoView.setVisibility(View.GONE);
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Unlike the buttons, dismiss acts only while the view is visible, keeps the stored file and
     * does not notify the listener.
     */
    public void dismiss() {
        if (isShowing()) {
            if (mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            mVideoView.setVisibility(View.GONE);
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (R.id.result_return == i) {
            closeResultView();
            if (mVideoView != null && mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            // Drops the discarded capture so the view holds no reference to it after returning.
            mFile = null;
            if (resultViewListener != null) {
                resultViewListener.onResultReturn();
            }

        } else if (R.id.result_ok == i) {
            closeResultView();
            if (mVideoView != null && mVideoView.isPlaying()) {
                mVideoView.stopPlayback();
            }
            if (resultViewListener != null) {
                // mFile is kept after acceptance, so it stays available until the next set call or
                // a return.
                resultViewListener.onResultOk(mFileType, mFile);
            }
        }
    }
}
