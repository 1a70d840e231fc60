/*
 * Collects a new user's registration profile (avatar, gender, nickname, height and birthday),
 * checks it, and passes it to the hosting activity through RegistrationCallback. Arguments from
 * newInstance fill the fields in onCreate, and onViewCreated wires the listeners. An avatar comes
 * from the camera or from PhotoPickerActivity. It is copied into the cache, cropped in place, and
 * then recorded and shown through Glide. onClickSubmit validates the values in a fixed order and
 * asks for confirmation. next() then calls the listener that onAttach stored and onDetach clears.
 */
package com.evtemex.happysex.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.ui.activities.PhotoPickerActivity;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.viewcallback.RegistrationCallback;
import com.evtemex.happysex.ui.widget.TextWatcherAdapter;
import com.evtemex.happysex.utils.CropUtils;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.xlog.XLog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.apache.android.commons.io.FileUtils;
import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.math.NumberUtils;
import org.apache.android.commons.lang3.time.DateFormatUtils;
import org.apache.android.commons.lang3.time.DateUtils;

/**
 * The host Context must implement RegistrationCallback, or onAttach throws.
 */
public class RegistrationUserInfoFragment extends BaseFragment {
    private static final String TAG = "RegistrationUserInfo";

    private RegistrationCallback mListener;

    /**
     * Created in doTakePhoto as the camera output target, read in onTakePhotoCallback, and deleted
     * once its cache copy exists.
     */
    private File mCameraFile; // 相机拍摄照片文件
    /**
     * Serves as both the crop source and the crop destination, so after a successful crop it holds
     * the final avatar image.
     */
    private File mTakePictureFile; // 剪切后文件

    /**
     * Bundle keys for the five newInstance parameters, in the same order: avatar path, nickname,
     * gender, height, birthday.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";

    private ImageView ivAvatar;
    private EditText etNickname;
    private EditText etBodyHeight;
    private TextView etBirthday;

    private View itemNickname;
    private View itemBodyHeight;

    private String mAvatarFilePath; // 头像文件路径
    private String mNickname; // 昵称
    /**
     * Set by the gender radio group; stays null unless it came from the arguments or a button was
     * checked.
     */
    private String mGender; // "1" 男, "2" 女
    /**
     * 0 means not set; onClickSubmit overwrites it with the validated text field value.
     */
    private int bodyHeight; // 身高 (50 - 400)
    /**
     * Epoch milliseconds; 0 means not chosen, and onClickSubmit rejects that value.
     */
    private long birthday;

    private View v_clear_nickname;
    private View v_clean_body_height;

