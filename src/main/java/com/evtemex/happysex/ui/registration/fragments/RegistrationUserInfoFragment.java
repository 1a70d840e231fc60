/*
 * Collects the registration profile (avatar photo, gender, nickname, body height and birthday),
 * prefilled from fragment arguments, and passes it to the hosting activity's RegistrationCallback
 * once it is valid. An avatar comes from a chooser dialog that leads either to camera capture into
 * a temporary file or to a picker activity. Either way the image is copied into the cache
 * directory, cropped in place through the crop launcher, then shown as a circle and its path
 * recorded. Submission checks the fields in a fixed order and asks for confirmation before calling
 * onUserInfoCompleted. The host must implement RegistrationCallback, or attaching throws.
 */
package com.evtemex.happysex.ui.registration.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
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
import com.evtemex.happysex.utils.ToastUtils;
import com.evtemex.xlog.XLog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.math.NumberUtils;
import org.apache.android.commons.lang3.time.DateFormatUtils;
import org.apache.android.commons.lang3.time.DateUtils;

/**
 * 填写用户信息界面.
 */
public class RegistrationUserInfoFragment extends BaseFragment {

  private static final String TAG = "RegistrationUserInfo";
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private static final String ARG_PARAM3 = "param3";
  private static final String ARG_PARAM4 = "param4";
  private static final String ARG_PARAM5 = "param5";

  /**
   * The launchers are registered in field initializers, which meets the Activity Result API rule
   * that registration happen before the fragment is created.
   */
  private final ActivityResultLauncher<Uri> takePhotoResultLauncher =
          registerForActivityResult(new ActivityResultContracts.TakePicture(), result -> {
            // TakePicture reports true only when the camera saved an image to the supplied Uri; a
            // cancel or failure is ignored without a message.
            if (result) {
              onTakePhotoCallback();
            }
          });

