/*
 * Previews a locally picked video on a looping player and, when the user taps the completed
 * action, uploads it through a view model and closes with RESULT_OK on success. The static open
 * methods put the file path, thumbnail path and duration into intent extras, which onCreate reads
 * back. They use a scale-up animation from an anchor view, or a fade when no anchor is given.
 * onCreate configures the player, sets its URI and starts observing the upload LiveData; onResume
 * starts playback, and onPause and onDestroy pause and stop it. Upload states drive a single modal
 * progress dialog and toasts.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.dto.MyVideoItem;
import com.evtemex.happysex.media.video.MediaController;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class VideoPickerPreviewActivity extends AppCompatActivity {
    private static final String TAG = "VideoPickerPreviewActivity";

    /**
     * Set to true by both openForResult variants; open leaves it absent.
     */
    private static final String ARG_FOR_RESULT = "ARG_FOR_RESULT";
    private static final String ARG_VIDEO_FILE = "ARG_VIDEO_FILE";
    private static final String ARG_VIDEO_THUMB_FILE = "ARG_VIDEO_THUMB_FILE";
    private static final String ARG_VIDEO_DURATION = "ARG_VIDEO_DURATION";

    private PLVideoTextureView mVideoView;
    private String videoFile;
    private String videoThumbFile;
    /**
     * Read from ARG_VIDEO_DURATION and left at 0 when that extra is absent; narrowed to int when
     * the upload is requested.
     */
    private long videoDur;
    private VideoViewModel viewModel;
    private ProgressDialog dialog;

    public static void open(Context activity, View anchor, String videoFile, String videoThumbFile, long duration) {
        Intent intent = new Intent(activity, VideoPickerPreviewActivity.class);
        intent.putExtra(ARG_VIDEO_FILE, videoFile);
        intent.putExtra(ARG_VIDEO_THUMB_FILE, videoThumbFile);
        intent.putExtra(ARG_VIDEO_DURATION, duration);

        // With an anchor, the new screen grows from the anchor's full bounds (origin 0,0, its
        // width and height); a null anchor is the only way to get the fade instead.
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
     * Same extras as open plus ARG_FOR_RESULT; the caller's launcher receives the RESULT_OK set by
     * onUploadCompleted. launch takes ActivityOptionsCompat directly, so no toBundle call is
     * needed here.
     */
    public static void openForResult(Activity activity, ActivityResultLauncher<Intent> resultLauncher, View anchor, String videoFile, String videoThumbFile, long duration) {
        Intent intent = new Intent(activity, VideoPickerPreviewActivity.class);
        intent.putExtra(ARG_VIDEO_FILE, videoFile);
        intent.putExtra(ARG_VIDEO_THUMB_FILE, videoThumbFile);
        intent.putExtra(ARG_VIDEO_DURATION, duration);
        intent.putExtra(ARG_FOR_RESULT, true);

        if (anchor != null) {
            resultLauncher.launch(intent, ActivityOptionsCompat
                    .makeScaleUpAnimation(anchor, 0, 0, anchor.getWidth(), anchor.getHeight()));
        } else {
            resultLauncher.launch(intent, ActivityOptionsCompat
                    .makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out));
        }
    }

    /**
     * Request-code variant of the launcher overload above; the result arrives in the calling
     * activity's onActivityResult under requestCode.
     */
    public static void openForResult(Activity activity, int requestCode, View anchor, String videoFile, String videoThumbFile, long duration) {
        Intent intent = new Intent(activity, VideoPickerPreviewActivity.class);
        intent.putExtra(ARG_VIDEO_FILE, videoFile);
        intent.putExtra(ARG_VIDEO_THUMB_FILE, videoThumbFile);
        intent.putExtra(ARG_VIDEO_DURATION, duration);
        intent.putExtra(ARG_FOR_RESULT, true);

        if (anchor != null) {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, ActivityOptionsCompat
                    .makeScaleUpAnimation(anchor, 0, 0, anchor.getWidth(), anchor.getHeight())
                    .toBundle());
        } else {
            ActivityCompat.startActivityForResult(activity, intent, requestCode, ActivityOptionsCompat
                    .makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out)
                    .toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_picker_preview);
        findViewById(R.id.button_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.action_completed).setOnClickListener(v -> onClickActionCompleted());
        // One dialog is reused for every upload state, and touches outside it do not cancel it
        // while an upload is shown as running.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        mVideoView = findViewById(R.id.VideoView);
        // Options and listeners are applied before setVideoURI below. The listener fields are
        // already set, because field initialisers run when the activity is constructed, before
        // onCreate.
        initVideoPlayer();

        // If an extra is missing, its string field stays null and the duration stays 0.
        if (getIntent() != null) {
            videoFile = getIntent().getStringExtra(ARG_VIDEO_FILE);
            videoThumbFile = getIntent().getStringExtra(ARG_VIDEO_THUMB_FILE);
            videoDur = getIntent().getLongExtra(ARG_VIDEO_DURATION, 0);
        }

        XLog.d(TAG, "videFile - {}", videoFile);
        XLog.d(TAG, "videoThumbFile - {}", videoThumbFile);
        XLog.d(TAG, "videoDur - {}", videoDur);
        Uri uri = Uri.parse(videoFile);
        // Only sets the source; playback begins in onResume, which the lifecycle runs after
        // onCreate.
        mVideoView.setVideoURI(uri);

        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        // With this activity as lifecycle owner, updates arrive only while it is at least started,
        // and the observer is removed when it is destroyed.
        viewModel.uploadMyVideo().observe(this, this::onUploadVideoResourceChanged);
    }

    private void initVideoPlayer() {
        // 0 -> software decoding
        int codec = 0;
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", codec);
        options.setInteger("log-level", 5);
        mVideoView.setAVOptions(options);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        // With looping enabled, reaching the end replays the preview instead of leaving it
        // stopped.
        mVideoView.setLooping(true);
    }

    private final PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Only these three info codes are logged; all other codes are ignored.
            switch (what) {
                case 340:
                    // metadata available
                    XLog.d(TAG, mVideoView.getMetadata().toString());
                    break;
                case 200:
                    XLog.d(TAG, "Connected !");
                    break;
                case 10001:
                    XLog.d(TAG, "Rotation changed: " + extra);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Every error code shows a toast; the handler returns false only for -3 and true for every
     * other code.
     */
    private final PLOnErrorListener mOnErrorListener = errorCode -> {
        XLog.d(TAG, "Error happened, errorCode = " + errorCode);
        switch (errorCode) {
            case -2:
                ToastMessage.showText(getApplicationContext(), "failed to open player !");
                break;
            case -3:
                ToastMessage.showText(getApplicationContext(), "IO Error !");
                return false;
            case -4:
                ToastMessage.showText(getApplicationContext(), "failed to seek !");
                break;
            default:
                ToastMessage.showText(getApplicationContext(), "unknown error !");
                break;
        }
        return true;
    };

    private final PLOnCompletionListener mOnCompletionListener = () -> XLog.d(TAG, "Play Completed !");
    private final PLOnBufferingUpdateListener mOnBufferingUpdateListener = precent -> XLog.d(TAG, "onBufferingUpdate: " + precent);
    private final PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = (width, height) -> XLog.d(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
    /**
     * Each button maps to one fixed value passed to setPlaySpeed.
     */
    private final MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(0x00010001);
        }

        @Override
        public void onClickFaster() {
            mVideoView.setPlaySpeed(0x00020001);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(0x00010002);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here and starting in onResume ties playback to the screen being in the
        // foreground, so returning to it resumes the preview.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the fade replaces the default transition for the finishing
        // activity.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player once the activity is gone; onPause has already paused it by this
        // point.
        mVideoView.stopPlayback();
    }

    private void onClickActionCompleted() {
        // Only hands the arguments to the view model; this screen learns of progress and results
        // solely through the observer registered in onCreate. The cast keeps the low 32 bits of
        // the duration, so values up to 2147483647 pass through unchanged.
        viewModel.setMyVideoUploadArgs(videoFile, videoThumbFile, (int) videoDur);
    }

    /**
     * Null resources are ignored. LOADING shows the dialog. SUCCESS dismisses it and finishes only
     * when data is non-null; with null data it shows a failure toast and the screen stays open.
     * ERROR dismisses the dialog, shows a toast and reports the message.
     */
    public void onUploadVideoResourceChanged(Resource<MyVideoItem> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                ToastMessage.showText(this, "上传成功");
                onUploadCompleted();
            } else {
                ToastMessage.showText(this, "上传失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_uploading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "上传个人视频出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    private void onUploadCompleted() {
        // RESULT_OK is set even when the screen was started with open rather than for a result,
        // where no caller reads it.
        setResult(RESULT_OK);
        finish();
    }
}
