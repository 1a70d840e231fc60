/*
 * Lets the user compose a post from text plus either up to six images or one short video, then
 * submits it through ActiveViewModel. onCreate wires the action bar, the two pickers and three
 * LiveData observers for profile, city and submit progress. Picker and camera results pass through
 * onPickPhotoCallback and onCaptureCallback into onPhotosCallback or onVideoCallback, which fill
 * the grid and the shared state paths, shortVideo and shortVideoThumb; adding images drops a video
 * and adding a video drops all images. submit reads that state plus the cached city, and the
 * outcome returns through onActiveSubmitResourceChanged, which closes the screen on success.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyCityLocationEntity;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.dto.MyActiveItem;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.cameraview.camera.CameraViewActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.view.ActivePhotoItemView;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ThumbUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.VideoUtils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 发布动态页
 */
public class ActiveEditActivity extends BaseActivity implements ActivePhotoItemView.OnPhotoItemListener {
    private static final String TAG = "ActiveEditActivity";

    /**
     * Upper bound on image attachments, enforced twice: by the picker request in onPickPhoto and
     * by the break in onPhotosCallback.
     */
    private static final int MAX_PHOTO = 6;

    /**
     * Type tag handed to each image tile via setPath and echoed back in onDeleteActivePhotoItem to
     * decide which state to clear.
     */
    private static final String ATTACHMENT_TYPE_IMAGE = "image";

    /**
     * Type tag for the single video tile; onDeleteActivePhotoItem clears shortVideo and
     * shortVideoThumb when it sees it.
     */
    private static final String ATTACHMENT_TYPE_SHORT_VIDEO = "shortVideo";

    /**
     * Image paths in the order added, one per image tile in the grid; emptied whenever a video is
     * attached.
     */
    private final List<String> paths = new ArrayList<>();
    /**
     * Non-empty only while a video is the attachment, and in that state paths is empty;
     * onPhotosCallback checks it to decide whether to drop the video tile.
     */
    private String shortVideo;
    /**
     * May be null when the thumbnail file could not be written; it is passed to submit as is.
     */
    private String shortVideoThumb;

    private GridLayout mPhotoListView;
    private TextView tv_location;

    private ImageView ivAvatar;
    private TextView tvNickname;

    private EditText etText;

    private MyInfoEntity mMyInfoEntity;
    /**
     * Set only by updateLocationView when a non-null city arrives; submit sends its city, or null
     * if it was never set.
     */
    private MyCityLocationEntity mMyCityLocationEntity;

    private ProgressDialog dialog;

    private ActiveViewModel viewModel;

