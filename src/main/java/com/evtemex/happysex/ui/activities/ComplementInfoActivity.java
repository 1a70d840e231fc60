/*
 * Collects the profile details a user must complete (avatar, nickname, body height and birthday)
 * and saves them through a UserViewModel before opening MainActivity. onCreate wires the input
 * views and subscribes to three LiveData streams: the loaded profile, the profile update and the
 * avatar update. Each status callback shows or dismisses the one shared ProgressDialog. Loaded
 * data is kept in mMyInfoEntity and fills only the fields the user has left empty, and every input
 * change rechecks whether the submit button may be enabled. The avatar path runs from the bottom
 * menu to the camera (after a permission check) or the photo picker, then to cropping and upload,
 * with mTakePictureFile carrying the image between those steps.
 */
package com.evtemex.happysex.ui.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.content.TakePhotoHelper;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.dto.MyInfo;
import com.evtemex.happysex.dto.PortraitResult;
import com.evtemex.happysex.permissions.MultiplePermissionsHelper;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.BottomMenuDialog;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.CropUtils;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.math.NumberUtils;
import org.apache.android.commons.lang3.time.DateFormatUtils;
import org.apache.android.commons.lang3.time.DateUtils;

import pub.devrel.easypermissions.AppSettingsDialog;

public class ComplementInfoActivity extends BaseActivity
        implements BottomMenuDialog.OnBottomMenuListener, MultiplePermissionsHelper.MultiplePermissionsCallbacks {
    private static final String TAG = "ComplementInfoActivity";

    /**
     * Request code given to the permission helper and checked again in onMultiplePermissionsResult
     * to recognise the camera request.
     */
    private static final int PERMISSIONS_CODE_TAKE_PHOTO = 100;

    private View itemNickname, itemBodyHeight;
    private ImageView ivAvatar;
    private EditText etNickname, etBodyHeight;
    private TextView etBirthday;
    private View v_clean_body_height, v_clear_nickname;
    private Button button;

    /**
     * Birthday the user picked or that was loaded. It stays null until one exists, and a null
     * value keeps the submit button disabled.
     */
    private Date mBirthday;
    /**
     * Last profile loaded by the view model, null until a load succeeds. Submit edits this object
     * in place and hands it back to the view model.
     */
    private MyInfoEntity mMyInfoEntity;
    /**
     * Image file shared between the pick or take-photo step and the crop callback. It is passed as
     * both file arguments of the crop call, and the crop callback uploads it.
     */
    private File mTakePictureFile;

    private ProgressDialog dialog;
    private MultiplePermissionsHelper multiplePermissionsHelper;
    private TakePhotoHelper takePhotoHelper;

    private UserViewModel viewModel;

    /**
     * Registered as field initializers so both launchers exist before the activity starts, since
     * the Activity Result API rejects registration after STARTED.
     */
    private final ActivityResultLauncher<Intent> pickPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPickPhotoCallback(result.getResultCode(), result.getData())
    );
    private final ActivityResultLauncher<Intent> cropPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onCropPhotoCallback(result.getResultCode(), result.getData())
    );

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complement_info);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        itemNickname = findViewById(R.id.item_nickname);
        itemBodyHeight = findViewById(R.id.item_body_height);
        ivAvatar = findViewById(R.id.iv_avatar);
        etNickname = findViewById(R.id.et_nickname);
        etBodyHeight = findViewById(R.id.et_body_height);
        etBirthday = findViewById(R.id.tv_birthday);
        v_clear_nickname = findViewById(R.id.iv_clear_nickname);
        v_clean_body_height = findViewById(R.id.iv_clear_body_height);
        button = findViewById(R.id.button);

        ivAvatar.setOnClickListener(this::onClickAvatarView);

        // The clear icon shows only while the field is focused and non-empty. The row's activated
        // state mirrors focus so the text watcher can read focus through isActivated().
        etNickname.setOnFocusChangeListener((v, hasFocus) -> {
            String s = ((EditText) v).getText().toString();
            v_clear_nickname.setVisibility(s.length() > 0 && hasFocus ? View.VISIBLE : View.INVISIBLE);
            itemNickname.setActivated(hasFocus);
        });
        // Uses itemNickname.isActivated(), set by the focus listener above, as the focus flag,
        // then rechecks the submit button.
        etNickname.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String editable = s.toString();
                v_clear_nickname.setVisibility(itemNickname.isActivated() && editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                onInputTextChanged();
            }
        });
        // Clearing the text fires the watcher, which hides the icon again and disables the button.
        v_clear_nickname.setOnClickListener(v -> etNickname.setText(null));
        // Same focus and clear-icon handling as the nickname row.
        etBodyHeight.setOnFocusChangeListener((v, hasFocus) -> {
            String s = ((EditText) v).getText().toString();
            v_clean_body_height.setVisibility(s.length() > 0 && hasFocus ? View.VISIBLE : View.INVISIBLE);
            itemBodyHeight.setActivated(hasFocus);
        });
        etBodyHeight.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String editable = s.toString();
                v_clean_body_height.setVisibility(itemBodyHeight.isActivated() && editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                onInputTextChanged();
            }
        });
        v_clean_body_height.setOnClickListener(v -> etBodyHeight.setText(null));
        etBirthday.setOnClickListener(this::onClickBirthdayView);
        button.setOnClickListener(this::onClickSubmit);

        // Observers take the activity as lifecycle owner, so they stop delivering once it is
        // destroyed. All three share the single progress dialog.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        viewModel.loadMyInfo(true).observe(this, this::onLoadMyInfoResourceChanged);
        viewModel.updateMyInfo().observe(this, this::onUpdateMyInfoResourceChanged);
        viewModel.updateAvatar().observe(this, this::onUpdatePortraitResourceChanged);

        multiplePermissionsHelper = new MultiplePermissionsHelper(this);
        takePhotoHelper = new TakePhotoHelper(this);
    }

    /**
     * Called from the date picker. It stores the date and shows it as yyyy-MM-dd, for example
     * 2000-03-07, then rechecks the button.
     */
    public void onSelectedBirthday(Date date) {
        XLog.d(TAG, "选择的时间: " + date);
        this.mBirthday = date;
        String dateFormat = DateFormatUtils.format(date, "yyyy-MM-dd");
        etBirthday.setText(dateFormat);
        onInputTextChanged();
    }

    /**
     * The button is enabled only when avatar, nickname and height are all non-blank and a birthday
     * is set. Whitespace-only text counts as blank, and avatar is null until the profile loads, so
     * the button stays disabled until then.
     */
    private void onInputTextChanged() {
        String avatar = mMyInfoEntity != null ? mMyInfoEntity.avatar : null;
        String nickname = etNickname.getText().toString();
        String bodyHeight = etBodyHeight.getText().toString();
        button.setEnabled(!StringUtils.isAnyBlank(avatar, nickname, bodyHeight) && mBirthday != null);
    }

    /**
     * SUCCESS ends the whole screen through onCompleted. ERROR shows a toast and forwards the
     * message to ReportHelper.
     */
    public void onUpdateMyInfoResourceChanged(Resource<MyInfo> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onCompleted();
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "加载个人信息出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * SUCCESS passes the data to updateMyInfoView, which ignores null data.
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            updateMyInfoView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * Fields are filled only while empty or unset, so a later emission of the profile never
     * overwrites what the user has already typed or picked.
     */
    public void updateMyInfoView(MyInfoEntity info) {
        if (info == null) {
            return;
        }
        this.mMyInfoEntity = info;
        // The thumbnail is shown circle-cropped, with the default avatar drawable as placeholder
        // while it loads.
        RequestOptions base = RequestOptions.circleCropTransform();
        Glide.with(this).load(mMyInfoEntity.avatarThumb)
                .apply(base)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(ivAvatar);

        if (StringUtils.isBlank(etNickname.getText()) && StringUtils.isNotBlank(mMyInfoEntity.nickname)) {
            etNickname.setText(mMyInfoEntity.nickname);
        }
        // A null, zero or negative stored height leaves the field empty. For example, 175 is shown
        // as "175".
        if (StringUtils.isBlank(etBodyHeight.getText()) && mMyInfoEntity.bodyHeight != null && mMyInfoEntity.bodyHeight > 0) {
            String height = String.valueOf(mMyInfoEntity.bodyHeight);
            etBodyHeight.setText(height);
        }
        // Birthday is stored as epoch milliseconds. Zero or a negative value counts as unset, and
        // an already chosen mBirthday wins over the loaded one.
        if (mBirthday == null && 0 < mMyInfoEntity.birthday) {
            mBirthday = new Date(mMyInfoEntity.birthday);
            String text = DateFormatUtils.format(mBirthday, "yyyy-MM-dd");
            etBirthday.setText(text);
        }
        onInputTextChanged();
    }

    /**
     * A SUCCESS without data is treated as a failed save and shows a toast. Otherwise the button
     * state is rechecked.
     */
    public void onUpdatePortraitResourceChanged(Resource<PortraitResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                onInputTextChanged();
            } else {
                ToastMessage.showText(this, "保存头像失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_portrait_updating);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "上传头像出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * finish() removes this screen, so going back from MainActivity does not return here.
     */
    public void onCompleted() {
        ToastMessage.showText(this, "信息保存成功");
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Menu entries come from a string array. onBottomMenuItemSelected maps position 0 to the
     * camera and 1 to the picker. This local dialog shadows the ProgressDialog field.
     */
    public void onClickAvatarView(View v) {
        String[] items = getResources().getStringArray(R.array.photo_selections);
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.setData(null, items, this);
        dialog.show();
    }

    /**
     * The picker opens on the chosen birthday if there is one, else on the loaded birthday if it
     * is positive. With neither, it opens on the same day twenty years before today.
     */
    public void onClickBirthdayView(View v) {
        Date initial = mBirthday;
        if (initial == null) {
            if (mMyInfoEntity != null && 0 < mMyInfoEntity.birthday) {
                initial = new Date(mMyInfoEntity.birthday);
            }
            if (initial == null) {
                initial = DateUtils.addYears(new Date(), -20);
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(initial);
        DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                (view, year, month, dayOfMonth) -> {
                    Log.d(TAG, "year - " + year + ", month - " + month + ", day - " + dayOfMonth);
                    Calendar c = Calendar.getInstance();
                    // The picker's month is zero-based like Calendar's, so it is passed on
                    // unchanged. The time of day comes from the current moment, because only the
                    // date fields are set.
                    c.set(year, month, dayOfMonth);
                    onSelectedBirthday(c.getTime());
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show();
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. A profile that has not
     * loaded yet makes the tap do nothing.
     */
    public void onClickSubmit(View v) {
        if (mMyInfoEntity == null) {
            return;
        }
        if (StringUtils.isBlank(mMyInfoEntity.avatar)) {
            ToastMessage.showText(this, "请上传头像");
            return;
        }
        String nickname = StringUtils.trimToNull(etNickname.getText().toString());
        if (StringUtils.isBlank(nickname)) {
            ToastMessage.showText(this, "请填写昵称");
            return;
        }
        // Empty or non-numeric text, for example "abc" or "170.5", parses to 0 and gets the "fill
        // in" message. Otherwise the height must lie in 50..400 inclusive: " 170 " is trimmed and
        // passes, while "45" is rejected.
        int height = NumberUtils.toInt(StringUtils.trimToNull(etBodyHeight.getText().toString()), 0);
        if (height == 0) {
            ToastMessage.showText(this, "请填写身高");
            return;
        } else if (50 > height || 400 < height) {
            ToastMessage.showText(this, "请填写正确的身高");
            return;
        }
        if (mBirthday == null) {
            ToastMessage.showText(this, "请选择出生日期");
            return;
        }
        submit(nickname, height, mBirthday);
    }

    /**
     * Writes into the loaded entity itself, with the birthday as epoch milliseconds. The outcome
     * arrives through onUpdateMyInfoResourceChanged.
     */
    private void submit(String nickname, int height, Date birthday) {
        mMyInfoEntity.nickname = nickname;
        mMyInfoEntity.bodyHeight = height;
        mMyInfoEntity.birthday = birthday.getTime();
        viewModel.setUpdateMyInfoArgs(mMyInfoEntity);
    }

    /**
     * Any result other than RESULT_OK, such as a cancel, is ignored. The chosen image is copied
     * into the cache directory before cropping, and a missing source or a failed copy stops with a
     * toast.
     */
    private void onPickPhotoCallback(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            String path = PhotoPickerActivity.getImagePath(data);
            XLog.d(TAG, "RC_GALLERY_PHOTO: path - " + path);
            File file = LocalFileUtils.toFile(path);
            if (LocalFileUtils.notExists(file)) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }
            mTakePictureFile = LocalFileUtils.copyToCacheDir(getApplicationContext(), file);
            if (LocalFileUtils.notExists(mTakePictureFile)) {
                ToastMessage.showText(this, "选择的图片无法使用");
                return;
            }
            CropUtils.startAvatarCrop(this, cropPhotoResultLauncher, mTakePictureFile, mTakePictureFile);
        }
    }

    /**
     * A cancelled crop does nothing. Only UCrop's error code is reported.
     */
    private void onCropPhotoCallback(int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            uploadPortraitFile(mTakePictureFile);
        } else if (UCrop.RESULT_ERROR == resultCode) {
            ReportHelper.reportException(CropUtils.getCropError(data));
        }
    }

    /**
     * The upload outcome arrives through the updateAvatar observer,
     * onUpdatePortraitResourceChanged.
     */
    private void uploadPortraitFile(File file) {
        viewModel.setUpdateAvatar(file);
    }

    @Override
    public void onBottomMenuItemSelected(int requestCode, int position) {
        // The camera needs CAMERA and WRITE_EXTERNAL_STORAGE, and the answer comes back in
        // onMultiplePermissionsResult. Positions other than 0 and 1 are ignored.
        if (position == 0) {
            multiplePermissionsHelper.doWithPermission(PERMISSIONS_CODE_TAKE_PHOTO, this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (1 == position) {
            PhotoPickerActivity.open(this, pickPhotoResultLauncher);
        }
    }

    @Override
    public void onMultiplePermissionsResult(int requestCode, String[] permissions, Map<String, Boolean> granted, Map<String, Boolean> denied) {
        if (PERMISSIONS_CODE_TAKE_PHOTO == requestCode) {
            // Goes ahead only when the number granted equals the number requested. Otherwise it
            // shows a dialog that leads the user to the app settings.
            if (permissions.length == granted.size()) {
                // The callback's result and message arguments go unused. The photo is read from
                // takePhotoHelper.getData() and kept in mTakePictureFile so the crop callback can
                // upload it.
                takePhotoHelper.takePhoto((context, result, message) -> {
                    File file = takePhotoHelper.getData();
                    mTakePictureFile = file;
                    CropUtils.startAvatarCrop(context, cropPhotoResultLauncher, file, file);
                });
            } else {
                String rationale = "拍摄照片需要相机权限、外部存储权限";
                new AppSettingsDialog.Builder(this)
                        .setTitle("权限申请")
                        .setRationale(rationale)
                        .build().show();
            }
        }
    }
}
