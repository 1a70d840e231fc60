/*
 * Lets the user replace their avatar. The current profile is loaded through UserViewModel and its
 * avatar shown in a circle; the change button opens a bottom menu to take a photo or pick one from
 * the device, asking for camera or storage permission first through EasyPermissions. The chosen
 * image is copied into the cache directory under a random name, cropped in place with UCrop, and
 * on crop success handed to the view model for upload. Two file fields carry state between these
 * steps: mCameraFile lasts from camera launch to camera result, and mTakePictureFile lasts from
 * the copy through crop to upload. Both observers share one progress dialog for loading and
 * uploading.
 */
package com.evtemex.happysex.ui.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.dto.PortraitResult;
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
import com.google.android.material.snackbar.Snackbar;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.apache.android.commons.io.FileUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PortraitEditActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, BottomMenuDialog.OnBottomMenuListener {
    private static final String tag = PortraitEditActivity.class.getSimpleName();

    /**
     * Activity results use 100 and 101 and permission requests use 201 and 202, so the two kinds
     * of callback never confuse each other; the crop result arrives under UCrop's own
     * REQUEST_CROP.
     */
    private static final int RC_SELECT_PHOTO = 100;
    private static final int RC_TAKE_PHOTO = 101;
    private static final int RC_PERMISSION_READ_EXTERNAL_STORAGE = 201;
    private static final int RC_PERMISSION_CAMERA = 202;

    private MyInfoEntity myInfoEntity;
    private View mainContent;
    private ImageView iv_img;
    private ProgressDialog dialog;

    /**
     * Output file handed to the camera app; it must still be set when RC_TAKE_PHOTO returns, and
     * it is deleted once it has been copied.
     */
    private File mCameraFile;
    /**
     * Cache copy of the picked or captured image; cropping overwrites this same file, and the same
     * reference is then uploaded.
     */
    private File mTakePictureFile;
    private UserViewModel myViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_portrait_edit);

        setupBackButton();
        setupTitle();

        mainContent = findViewById(R.id.main_content);

        // One dialog is shared by the profile-load and avatar-update observers, so whichever
        // reports last decides whether it is showing.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        iv_img = findViewById(R.id.iv_img);

        View button_submit = findViewById(R.id.button_submit);
        button_submit.setOnClickListener(this::onClickChangeAvatarButton);

        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // Observers are registered against this activity's lifecycle, so results are delivered
        // only while the activity is active.
        myViewModel.loadMyInfo().observe(this, this::onLoadMyInfoResourceChanged);
        myViewModel.updateAvatar().observe(this, this::onUpdatePortraitResourceChanged);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> myInfoEntityResource) {
        if (myInfoEntityResource == null) {
            return;
        }
        // SUCCESS with null data only dismisses the dialog; myInfoEntity then stays null and the
        // change button keeps doing nothing.
        if (Status.SUCCESS.equals(myInfoEntityResource.status)) {
            dialog.dismiss();
            if (myInfoEntityResource.data != null) {
                this.myInfoEntity = myInfoEntityResource.data;
                updateMyInfoView();
            }
        } else if (Status.LOADING.equals(myInfoEntityResource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(myInfoEntityResource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, myInfoEntityResource.message);
        }
    }

    public void updateMyInfoView() {
        if (this.myInfoEntity == null) {
            return;
        }

        RequestOptions options = RequestOptions.circleCropTransform();

        Glide.with(this)
                .load(this.myInfoEntity.avatar)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_img);
    }

    public void onUpdatePortraitResourceChanged(Resource<PortraitResult> resource) {
        if (resource == null) {
            return;
        }
        // On SUCCESS only a null result is treated as failure; a non-null result just closes the
        // dialog, and the avatar image is not reloaded here.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data == null) {
                Snackbar.make(mainContent, "头像更换失败", Snackbar.LENGTH_SHORT).show();
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_portrait_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            Snackbar.make(mainContent, "头像更换失败 - " + resource.message, Snackbar.LENGTH_SHORT).show();
            // Upload errors are reported as well as shown to the user.
            ReportHelper.reportException(resource.message);
        }
    }

    private void onTakePhoto() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            doTakePhoto();
        } else {
            String rationale = "需要先授权[相机]权限才能拍摄照片";
            EasyPermissions.requestPermissions(this, rationale, RC_PERMISSION_CAMERA, Manifest.permission.CAMERA);
        }
    }

    private void doTakePhoto() {
        File imageFile = LocalFileUtils.createCameraPictureFile(getApplicationContext());
        // Assigned before the null check, so a failed creation also clears any earlier file
        // reference.
        mCameraFile = imageFile;
        if (imageFile == null) {
            ToastMessage.showText(this, "无法创建图片临时文件");
            ReportHelper.reportException("无法创建图片临时文件");
            return;
        }

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Stops when no installed app can handle image capture, which would otherwise make the
        // launch fail.
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
            ToastMessage.showText(this, "未检测到相机程序");
            return;
        }

        Uri imageUri = LocalFileUtils.createCameraPictureUri(getApplicationContext(), imageFile);
        // With EXTRA_OUTPUT the camera writes the full image to this URI, and the intent data is
        // not read.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(takePictureIntent, RC_TAKE_PHOTO);
    }

    private void onPhotoSelection() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            doPhotoSelection();
        } else {
            String rationale = "需要先授权[存储]权限才能选择本地照片";
            EasyPermissions.requestPermissions(this, rationale, RC_PERMISSION_READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    private void doPhotoSelection() {
        PhotoPickerActivity.open(this, RC_SELECT_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RC_SELECT_PHOTO == requestCode && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                String imagePath = PhotoPickerActivity.getImagePath(data);
                XLog.d(tag, "RC_GALLERY_PHOTO: path - " + imagePath);

                File temp = new File(imagePath);
                // Copying to a new UUID-named cache file lets the crop overwrite a private copy
                // rather than the user's original photo.
                File tempPremiseFile = LocalFileUtils.copyToCacheDirectory(getApplicationContext(), temp, UUID.randomUUID().toString());
                mTakePictureFile = tempPremiseFile;
                if (tempPremiseFile == null || !tempPremiseFile.exists()) {
                    ToastMessage.showText(this, "选择的图片无法使用");
                    return;
                }
                // Source and destination are the same file, so the cropped result replaces the
                // copy in place.
                CropUtils.startCropAvatarImage(this, mTakePictureFile, mTakePictureFile);
            }
        } else if (requestCode == RC_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            // Checks that the camera app actually wrote the file before using it.
            if (mCameraFile == null || !mCameraFile.exists()) {
                ToastMessage.showText(this, "拍摄的图片无法使用");
                return;
            }

            File tempPremiseFile = LocalFileUtils.copyToCacheDirectory(getApplicationContext(), mCameraFile, UUID.randomUUID().toString());
            mTakePictureFile = tempPremiseFile;
            if (tempPremiseFile == null || !tempPremiseFile.exists()) {
                ToastMessage.showText(this, "拍摄的图片无法使用");
                return;
            }

            // The camera file is deleted only after a successful copy; on the failure paths above
            // it is left in place.
            FileUtils.deleteQuietly(mCameraFile);

            CropUtils.startCropAvatarImage(this, mTakePictureFile, mTakePictureFile);
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (Activity.RESULT_OK == resultCode) {
                // Uploads whichever copy the pick or camera branch stored last.
                uploadPortraitFile(mTakePictureFile);
            } else if (UCrop.RESULT_ERROR == resultCode) {
                ReportHelper.reportException(CropUtils.getCropError(data));
            }
        }

    }

    /**
     * The activity learns of the upload's progress only through onUpdatePortraitResourceChanged.
     */
    private void uploadPortraitFile(File imageFile) {
        myViewModel.setUpdateAvatar(imageFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied with the same
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // A grant carries on with the action the missing permission had blocked, so the user does
        // not need to choose again.
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {

            doPhotoSelection();
        } else if (RC_PERMISSION_CAMERA == requestCode) {

            doTakePhoto();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (RC_PERMISSION_READ_EXTERNAL_STORAGE == requestCode) {

            // The settings dialog is shown only after a permanent refusal; an ordinary denial ends
            // the flow silently.
            boolean permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
            if (permanentlyDenied) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("缺少[存储]权限会导致无法选择本地照片，去开启授权？")
                        .build().show();
            }
        } else if (RC_PERMISSION_CAMERA == requestCode) {

            boolean permanentlyDenied = EasyPermissions.somePermissionPermanentlyDenied(this, perms);
            if (permanentlyDenied) {
                new AppSettingsDialog.Builder(this)
                        .setRationale("缺少[相机]权限会导致无法拍摄照片，去开启授权？")
                        .build().show();
            }
        }
    }

    @Override
    public void onBottomMenuItemSelected(int group, int which) {
        // which is the index into R.array.photo_selections: 0 takes a photo and 1 picks one; any
        // other index is ignored.
        switch (which) {
            case 0:
                onTakePhoto();
                break;
            case 1:
                onPhotoSelection();
                break;
        }
    }

    public void onClickChangeAvatarButton(View view) {
        // Until the profile has loaded, taps on the button are ignored.
        if (myInfoEntity == null) {
            return;
        }

        // This local dialog hides the progress-dialog field of the same name.
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.setData(null, R.array.photo_selections, this);
        dialog.show();
    }
}