    public RegistrationUserInfoFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param avatarFilePath avatar file path
     * @param nickname       nickname
     * @param gender         gender
     * @param bodyHeight     body height
     * @param birthday       birthday in milliseconds
     * @return A new instance of fragment RegistrationUserInfoFragment.
     */
    public static RegistrationUserInfoFragment newInstance(String avatarFilePath, String nickname, String gender, int bodyHeight, long birthday) {
        RegistrationUserInfoFragment fragment = new RegistrationUserInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, avatarFilePath);
        args.putString(ARG_PARAM2, nickname);
        args.putString(ARG_PARAM3, gender);
        args.putInt(ARG_PARAM4, bodyHeight);
        args.putLong(ARG_PARAM5, birthday);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the no-argument constructor is used directly, and the fields
        // then keep their defaults.
        if (getArguments() != null) {
            mAvatarFilePath = getArguments().getString(ARG_PARAM1);
            mNickname = getArguments().getString(ARG_PARAM2);
            mGender = getArguments().getString(ARG_PARAM3);
            bodyHeight = getArguments().getInt(ARG_PARAM4, 0);
            birthday = getArguments().getLong(ARG_PARAM5, 0L);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_registration_user_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        itemNickname = view.findViewById(R.id.item_nickname);
        itemBodyHeight = view.findViewById(R.id.item_body_height);

        ivAvatar = view.findViewById(R.id.iv_avatar);
        etNickname = view.findViewById(R.id.et_nickname);
        etBodyHeight = view.findViewById(R.id.et_body_height);
        etBirthday = view.findViewById(R.id.tv_birthday);

        v_clear_nickname = view.findViewById(R.id.iv_clear_nickname);
        v_clean_body_height = view.findViewById(R.id.iv_clear_body_height);

        // 设置头像
        ivAvatar.setOnClickListener(v -> onClickAvatarView());
        // 设置昵称
        etNickname.setOnFocusChangeListener((v, hasFocus) -> {
            EditText textView = (EditText) v;
            String input = textView.getText().toString();
            v_clear_nickname.setVisibility((input.length() > 0 && hasFocus) ? View.VISIBLE : View.INVISIBLE);
            itemNickname.setActivated(hasFocus);
        });

        etNickname.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String input = s.toString();
                // Checks the activated flag rather than focus, so text changes while the row is
                // inactive keep the clear button hidden.
                v_clear_nickname.setVisibility((itemNickname.isActivated() && (input.length() > 0)) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // Emptying the text fires afterTextChanged with length 0, which hides the clear button
        // again.
        v_clear_nickname.setOnClickListener(v -> etNickname.setText(null));

        etBodyHeight.setOnFocusChangeListener((v, hasFocus) -> {
            EditText textView = (EditText) v;
            String input = textView.getText().toString();
            v_clean_body_height.setVisibility((input.length() > 0 && hasFocus) ? View.VISIBLE : View.INVISIBLE);
            itemBodyHeight.setActivated(hasFocus);
        });

        etBodyHeight.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                String input = s.toString();
                v_clean_body_height.setVisibility((itemBodyHeight.isActivated() && (input.length() > 0)) ? View.VISIBLE : View.INVISIBLE);
            }
        });

        v_clean_body_height.setOnClickListener(v -> etBodyHeight.setText(null));

        // 设置生日
        etBirthday.setOnClickListener(v -> {
            onClickBirthdayView();
        });

        // 提交
        view.findViewById(R.id.button).setOnClickListener((v) -> onClickSubmit());

        RadioGroup rg_gender = view.findViewById(R.id.rg_gender);
        // Any other checked id leaves mGender at its previous value.
        rg_gender.setOnCheckedChangeListener((group, checkedId) -> {
            if (R.id.rb_female == checkedId) {
                mGender = "2";
            } else if (R.id.rb_male == checkedId) {
                mGender = "1";
            }
        });
    }

    private void onSelectedBirthday(Date selectedDate) {
        XLog.d(TAG, "选择的时间: " + selectedDate);
        // The assignment inside the call stores the new birthday and formats it, so picking 5
        // March 2000 stores its millis and shows "2000-03-05".
        String dateString = DateFormatUtils.format((birthday = selectedDate.getTime()), "yyyy-MM-dd");
        etBirthday.setText(dateString);

    }

    private void onClickAvatarView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The chosen row index goes to onSelectPhotoPicker, where 0 means camera and 1 means
        // gallery; any other index does nothing.
        builder.setItems(R.array.photo_selections, (dialog, which) -> onSelectPhotoPicker(which));
        builder.show();
    }

    private void onSelectPhotoPicker(int which) {
        if (which == 0) {
            // 拍照
            doTakePhoto();

        } else if (1 == which) {
            // 选择相册图片
            PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher);
        }
    }

    private void onClickBirthdayView() {
        // With no birthday chosen, the picker opens on today's date minus 20 years.
        long defaultBirthday = DateUtils.addYears(new Date(), -20).getTime();
        long selectedBirthday = 0L < birthday ? birthday : defaultBirthday;

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(selectedBirthday);

        DatePickerDialog dialog = new DatePickerDialog(requireContext(),
                DatePickerDialog.THEME_HOLO_LIGHT,
                (DatePicker view, int year, int month, int dayOfMonth) -> {
                    Log.d(TAG, "year - " + year + ", month - " + month + ", day - " + dayOfMonth);

                    Calendar selectedDate = Calendar.getInstance();
                    // DatePicker months are 0-based like Calendar's, so they pass straight
                    // through. Hour and minute keep the current clock time, because only the date
                    // fields are set.
                    selectedDate.set(year, month, dayOfMonth);
                    onSelectedBirthday(selectedDate.getTime());
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns without confirming:
     * avatar, gender, nickname, height, then birthday.
     */
    public void onClickSubmit() {
        // 验证头像
        if (StringUtils.isBlank(mAvatarFilePath)) {
            ToastMessage.showText(requireActivity(), "请上传头像");
            return;
        }

        if (StringUtils.isBlank(mGender)) {
            ToastMessage.showText(requireActivity(), "请选择性别");
            return;
        }

        // trimToNull turns whitespace-only input into null, so "   " counts as missing.
        String nickname = StringUtils.trimToNull(etNickname.getText().toString());
        if (StringUtils.isBlank(nickname)) {
            ToastMessage.showText(requireActivity(), "请填写昵称");
            return;
        }

        this.mNickname = nickname;

        String bodyHeight = StringUtils.trimToNull(etBodyHeight.getText().toString());
        // toInt yields 0 for null or non-numeric text, so both blank and "abc" get the "fill in
        // height" message.
        int bodyHeightValue = NumberUtils.toInt(bodyHeight, 0);
        if (0 == bodyHeightValue) {
            ToastMessage.showText(requireActivity(), "请填写身高");
            return;
        }

        // Accepts 50 to 400 inclusive; for example "45" or "401" get the "correct height" message.
        if (50 > bodyHeightValue || 400 < bodyHeightValue) {
            ToastMessage.showText(requireActivity(), "请填写正确的身高");
            return;
        }

        this.bodyHeight = bodyHeightValue;

        if (0 == this.birthday) {
            ToastMessage.showText(requireActivity(), "请选择出生日期");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("确认提交");
        builder.setMessage("性别一旦注册成功后不可更改，确认提交？");
        // Only the positive button continues to next(); cancelling leaves all values in place for
        // another submit.
        builder.setPositiveButton("确定", (dialog, which) -> {
            next();
        });
        builder.setNegativeButton("取消", (dialog, which) -> {
            // 取消什么也不做
        });
        builder.show();
    }

    private void next() {
        // The listener is null after onDetach, so a confirmation that arrives after detaching does
        // nothing.
        if (null != mListener) {
            mListener.onUserInfoCompleted(mAvatarFilePath, mNickname, mGender,
                    this.bodyHeight, new Date(this.birthday));

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RegistrationCallback) {
            mListener = (RegistrationCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement RegistrationCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Launchers are registered as field initializers, which runs during construction, before the
     * fragment is created as registerForActivityResult requires. TakePicture writes into the given
     * Uri and reports success as a boolean.
     */
    private final ActivityResultLauncher<Uri> takePhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            success -> {
                if (success) {
                    onTakePhotoCallback();
                }
            });

    /**
     * The picker's result intent carries the chosen image path, which
     * PhotoPickerActivity.getImagePath reads back.
     */
    private final ActivityResultLauncher<Intent> pickPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onPickPhotoCallback(result.getResultCode(), result.getData()));

    /**
     * Receives the crop activity's result; the output location is mTakePictureFile, not the
     * intent.
     */
    private final ActivityResultLauncher<Intent> cropPhotoResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> onCropPhotoCallback(result.getResultCode(), result.getData()));

    private void doTakePhoto() {
        // A null result means no temporary file could be created, so the error is shown and
        // reported.
        mCameraFile = LocalFileUtils.newEmptyCameraPictureFile(requireContext());
        if (null == mCameraFile) {
            ToastMessage.showText(requireActivity(), "无法创建图片临时文件");
            ReportHelper.reportException("无法创建图片临时文件");
            return;
        }

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles image capture, and then the camera is
        // never launched.
        if (cameraIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
            Uri uri = LocalFileUtils.getFileUri(requireContext(), mCameraFile);
            takePhotoResultLauncher.launch(uri);
        } else {
            ToastMessage.showText(requireActivity(), "未检测到相机程序");
        }
    }

    /**
     * A cancelled or failed pick is ignored silently; only an OK result with no data shows the
     * permission hint.
     */
    private void onPickPhotoCallback(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (null != data) {
                String path = PhotoPickerActivity.getImagePath(data);
                XLog.d(TAG, "RC_GALLERY_PHOTO: path - " + path);

                File file = LocalFileUtils.toFile(path);
                if (LocalFileUtils.notExists(file)) {
                    ToastMessage.showText(requireActivity(), "选择的图片无法使用");
                    return;
                }

                // 复制至缓存
                mTakePictureFile = LocalFileUtils.copyToCacheDir(requireContext(), file);
                if (LocalFileUtils.notExists(mTakePictureFile)) {
                    ToastMessage.showText(requireActivity(), "选择的图片无法使用");
                    return;
                }

                // Passing the same file as input and output makes the crop replace the cached
                // copy.
                CropUtils.startAvatarCrop(requireContext(), cropPhotoResultLauncher,
                        mTakePictureFile, mTakePictureFile);
            } else {
                ToastMessage.showText(requireActivity(), "无法选择图片，请检查是否已授权访问图片库");
            }
        }
    }

    private void onTakePhotoCallback() {
        if (null == mCameraFile || !mCameraFile.exists()) {
            ToastMessage.showText(requireActivity(), "拍摄的图片无法使用");
            return;
        }

        XLog.d(TAG, "RC_TAKE_PHOTO: path - {}", mCameraFile.getAbsolutePath());

        // 复制至缓存
        mTakePictureFile = LocalFileUtils.copyToCacheDir(requireContext(), mCameraFile);
        if (null == mTakePictureFile || !mTakePictureFile.exists()) {
            ToastMessage.showText(requireActivity(), "拍摄的图片无法使用");
            return;
        }

        // The camera original is removed only after the copy is confirmed to exist, and
        // deleteQuietly suppresses any delete error.
        FileUtils.deleteQuietly(mCameraFile);

        // 裁剪
        CropUtils.startAvatarCrop(requireContext(), cropPhotoResultLauncher,
                mTakePictureFile, mTakePictureFile);
    }

    private void onCropPhotoCallback(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // Uses the mTakePictureFile field rather than the result data; any other result code
            // leaves the current avatar unchanged.
            onPortraitFileSelected(mTakePictureFile);
        } else if (UCrop.RESULT_ERROR == resultCode && (null != data)) {
            ReportHelper.reportException(CropUtils.getCropError(data));
        }
    }

    private void onPortraitFileSelected(File file) {
        // The path is recorded before loading, so submit treats the avatar as set even if the
        // Glide load later fails.
        mAvatarFilePath = file.getAbsolutePath();

        // Circle-cropping affects only the on-screen preview, not the file at mAvatarFilePath.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();

        Glide.with(this)
                .load(mAvatarFilePath)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(ivAvatar);
    }
}