  private final ActivityResultLauncher<Intent> pickPhotoResultLauncher =
          registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                  result -> onPickPhotoCallback(result.getResultCode(), result.getData()));

  private final ActivityResultLauncher<Intent> cropPhotoResultLauncher =
          registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                  result -> onCropPhotoCallback(result.getResultCode(), result.getData()));

  /**
   * Values are stored under positional keys that onCreate reads back. A height or birthday of 0
   * means "not set" and fails submission.
   */
  public static RegistrationUserInfoFragment newInstance(String avatarFilePath,
                                                         String nickname,
                                                         String gender,
                                                         int bodyHeight,
                                                         long birthday) {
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

  private RegistrationCallback mListener;
  private String mAvatarFilePath;
  private String mNickname;
  private String mGender;
  /**
   * Validated to lie between 50 and 400 inclusive before it is sent.
   */
  private int bodyHeight;
  /**
   * Epoch milliseconds of the chosen date; 0 means no birthday has been picked yet.
   */
  private long birthday;

  private View itemNickname;
  private View itemBodyHeight;

  private ImageView ivAvatar;
  private EditText etNickname;
  private EditText etBodyHeight;
  private TextView etBirthday;
  private View v_clear_nickname;
  private View v_clean_body_height;

  /**
   * Camera output target, deleted once its image has been copied to the cache directory.
   */
  private File mCameraFile;
  /**
   * Cache copy of the taken or picked image; the crop overwrites it and its path becomes the
   * avatar.
   */
  private File mTakePictureFile;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments every field keeps its default, null for strings and 0 for the numbers, so
    // the form starts empty.
    if (getArguments() != null) {
      mAvatarFilePath = getArguments().getString(ARG_PARAM1);
      mNickname = getArguments().getString(ARG_PARAM2);
      mGender = getArguments().getString(ARG_PARAM3);
      bodyHeight = getArguments().getInt(ARG_PARAM4, 0);
      birthday = getArguments().getLong(ARG_PARAM5, 0);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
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

    ivAvatar.setOnClickListener(v -> onClickAvatarView());

    // The clear icon shows only while the field has focus and holds text. The row's activated
    // state mirrors focus, and the text watcher below reads that state instead of querying focus.
    etNickname.setOnFocusChangeListener((v, hasFocus) -> {
      String text = ((EditText) v).getText().toString();
      v_clear_nickname.setVisibility(text.length() > 0 && hasFocus ? View.VISIBLE : View.INVISIBLE);

      itemNickname.setActivated(hasFocus);
    });
    etNickname.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String text = s.toString();
        v_clear_nickname.setVisibility(
                itemNickname.isActivated() && text.length() > 0 ?
                        View.VISIBLE :
                        View.INVISIBLE
        );
      }
    });
    // Setting null text fires afterTextChanged with empty text, which hides the clear icon again.
    v_clear_nickname.setOnClickListener(v -> etNickname.setText(null));

    // Same focus and clear-icon pattern as the nickname field, applied to the height row.
    etBodyHeight.setOnFocusChangeListener((v, hasFocus) -> {
      String text = ((EditText) v).getText().toString();
      v_clean_body_height.setVisibility(
              text.length() > 0 && hasFocus ? View.VISIBLE : View.INVISIBLE);
      itemBodyHeight.setActivated(hasFocus);
    });
    etBodyHeight.addTextChangedListener(new TextWatcherAdapter() {
      @Override
      public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        String text = s.toString();
        v_clean_body_height.setVisibility(
                itemBodyHeight.isActivated() && text.length() > 0 ?
                        View.VISIBLE :
                        View.INVISIBLE
        );
      }
    });

    v_clean_body_height.setOnClickListener(v -> etBodyHeight.setText(null));

    etBirthday.setOnClickListener(v -> onClickBirthdayView());

    View btnSubmit = view.findViewById(R.id.button);
    btnSubmit.setOnClickListener(v -> onClickSubmit());

    RadioGroup rgGender = view.findViewById(R.id.rg_gender);
    // Female maps to "2" and male to "1". Any other id, such as -1 when the selection is cleared,
    // leaves mGender unchanged.
    rgGender.setOnCheckedChangeListener((radioGroup, i) -> {
      if (i == R.id.rb_female) {
        mGender = "2";
      } else if (i == R.id.rb_male) {
        mGender = "1";
      }
    });
  }

  /**
   * The date keeps the current time of day, because the picker callback sets only year, month and
   * day on a fresh Calendar. The value is stored in milliseconds and shown as yyyy-MM-dd.
   */
  private void onSelectedBirthday(Date date) {
    XLog.d(TAG, "选择的时间: " + date);
    long time = date.getTime();
    birthday = time;

    String strBirthday = DateFormatUtils.format(time, "yyyy-MM-dd");
    etBirthday.setText(strBirthday);
  }

  private void onClickAvatarView() {
    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    builder.setItems(R.array.photo_selections, (dialog, which) -> onSelectPhotoPicker(which));
    builder.show();
  }

  /**
   * which indexes R.array.photo_selections: 0 opens the camera, 1 opens the picker activity, and
   * any other index does nothing.
   */
  private void onSelectPhotoPicker(int which) {
    if (which == 0) {
      doTakePhoto();
    } else if (1 == which) {
      PhotoPickerActivity.open(requireContext(), pickPhotoResultLauncher);
    }
  }

  /*
   * 时间选择事件
   */
  private void onClickBirthdayView() {
    // With no birthday chosen, the picker opens on today's month and day twenty years back. Once a
    // birthday is set, it reopens on that date.
    long birthDate = DateUtils.addYears(new Date(), -20).getTime();
    long selectedDate = 0 < birthday ? birthday : birthDate;
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(selectedDate);

    DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(),
            DatePickerDialog.THEME_HOLO_LIGHT, (datePicker, year, month, day) -> {
      // month is zero-based, matching Calendar, so it is passed to set unchanged.
      Log.d(TAG, "year - " + year + ", month - " + month + ", day - " + day);
      Calendar selectedCalendar = Calendar.getInstance();
      selectedCalendar.set(year, month, day);
      Date selected = selectedCalendar.getTime();
      onSelectedBirthday(selected);
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH));
    datePickerDialog.show();
  }

  /**
   * 提交事件.
   */
  public void onClickSubmit() {
    // Checks run in order: avatar, gender, nickname, height, then birthday. The first failure
    // shows a toast and stops.
    if (StringUtils.isBlank(mAvatarFilePath)) {
      ToastUtils.showText(requireActivity(), "请上传头像");
      return;
    }

    if (StringUtils.isBlank(mGender)) {
      ToastUtils.showText(requireActivity(), "请选择性别");
      return;
    }

    // trimToNull turns whitespace-only input into null, so a nickname of "   " counts as missing.
    String nickname = StringUtils.trimToNull(etNickname.getText().toString());
    if (StringUtils.isBlank(nickname)) {
      ToastUtils.showText(requireActivity(), "请填写昵称");
      return;
    }

    // The trimmed nickname is stored as soon as it passes, even if a later check fails.
    mNickname = nickname;

    String strBodyHeight = StringUtils.trimToNull(etBodyHeight.getText().toString());
    // toInt returns 0 for null or non-numeric text. So "abc" reads as missing, "45" fails the
    // range check, and "170" passes.
    int height = NumberUtils.toInt(strBodyHeight, 0);
    if (height == 0) {
      ToastUtils.showText(requireActivity(), "请填写身高");
      return;
    } else if (50 > height || 400 < height) {
      ToastUtils.showText(requireActivity(), "请填写正确的身高");
      return;
    }

    bodyHeight = height;

    if (0 == birthday) {
      ToastUtils.showText(requireActivity(), "请选择出生日期");
      return;
    }

    // Confirmation is required because the message warns that gender cannot be changed after
    // registration succeeds. Cancelling only dismisses the dialog.
    AlertDialog.Builder bdr = new AlertDialog.Builder(requireActivity());
    bdr.setTitle("确认提交");
    bdr.setMessage("性别一旦注册成功后不可更改，确认提交？");
    bdr.setPositiveButton("确定", (dialog, which) -> next());
    bdr.setNegativeButton("取消", (dialog, which) -> {});
    bdr.show();
  }

  /**
   * 注册下一步.
   */
  private void next() {
    // mListener is null after onDetach, so confirming after detachment sends nothing.
    if (mListener != null) {
      mListener.onUserInfoCompleted(mAvatarFilePath, mNickname, mGender,
              bodyHeight, new Date(birthday));
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // The host activity must implement RegistrationCallback, or attaching fails with a
    // RuntimeException.
    if (!(context instanceof RegistrationCallback)) {
      throw new RuntimeException(context.toString() + " must implement RegistrationCallback");
    }
    mListener = (RegistrationCallback) context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  /*
   * 从手机相机(拍照)获取图片
   */
  private void doTakePhoto() {
    // The temporary file is created before the camera is looked up. A null file shows a toast, is
    // reported, and stops the flow.
    mCameraFile = LocalFileUtils.newEmptyCameraPictureFile(requireContext());
    if (mCameraFile == null) {
      ToastUtils.showText(requireActivity(), "无法创建图片临时文件");
      ReportHelper.reportException("无法创建图片临时文件");
      return;
    }

    // resolveActivity returns null when no installed app can handle image capture.
    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    ComponentName componentName = cameraIntent
            .resolveActivity(requireActivity().getPackageManager());
    if (componentName == null) {
      ToastUtils.showText(requireActivity(), "未检测到相机程序");
      return;
    }

    // The camera writes into this Uri, and onTakePhotoCallback later reads the same mCameraFile.
    Uri uri = LocalFileUtils.getFileUri(requireContext(), mCameraFile);

    takePhotoResultLauncher.launch(uri);
  }

  /**
   * Only RESULT_OK is handled, so a cancelled pick does nothing. OK with no data shows a hint to
   * check access to the photo library.
   */
  private void onPickPhotoCallback(int resultCode, Intent data) {
    if (Activity.RESULT_OK == resultCode) {
      if (data != null) {
        String path = PhotoPickerActivity.getImagePath(data);

        XLog.d(TAG, "RC_GALLERY_PHOTO: path - " + path);

        File file = LocalFileUtils.toFile(path);
        if (LocalFileUtils.notExists(file)) {
          ToastUtils.showText(requireActivity(), "选择的图片无法使用");
          return;
        }

        // The picked file is copied so the crop, which uses this copy as both source and
        // destination, never overwrites the original image.
        mTakePictureFile = LocalFileUtils.copyToCacheDir(requireContext(), file);
        if (LocalFileUtils.notExists(mTakePictureFile)) {
          ToastUtils.showText(requireActivity(), "选择的图片无法使用");
          return;
        }

        CropUtils.startAvatarCrop(requireContext(), cropPhotoResultLauncher,
                mTakePictureFile, mTakePictureFile);
      } else {
        ToastUtils.showText(requireActivity(), "无法选择图片，请检查是否已授权访问图片库");
      }
    }
  }

  private void onTakePhotoCallback() {
    // The file is checked again before use, because the fragment cannot tell whether the image was
    // actually written.
    if (mCameraFile == null || !mCameraFile.exists()) {
      ToastUtils.showText(requireActivity(), "拍摄的图片无法使用");
      return;
    }

    XLog.d(TAG, "RC_TAKE_PHOTO: path - {}", mCameraFile.getAbsolutePath());

    // The copy is cropped so the camera file can be deleted right away.
    mTakePictureFile = LocalFileUtils.copyToCacheDir(requireContext(), mCameraFile);
    if (mTakePictureFile == null || !mTakePictureFile.exists()) {
      ToastUtils.showText(requireActivity(), "拍摄的图片无法使用");
      return;
    }

    // 删除相机文件
    LocalFileUtils.deleteQuietly(mCameraFile);

    CropUtils.startAvatarCrop(requireContext(), cropPhotoResultLauncher,
            mTakePictureFile, mTakePictureFile);
  }

  /**
   * On success the cropped image is already in mTakePictureFile, since it was the crop's
   * destination. On a crop error the error from the result intent is reported. A cancel is
   * ignored.
   */
  private void onCropPhotoCallback(int resultCode, Intent data) {
    if (Activity.RESULT_OK == resultCode) {
      onPortraitFileSelected(mTakePictureFile);
    } else if (UCrop.RESULT_ERROR == resultCode) {
      if (data != null) {
        ReportHelper.reportException(CropUtils.getCropError(data));
      }
    }
  }

  /**
   * 照片选择回调.
   *
   * @param file 图片文件
   */
  private void onPortraitFileSelected(File file) {
    // The path is recorded first, which satisfies the avatar check in onClickSubmit. Glide then
    // loads the file with a circle crop and shows the default avatar while loading.
    mAvatarFilePath = file.getAbsolutePath();
    RequestOptions options = RequestOptions.circleCropTransform();

    Glide.with(this)
            .load(mAvatarFilePath)
            .apply(options)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(ivAvatar);
  }
}
