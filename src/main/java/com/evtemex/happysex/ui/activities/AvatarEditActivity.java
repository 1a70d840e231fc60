/*
 * Shows the user's current avatar and lets them replace it with a cropped photo from the camera or
 * the gallery. The change button opens a bottom menu once the profile has loaded. Menu position 0
 * requests camera and storage permissions, then takes a photo through TakePhotoHelper. Position 1
 * opens the picker, and the chosen file is copied into the cache. Both routes store the file in
 * mTakePictureFile and crop it in place, and after a successful crop that same file goes to
 * setUpdateAvatar, with progress reported through onUpdatePortraitResourceChanged.
 */
package com.evtemex.happysex.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.TakePhotoHelper;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.dto.PortraitResult;
import com.evtemex.happysex.permissions.MultiplePermissionsHelper;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.BottomMenuDialog;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.CropUtils;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;

/**
 * 头像编辑页
 */
public class AvatarEditActivity extends BaseActivity implements BottomMenuDialog.OnBottomMenuListener, MultiplePermissionsHelper.MultiplePermissionsCallbacks {
    private static final String TAG = "AvatarEditActivity";
    private ProgressDialog dialog;
    private UserViewModel myViewModel;
    /**
     * Crop input and output at once: the crop overwrites it, and onCropPhotoCallback then uploads
     * it, so it must not change between starting the crop and its result.
     */
    private File mTakePictureFile;
    private ImageView iv_img;
    private MultiplePermissionsHelper multiplePermissionsHelper;
    private TakePhotoHelper takePhotoHelper;
    private MyInfoEntity myInfoEntity;

    /**
     * Only OK results reach onPickPhotoCallback; cancelled picks are ignored.
     */
    private final ActivityResultLauncher<Intent> pickPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (RESULT_OK == result.getResultCode()) {
                    onPickPhotoCallback(result.getData());
                }
            });

    private final ActivityResultLauncher<Intent> cropPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onCropPhotoCallback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar_edit);

        // setup top actionbar
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        iv_img = findViewById(R.id.iv_img);

        findViewById(R.id.button_submit).setOnClickListener(this::onClickChangeAvatarButton);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        myViewModel = viewModelProvider.get(UserViewModel.class);

        // The same progress dialog serves both the profile load and the avatar upload.
        myViewModel.loadMyInfo().observe(this, this::onLoadMyInfoResourceChanged);

        myViewModel.updateAvatar().observe(this, this::onUpdatePortraitResourceChanged);

        multiplePermissionsHelper = new MultiplePermissionsHelper(this);
        takePhotoHelper = new TakePhotoHelper(this);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                myInfoEntity = resource.data;
                updateMyInfoView();
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void updateMyInfoView() {
        if (myInfoEntity == null) {
            return;
        }
        RequestOptions transform = RequestOptions.circleCropTransform();
        Glide.with(this)
                .load(myInfoEntity.avatar)
                .apply(transform)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_img);
    }

    public void onUpdatePortraitResourceChanged(Resource<PortraitResult> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // On success with data this handler only closes the dialog; a null payload is treated
            // as failure.
            if (resource.data == null) {
                ToastMessage.showText(this, "头像更换失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_portrait_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "头像更换失败", resource);
            // Errors are also sent to ReportHelper along with the toast.
            ReportHelper.reportException(resource.message);
        }
    }

    private void onCropPhotoCallback(ActivityResult result) {
        XLog.d(TAG, "crop photo callback, resultCode - {}", result.getResultCode());
        // An OK result uploads the cropped file; a UCrop error reports its cause, or null when no
        // intent came back; other codes, such as cancel, are only logged.
        if (RESULT_OK == result.getResultCode()) {
            XLog.d(TAG, "result ok");
            uploadPortraitFile(mTakePictureFile);
        } else if (UCrop.RESULT_ERROR == result.getResultCode()) {
            XLog.e(TAG, "crop photo error");
            Intent data = result.getData();
            ReportHelper.reportException(data != null ? CropUtils.getCropError(data) : null);
        } else {
            XLog.e(TAG, "crop error");
        }
    }

    /**
     * Copies the picked image into the cache first, so the crop writes over the copy and not over
     * the user's own gallery file. A missing source or a failed copy stops with a toast.
     */
    private void onPickPhotoCallback(Intent data) {
        if (data == null) {
            return;
        }

        String path = PhotoPickerActivity.getImagePath(data);
        XLog.d(TAG, "RC_GALLERY_PHOTO: path - " + path);

        File source = LocalFileUtils.toFile(path);
        if (LocalFileUtils.notExists(source)) {
            ToastMessage.showText(this, "选择的图片无法使用");
            return;
        }

        mTakePictureFile = LocalFileUtils.copyToCacheDir(getApplicationContext(), source);
        if (LocalFileUtils.notExists(mTakePictureFile)) {
            ToastMessage.showText(this, "选择的图片无法使用");
            return;
        }

        CropUtils.startAvatarCrop(this, cropPhotoResultLauncher, mTakePictureFile, mTakePictureFile);
    }

    private void uploadPortraitFile(File file) {
        myViewModel.setUpdateAvatar(file);
    }

    @Override
    public void onBottomMenuItemSelected(int id, int position) {
        // Position indexes the entries of R.array.photo_selections: 0 is the camera and 1 is the
        // gallery.
        if (position == 0) {
            // 拍照
            multiplePermissionsHelper.doWithPermission(100, this,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (1 == position) {
            // 相册
            PhotoPickerActivity.open(this, pickPhotoResultLauncher);
        }
    }

    public void onClickChangeAvatarButton(View view) {
        // The button does nothing until the profile has loaded.
        if (myInfoEntity != null) {
            BottomMenuDialog dialog = new BottomMenuDialog(this);
            dialog.setData(null, R.array.photo_selections, this);
            dialog.show();
        }
    }

    @Override
    public void onMultiplePermissionsResult(int result, String[] permissions, Map<String, Boolean> allPermissions, Map<String, Boolean> deniedPermissions) {
        if (100 == result) {
            // Continues only when allPermissions has one entry per requested permission; otherwise
            // it sends the user to the app settings dialog.
            if (permissions.length == allPermissions.size()) {
                // The captured file comes from takePhotoHelper.getData() and is cropped in place,
                // the same way as in the gallery route.
                takePhotoHelper.takePhoto((activity, resultCode, type) -> {
                    mTakePictureFile = takePhotoHelper.getData();
                    CropUtils.startAvatarCrop(activity, cropPhotoResultLauncher, mTakePictureFile, mTakePictureFile);
                });
            } else {
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限申请")
                        .setRationale("拍摄照片需要相机权限以及外部存储权限")
                        .build()
                        .show();
            }
        }
    }
}