    /**
     * 打开发布动态页
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ActiveEditActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_scale_open_enter,
                R.anim.activity_scale_open_exit);
    }

    /**
     * 打开发布动态页
     */
    public static void open(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            open(activity);
        }
    }

    /**
     * Launchers are created as field initializers so they are registered before the activity
     * starts, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> pickPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onPickPhotoCallback(result.getResultCode(), result.getData()));

    /**
     * Camera results may be a picture or a video; onCaptureCallback tells them apart by result
     * type.
     */
    private final ActivityResultLauncher<Intent> captureResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onCaptureCallback(result.getResultCode(), result.getData()));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_edit);

        // setup top actionbar
        setupBackButton(v -> onClickBackConfirm());
        setupTitle();
        // The publish action in the top bar is the only caller of submit.
        setMenu1Text(R.string.action_publish, v -> submit());

        dialog = new ProgressDialog(this);
        // The dialog stays up from the submit LOADING state until SUCCESS or ERROR dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        etText = findViewById(R.id.et_text);
        mPhotoListView = findViewById(R.id.gl_photos);
        tv_location = findViewById(R.id.tv_location);

        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);

        // 相册配图
        findViewById(R.id.iv_pick_photo).setOnClickListener(view -> onPickPhoto());

        // 拍照配图
        findViewById(R.id.iv_take_photo).setOnClickListener(view -> onTakePhoto());

        tv_location.setOnClickListener(view -> onClickLocationV());

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        UserViewModel myViewModel = viewModelProvider.get(UserViewModel.class);
        viewModel = viewModelProvider.get(ActiveViewModel.class);
        AppViewModel appViewModel = viewModelProvider.get(AppViewModel.class);

        myViewModel.loadMyInfo(false).observe(this, this::onLoadMyInfoResourceChanged);

        appViewModel.loadMyCityLocation().observe(this, this::onLoadMyCityLocation);

        // Registered once here; each call to setSubmitTIVActiveArgs in submit drives new emissions
        // into onActiveSubmitResourceChanged.
        viewModel.addTIVActive().observe(this, this::onActiveSubmitResourceChanged);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }

        // Only a SUCCESS with non-null data replaces the profile; LOADING is ignored.
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                mMyInfoEntity = resource.data;
                updateMyInfoView();
            }
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, "加载个人信息出错", resource);
        }
    }

    public void onActiveSubmitResourceChanged(Resource<MyActiveItem> resource) {
        if (resource == null) {
            return;
        }

        // SUCCESS with null data counts as failure: a toast is shown but the screen stays open so
        // the user can publish again.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                ToastMessage.showText(this, "发布成功");
                finish();
            } else {
                ToastMessage.showText(this, "发布失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "提交动态出现错误", resource);
        }
    }

    public void onLoadMyCityLocation(Resource<MyCityLocationEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            updateLocationView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            XLog.d(TAG, "正在加载位置信息");
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, "加载所在城市位置出错", resource);
        }
    }

    private void onClickBackConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否放弃编辑？");
        // Confirming calls onBackPressed to leave the draft; the cancel handler is empty, so the
        // dialog just closes.
        builder.setPositiveButton(R.string.dialog_button_ok, (dialogInterface, i) -> onBackPressed());
        builder.setNegativeButton(R.string.dialog_button_cancel, (dialogInterface, i) -> {
        });
        builder.show();
    }

    /**
     * Overridden so exits through finish, including after a successful publish, play the close
     * animation matching the one used in open.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_scale_close_enter, R.anim.activity_scale_close_exit);
    }

    /**
     * 地址
     */
    public void onClickLocationV() {
        LocationActivity.open(this);
    }

    /**
     * 相册配图
     */
    public void onPickPhoto() {
        // Passing MAX_PHOTO limits how many images the picker returns; the selection arrives in
        // onPickPhotoCallback.
        PhotoPickerActivity.open(this, pickPhotoResultLauncher, true, MAX_PHOTO);
    }

    /**
     * 拍照配图
     */
    public void onTakePhoto() {
        CameraViewActivity.openForResult(this, captureResultLauncher);
    }

    private void onPickPhotoCallback(int resultCode, Intent data) {
        // Cancelled or failed picks are dropped silently.
        if (RESULT_OK == resultCode) {
            onPhotosCallback(PhotoPickerActivity.getImagePaths(data));
        }
    }

    private void onCaptureCallback(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            String resultType = CameraViewActivity.getResultType(data);
            String filePath = CameraViewActivity.getResultFilePath(data);
            // The picture branch copies the shot into the app cache before attaching it; a blank
            // path, a missing source or a failed copy each show the same toast and attach nothing.
            if ("result_type_picture".equals(resultType)) {
                XLog.d(TAG, "image file - " + filePath);

                if (StringUtils.isBlank(filePath)) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }

                File source = new File(filePath);
                if (!source.exists()) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }

                File destination = LocalFileUtils.copyToCacheDir(getApplicationContext(), source);
                if (!LocalFileUtils.exists(destination)) {
                    ToastMessage.showText(this, "拍摄的图片无法使用");
                    return;
                }

                onPhotosCallback(new String[]{destination.getAbsolutePath()});
            } else if ("result_type_video".equals(resultType)) {
                XLog.d(TAG, "video file - " + filePath);
                if (TextUtils.isEmpty(filePath) || !(new File(filePath).exists())) {
                    ToastMessage.showText(this, "拍摄的视频无法使用");
                    return;
                }

                onVideoCallback(filePath);
            }
        }
    }

    /**
     * Replaces any existing attachments with one video tile. The duration is read only for
     * logging. The thumbnail bitmap is written to a JPEG file; if that returns null the tile and
     * shortVideoThumb get null.
     */
    public void onVideoCallback(String videoPath) {
        mPhotoListView.setVisibility(View.VISIBLE);

        int duration = VideoUtils.getVideoDuration(videoPath);

        XLog.d(TAG, "video file - " + videoPath);
        XLog.d(TAG, "video duration - " + duration);

        Bitmap videoThumbBitmap = ThumbUtils.createChatVideoThumb(getApplicationContext(), videoPath);
        File videoThumbFile = LocalFileUtils.createActiveBitmapJPEGFile(getApplicationContext(), videoThumbBitmap);

        XLog.d(TAG, "video thumb file - " + (videoThumbFile != null ? videoThumbFile.getAbsolutePath() : null));

        // Clearing both the list and the grid keeps images and video from coexisting, so submit
        // never sends both kinds.
        paths.clear();
        mPhotoListView.removeAllViews();

        Resources resources = getResources();
        int horizontalPadding = resources.getDimensionPixelSize(R.dimen.active_img_padding);
        int verticalPadding = resources.getDimensionPixelSize(R.dimen.active_img_padding);
        int imgWidth = resources.getDimensionPixelSize(R.dimen.active_edit_img_width);
        int imgHeight = resources.getDimensionPixelSize(R.dimen.active_edit_img_height);

        GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        layoutParams.leftMargin = horizontalPadding;
        layoutParams.rightMargin = horizontalPadding;
        layoutParams.topMargin = verticalPadding;
        layoutParams.bottomMargin = verticalPadding;

        ActivePhotoItemView itemView = new ActivePhotoItemView(getApplicationContext());
        mPhotoListView.addView(itemView, layoutParams);

        shortVideo = videoPath;
        shortVideoThumb = videoThumbFile != null ? videoThumbFile.getAbsolutePath() : null;

        itemView.setPath(ATTACHMENT_TYPE_SHORT_VIDEO, shortVideoThumb);
        itemView.setOnPhotoItemListener(this);
    }

    /**
     * Appends image tiles up to MAX_PHOTO. Example: with 4 images held and 3 returned, the first
     * two are added, the loop breaks at 6 and the third is dropped without notice. With 6 already
     * held, only the limit toast is shown.
     */
    public void onPhotosCallback(String[] photoPaths) {
        mPhotoListView.setVisibility(View.VISIBLE);

        // While a video is attached paths is already empty, so removing every view drops only the
        // video tile.
        if (!TextUtils.isEmpty(shortVideo)) {
            mPhotoListView.removeAllViews();
            shortVideo = null;
            shortVideoThumb = null;
        }

        // Checked once before the loop; the break inside the loop enforces the limit in the middle
        // of a batch.
        if (MAX_PHOTO <= paths.size()) {
            ToastMessage.showText(this, String.format(Locale.CHINA, "最多只能发布%d张图片", MAX_PHOTO));
            return;
        }

        for (String path : photoPaths) {
            Resources resources = getResources();
            int horizontalPadding = resources.getDimensionPixelSize(R.dimen.active_img_padding);
            int verticalPadding = resources.getDimensionPixelSize(R.dimen.active_img_padding);
            int imgWidth = resources.getDimensionPixelSize(R.dimen.active_edit_img_width);
            int imgHeight = resources.getDimensionPixelSize(R.dimen.active_edit_img_height);

            GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
            layoutParams.width = imgWidth;
            layoutParams.height = imgHeight;
            layoutParams.leftMargin = horizontalPadding;
            layoutParams.rightMargin = horizontalPadding;
            layoutParams.topMargin = verticalPadding;
            layoutParams.bottomMargin = verticalPadding;

            ActivePhotoItemView itemView = new ActivePhotoItemView(getApplicationContext());
            mPhotoListView.addView(itemView, layoutParams);

            // The path is stored alongside its tile so paths and the image tiles stay in step when
            // onDeleteActivePhotoItem removes one.
            paths.add(path);

            itemView.setPath(ATTACHMENT_TYPE_IMAGE, path);
            itemView.setOnPhotoItemListener(this);

            if (MAX_PHOTO == paths.size()) {
                break;
            }
        }
    }

    /**
     * Requires at least one of non-blank text, an image or a video, and shows a toast otherwise.
     * Images are sent as an array only when present, or null when none are held. The city comes
     * from the last non-null location.
     */
    private void submit() {
        String t = etText.getText().toString();
        if (StringUtils.isBlank(t) && paths.isEmpty() && StringUtils.isBlank(shortVideo)) {
            ToastMessage.showText(this, R.string.error_msg_active_no_publish_content);
            return;
        }

        String l = null;
        if (mMyCityLocationEntity != null) {
            l = mMyCityLocationEntity.city;
        }
        XLog.d(TAG, "提交动态");
        XLog.d(TAG, "位置: " + l);

        String[] photos = null;
        if (!paths.isEmpty()) {
            photos = paths.toArray(new String[0]);
        }

        viewModel.setSubmitTIVActiveArgs(t, photos, shortVideo, shortVideoThumb, 0, l);
    }

    @Override
    public void onDeleteActivePhotoItem(View view, String attachmentType, String filePath) {
        mPhotoListView.removeView(view);

        if (ATTACHMENT_TYPE_IMAGE.equals(attachmentType)) {
            paths.remove(filePath);
        } else if (ATTACHMENT_TYPE_SHORT_VIDEO.equals(attachmentType)) {
            shortVideo = null;
            shortVideoThumb = null;
        }
    }

    /**
     * A null entity shows the hint text but leaves any earlier mMyCityLocationEntity in place, so
     * submit may still send the earlier city.
     */
    private void updateLocationView(MyCityLocationEntity cityLocationEntity) {
        if (cityLocationEntity != null) {
            mMyCityLocationEntity = cityLocationEntity;
            tv_location.setText(cityLocationEntity.city);
        } else {
            tv_location.setText(R.string.active_location_hint);
        }
    }

    /**
     * Shows the nickname and loads the avatar URL with a circular crop, using the default avatar
     * as the placeholder.
     */
    private void updateMyInfoView() {
        if (mMyInfoEntity == null) {
            return;
        }
        tvNickname.setText(mMyInfoEntity.nickname);
        RequestOptions transform = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(mMyInfoEntity.avatar)
                .apply(transform)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(ivAvatar);
    }
}
