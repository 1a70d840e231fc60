/*
 * Lists the user's two verification video slots, records a new selfie video and uploads it, all
 * through one VideoViewModel. onCreate attaches observers to the detail-load and upload LiveData
 * before setting the detail-load argument. Detail results reach updateView, which fills both slots
 * and caches the entity that the click handlers read. The menu action opens CameraViewActivity;
 * its result goes through onCaptureCallback, which checks the file, to onVideoCallback, which
 * builds a thumbnail and sets the upload arguments. Both the detail load and the upload show and
 * dismiss the same progress dialog.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.VideoAuthDetailEntity;
import com.evtemex.happysex.dto.UploadAuthVideoResult;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.cameraview.camera.CameraViewActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ThumbUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.VideoUtils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;

import org.apache.android.commons.lang3.StringUtils;

public class VideoAuthActivity extends BaseActivity {
    private static final String TAG = "VideoAuthActivity";

    private VideoViewModel viewModel;

    private ProgressDialog dialog;

    private TextView tvAuthVideoEmpty1, tvAuthVideoEmpty2;
    private View vVideo1, vVideo2;
    private ImageView ivVideoThumb1, ivVideoThumb2;
    private ImageView ivApproveFail;

    private VideoAuthDetailEntity videoAuthDetailEntity;

    /**
     * Registered as a field initializer so it exists before the activity is started, which
     * AndroidX requires of registerForActivityResult; every camera result is routed to
     * onCaptureCallback.
     */
    private final ActivityResultLauncher<Intent> captureResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> onCaptureCallback(result.getResultCode(), result.getData()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_auth);

        setupBackButton();
        setupTitle();
        setMenu1Text("上传自拍视频", v -> openTakeVideoUI());

        // One dialog serves both the detail load and the upload; touches outside it do not cancel
        // it, so it stays until a SUCCESS or ERROR status dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tvAuthVideoEmpty1 = (TextView) findViewById(R.id.tv_auth_video_empty_1);
        tvAuthVideoEmpty2 = (TextView) findViewById(R.id.tv_auth_video_empty_2);
        vVideo1 = findViewById(R.id.v_video_1);
        vVideo2 = findViewById(R.id.v_video_2);
        ivVideoThumb1 = (ImageView) findViewById(R.id.iv_video_thumb_1);
        ivVideoThumb2 = (ImageView) findViewById(R.id.iv_video_thumb_2);
        ivApproveFail = (ImageView) findViewById(R.id.iv_approve_fail);

        vVideo1.setOnClickListener(view -> onClickVideo1(view));
        vVideo2.setOnClickListener(view -> onClickVideo2(view));

        viewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        viewModel.loadVideoAuthDetail().observe(this, this::onLoadVideoAuthDetailResourceChanged);
        viewModel.uploadAuthVideo().observe(this, this::onUploadVideoResourceChanged);
        // The current time is the argument, so each call passes a value that differs from the
        // previous one.
        viewModel.setLoadVideoAuthDetailArgs(System.currentTimeMillis());
    }

    /**
     * Cancelled results and results without data are dropped. A video result goes on only if its
     * file exists. A picture result only shows a prompt to record a video, and any other type is
     * ignored.
     */
    private void onCaptureCallback(int resultCode, Intent data) {
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (data == null) {
            return;
        }

        String type = CameraViewActivity.getResultType(data);
        String file = CameraViewActivity.getResultFilePath(data);

        if ("result_type_video".equals(type)) {
            XLog.d(TAG, "video file - " + file);

            // An empty path or a missing file ends here with a toast, so onVideoCallback and the
            // upload never receive an unusable path.
            if (TextUtils.isEmpty(file) || !(new File(file)).exists()) {
                ToastMessage.showText(VideoAuthActivity.this, "拍摄的视频无法使用");
                return;
            }

            onVideoCallback(file);
        } else if ("result_type_picture".equals(type)) {
            ToastMessage.showText(VideoAuthActivity.this, "请拍摄自拍视频");
        }
    }

    /**
     * A null resource or any other status is ignored. SUCCESS with null data dismisses the dialog
     * but leaves the slots unchanged.
     */
    public void onLoadVideoAuthDetailResourceChanged(Resource<VideoAuthDetailEntity> resource) {
        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                updateView(resource.data);
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(VideoAuthActivity.this, resource.message);
        }
    }

    /**
     * On SUCCESS a null payload still shows the failure toast. ERROR shows the toast with the
     * resource and also reports the message through ReportHelper.
     */
    public void onUploadVideoResourceChanged(Resource<UploadAuthVideoResult> resource) {
        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

            if (resource.data != null) {
                ToastMessage.showText(VideoAuthActivity.this, "视频上传成功");
            } else {
                ToastMessage.showText(VideoAuthActivity.this, "上传视频失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_uploading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(VideoAuthActivity.this, "上传认证视频出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    private void openTakeVideoUI() {
        CameraViewActivity.openForResult(this, captureResultLauncher);
    }

    /**
     * A new video always goes to slot 2, which becomes visible before the upload finishes; its
     * thumbnail image view is not set here.
     */
    public void onVideoCallback(String videoFile) {
        tvAuthVideoEmpty2.setVisibility(View.GONE);
        vVideo2.setVisibility(View.VISIBLE);

        int duration = VideoUtils.getVideoDuration(videoFile);

        XLog.d(TAG, "video file - " + videoFile);
        XLog.d(TAG, "video duration - " + duration);

        // If the JPEG file cannot be created, thumbPath stays null and the upload arguments are
        // still set with a null thumbnail path.
        Bitmap thumbBitmap = ThumbUtils.createChatVideoThumb(getApplicationContext(), videoFile);
        File thumbFile = LocalFileUtils.createAuthBitmapJPEGFile(getApplicationContext(), thumbBitmap);
        String thumbPath = null;
        if (thumbFile != null) {
            thumbPath = thumbFile.getAbsolutePath();
        }

        XLog.d(TAG, "video thumb file - " + thumbPath);

        viewModel.setUploadAuthVideoArgs(videoFile, thumbPath, duration);
    }

    /**
     * A slot is shown only when both its video URL and its thumbnail URL are non-blank;
     * isNoneBlank treats null, empty and whitespace-only values as blank. For example, videoUrl1
     * set with videoThumbUrl1 "" hides slot 1 and shows its empty text.
     */
    private void updateView(VideoAuthDetailEntity videoAuthDetailEntity) {
        if (videoAuthDetailEntity == null) return;

        // Cached so the click handlers can read the URLs of the last successful load.
        this.videoAuthDetailEntity = videoAuthDetailEntity;

        if (StringUtils.isNoneBlank(videoAuthDetailEntity.videoUrl1,
                videoAuthDetailEntity.videoThumbUrl1)) {
            Glide.with(this)
                    .load(videoAuthDetailEntity.videoThumbUrl1)
                    .centerCrop()
                    .into(ivVideoThumb1);

            tvAuthVideoEmpty1.setVisibility(View.GONE);
            vVideo1.setVisibility(View.VISIBLE);
        } else {
            tvAuthVideoEmpty1.setVisibility(View.VISIBLE);
            vVideo1.setVisibility(View.GONE);
        }

        if (StringUtils.isNoneBlank(videoAuthDetailEntity.videoUrl2,
                videoAuthDetailEntity.videoThumbUrl2)) {
            Glide.with(this)
                    .load(videoAuthDetailEntity.videoThumbUrl2)
                    .centerCrop()
                    .into(ivVideoThumb2);

            tvAuthVideoEmpty2.setVisibility(View.GONE);
            vVideo2.setVisibility(View.VISIBLE);
        } else {
            tvAuthVideoEmpty2.setVisibility(View.VISIBLE);
            vVideo2.setVisibility(View.GONE);
        }

        // StringUtils.equals is null-safe, so a null approveState simply hides the icon.
        if (StringUtils.equals("400", videoAuthDetailEntity.approveState)) {
            ivApproveFail.setVisibility(View.VISIBLE);
        } else {
            ivApproveFail.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing before the first successful load, or when either URL of slot 1 is blank. This
     * matches the visibility rule in updateView.
     */
    private void onClickVideo1(View view) {
        if (videoAuthDetailEntity == null) {
            return;
        }

        if (StringUtils.isNoneBlank(videoAuthDetailEntity.videoUrl1,
                videoAuthDetailEntity.videoThumbUrl1)) {
            FullscreenVideoPlayerActivity.open(
                   this, view, videoAuthDetailEntity.videoUrl1);
        }
    }

    /**
     * Same rule for slot 2. A slot made visible by onVideoCallback stays unresponsive until a
     * reload supplies non-blank URLs.
     */
    private void onClickVideo2(View view) {
        if (videoAuthDetailEntity == null) {
            return;
        }

        if (StringUtils.isNoneBlank(videoAuthDetailEntity.videoUrl2,
                videoAuthDetailEntity.videoThumbUrl2)) {
            FullscreenVideoPlayerActivity.open(
                    this, view, videoAuthDetailEntity.videoUrl2);
        }
    }
}
