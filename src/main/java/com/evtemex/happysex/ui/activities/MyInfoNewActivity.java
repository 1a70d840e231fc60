/*
 * Shows the signed-in user's profile and lets them edit it one field at a time. onCreate wires
 * each row's click listener and observes two UserViewModel streams: loadMyInfo feeds
 * updateMyInfoView, which caches the entity in mMyInfoEntity and fills the views, and updateMyInfo
 * reports save progress through the shared ProgressDialog. Nickname, WeChat, QQ and height open
 * EditActivity through fieldEditResultLauncher; the result returns via onFieldEditCallback to
 * onEditUICallback. Birthday uses a DatePickerDialog that ends in onSelectedBirthday. Either path
 * mutates the cached entity and passes it to setUpdateMyInfoArgs, and each click handler that
 * opens an editor does nothing until the first load has set mMyInfoEntity.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.dto.BackgroundResult;
import com.evtemex.happysex.dto.MyInfo;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;
import org.apache.android.commons.lang3.math.NumberUtils;
import org.apache.android.commons.lang3.time.DateFormatUtils;
import org.apache.android.commons.lang3.time.DateUtils;

public class MyInfoNewActivity extends BaseActivity {
    private static final String TAG = MyInfoNewActivity.class.getSimpleName();
    /**
     * Keys handed to EditActivity and read back from the "EXTRA_KEY" extra; onEditUICallback
     * matches on them to decide which entity field receives the edited text.
     */
    private static final String FIELD_NICKNAME = "nickname";
    private static final String FIELD_QQ = "qq";
    private static final String FIELD_WX = "wx";
    private static final String FIELD_BODY_HEIGHT = "body_height";
    private ImageView ivAvatar2;
    private TextView tv_nickname;
    private TextView tvGender;
    private TextView tv_qq;
    private TextView tv_birthday;
    private TextView tv_body_height;
    private TextView tvLocation;
    private TextView tvTags;
    private TextView tv_wx;
    private UserViewModel myViewModel;
    private ProgressDialog dialog;
    /**
     * Last loaded profile, null until a successful load with data. Edits change this object in
     * place and then pass the same object to the view model.
     */
    private MyInfoEntity mMyInfoEntity;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires; results are routed to onFieldEditCallback.
     */
    private final ActivityResultLauncher<Intent> fieldEditResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> onFieldEditCallback(result.getResultCode(), result.getData())
    );

    public static void open(Activity ctx) {
        ctx.startActivity(new Intent(ctx, MyInfoNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info_new);

        setupBackButton();
        setupTitle();
        setMenu1Text(R.string.action_edit_avatar, view -> openAvatarEdit());

        dialog = new ProgressDialog(this);
        // One dialog is shared by the load, update and upload callbacks. Touches outside it do not
        // close it, so it stays up until a callback dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        ivAvatar2 = findViewById(R.id.iv_avatar_2);
        tv_nickname = findViewById(R.id.tv_nickname);
        tvGender = findViewById(R.id.tv_gender);
        tv_wx = findViewById(R.id.tv_wx);
        tv_qq = findViewById(R.id.tv_qq);
        tv_birthday = findViewById(R.id.tv_birthday);
        tv_body_height = findViewById(R.id.tv_body_height);
        tvLocation = findViewById(R.id.tv_location);
        tvTags = findViewById(R.id.tv_tags);

        findViewById(R.id.item_nickname).setOnClickListener(this::onClickNickName);
        findViewById(R.id.item_gender).setOnClickListener(this::onClickGenderItem);
        findViewById(R.id.item_wx).setOnClickListener(this::onClickWX);
        findViewById(R.id.item_qq).setOnClickListener(this::onClickQQ);
        findViewById(R.id.item_birthday).setOnClickListener(this::onClickBirthday);
        findViewById(R.id.item_body_height).setOnClickListener(this::onClickBodyHeight);
        findViewById(R.id.item_location).setOnClickListener(this::onClickLocationItem);
        findViewById(R.id.item_tags).setOnClickListener(view -> onClickTagsItem());

        ivAvatar2.setOnClickListener(v -> onClickAvatarView());

        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        LiveData<Resource<MyInfoEntity>> ret1 = myViewModel.loadMyInfo(true);
        // Observing with this activity as owner delivers states only while the activity is active;
        // a SUCCESS state fills the views.
        ret1.observe(this, this::onLoadMyInfoResourceChanged);

        LiveData<Resource<MyInfo>> ret2 = myViewModel.updateMyInfo();
        // Save states arrive here after the handlers below pass a changed entity to
        // setUpdateMyInfoArgs.
        ret2.observe(this, this::onUpdateMyInfoResourceChanged);

    }

    private void openAvatarEdit() {
        if (mMyInfoEntity == null) {
            return;
        }

        startActivity(new Intent(this, AvatarEditActivity.class));

    }

    /**
     * A SUCCESS whose data is null is still shown as a failed background change. ERROR also passes
     * the message to ReportHelper.reportException.
     */
    public void onUploadBackgroundResourceChanged(Resource<BackgroundResult> ret) {
        if (ret == null) {
            return;
        }

        if (Status.SUCCESS.equals(ret.status)) {
            dialog.dismiss();
            if (ret.data == null) {
                ToastMessage.showText(this, "背景更换失败");
            }
        } else if (Status.LOADING.equals(ret.status)) {
            dialog.setMessage(R.string.progress_message_uploading_updating);
            dialog.show();
        } else if (Status.ERROR.equals(ret.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "上传个人背景出错", ret);
            ReportHelper.reportException(ret.message);
        }

    }

    /**
     * Success only closes the dialog; the edited values are already on screen only if a new load
     * result follows, since this method does not refresh the views.
     */
    public void onUpdateMyInfoResourceChanged(Resource<MyInfo> ret) {
        if (ret == null) {
            return;
        }

        if (Status.SUCCESS.equals(ret.status)) {
            dialog.dismiss();
        } else if (Status.LOADING.equals(ret.status)) {
            dialog.setMessage(R.string.progress_message_updating);
            dialog.show();
        } else if (Status.ERROR.equals(ret.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "修改失败");
        }

    }

    /**
     * SUCCESS passes ret.data on even when null; updateMyInfoView ignores null, so the views keep
     * their previous content.
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> ret) {
        if (ret == null) {
            return;
        }

        if (Status.SUCCESS.equals(ret.status)) {
            dialog.dismiss();
            updateMyInfoView(ret.data);
        } else if (Status.LOADING.equals(ret.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(ret.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, ret.message);
        }

    }

    /**
     * Caches the entity first so every editing handler can start working, then fills each row from
     * it.
     */
    public void updateMyInfoView(MyInfoEntity entity) {
        if (entity == null) {
            return;
        }
        mMyInfoEntity = entity;

        // The avatar is cropped to a circle, and the default avatar drawable is shown while the
        // image loads.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide
                .with(this)
                .load(entity.avatar)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(ivAvatar2);

        tv_nickname.setText(entity.nickname);
        tvGender.setText(UIHelper.getGenderText(this, mMyInfoEntity.gender));

        tv_wx.setText(entity.wx);
        tv_qq.setText(entity.qq);

        // Birthday is epoch milliseconds; zero or negative counts as unset and leaves the row's
        // previous text. For example, 0 shows nothing, while a positive value is formatted as
        // year-month-day.
        if (0 < mMyInfoEntity.birthday) {
            String birthday = DateFormatUtils.format(mMyInfoEntity.birthday, "yyyy-MM-dd");
            tv_birthday.setText(birthday);
        }

        // Height is nullable; null leaves the row as it was, and 170 is shown as "170cm".
        if (mMyInfoEntity.bodyHeight != null) {
            tv_body_height.setText(String.format(Locale.CHINA, "%dcm", mMyInfoEntity.bodyHeight));
        }

        tvLocation.setText(mMyInfoEntity.location);

        // Tags are stored joined by "|"; "a|b" is shown as "a、b", and blank or null clears the
        // row.
        if (StringUtils.isNotBlank(entity.tags)) {
            String tags = StringUtils.replace(entity.tags, "|", "、");
            tvTags.setText(tags);
        } else {
            tvTags.setText(null);
        }

        // Runs on every successful load and hands the sign audio URL to the background service for
        // download.
        MyJobIntentService.startActionDownloadUserSignFile(getApplicationContext(), mMyInfoEntity.signAudioUrl);
    }

    private void onClickTagsItem() {
        if (mMyInfoEntity == null) {
            return;    // wait loaded.
        }

        Intent it = new Intent(this, MyTagsActivity.class);
        startActivity(it);

    }

    public void onClickGenderItem(View v) {
        // 不允许修改性别
        ToastMessage.showText(this, R.string.gender_modify_deny_text);
    }

    public void onClickLocationItem(View view) {
        if (mMyInfoEntity == null) {
            return;
        }

        LocationActivity.open(this);
    }

    public void onClickNickName(View v) {
        if (mMyInfoEntity == null) {
            return;
        }
        EditActivity.open(this, fieldEditResultLauncher,
                getString(R.string.nickname_label),
                FIELD_NICKNAME,
                mMyInfoEntity.nickname,
                "好名字可以让人更容易记住你。",
                8,
                InputType.TYPE_CLASS_TEXT,
                true,
                0,
                false);
    }

    public void onClickWX(View view) {
        if (mMyInfoEntity == null) {
            return;    // wait loaded.
        }
        EditActivity.open(this, fieldEditResultLauncher,
                getString(R.string.wx_label),
                FIELD_WX,
                mMyInfoEntity.wx,
                null,
                16,
                true,
                0,
                false);
    }

    public void onClickQQ(View view) {
        if (mMyInfoEntity == null) {
            return;    // wait loaded.
        }
        EditActivity.open(this, fieldEditResultLauncher,
                getString(R.string.qq_label),
                FIELD_QQ,
                InputType.TYPE_CLASS_NUMBER,
                mMyInfoEntity.qq,
                null,
                15,
                true,
                0,
                false);
    }

    /**
     * Writes the chosen date's milliseconds into the cached entity and submits it for saving.
     */
    public void onSelectedBirthday(Date date) {
        XLog.d(TAG, "选择的时间: " + date);
        if (mMyInfoEntity == null) {
            return;    // wait loaded.
        }

        mMyInfoEntity.birthday = date.getTime();
        myViewModel.setUpdateMyInfoArgs(mMyInfoEntity);
    }

    public void onClickBirthday(View view) {
        if (mMyInfoEntity == null) {
            return;    // wait loaded.
        }

        // The picker starts at the saved birthday, or at today minus twenty years when none is
        // set.
        Calendar calendar = Calendar.getInstance();
        if (mMyInfoEntity != null && 0 < mMyInfoEntity.birthday) {
            calendar.setTime(new Date(mMyInfoEntity.birthday));
        } else {
            calendar.setTime(DateUtils.addYears(new Date(), -20));
        }

        // Calendar and the picker both count months from zero, so the picked month passes straight
        // through: March arrives as 2 and c.set(year, 2, day) gives March. Because c starts as the
        // current time and set only changes the date, the stored value keeps the current hour and
        // minute.
        DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT,
                (view1, year, month, dayOfMonth) -> {
                    Log.d(TAG, "year - " + year + ", month - " + month + ", day - " + dayOfMonth);
                    Calendar c = Calendar.getInstance();
                    c.set(year, month, dayOfMonth);
                    onSelectedBirthday(c.getTime());
                }
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        dialog.show();
    }

    public void onClickBodyHeight(View view) {
        if (mMyInfoEntity == null) {
            return;    // wait loaded.
        }

        // The editor starts from an empty string when no height is saved.
        String text = "";
        if (mMyInfoEntity.bodyHeight != null) {
            text = String.valueOf(mMyInfoEntity.bodyHeight);
        }

        EditActivity.open(this, fieldEditResultLauncher,
                getString(R.string.my_body_height_label),
                FIELD_BODY_HEIGHT,
                InputType.TYPE_CLASS_NUMBER,
                text,
                null,
                3,
                true,
                0,
                false);
    }

    /**
     * Applies the edited text to the field named by key and submits the entity; an unknown key
     * changes nothing. Height goes through NumberUtils.toInt with default 0, so "175" is saved as
     * 175, while "", "abc", "0" or null are rejected with a toast and nothing is submitted.
     */
    private void onEditUICallback(String key, String text) {
        XLog.d(TAG, "key - " + key + ", text - " + text);
        if (TextUtils.equals(FIELD_NICKNAME, key)) {
            mMyInfoEntity.nickname = text;
            myViewModel.setUpdateMyInfoArgs(mMyInfoEntity);
        } else if (TextUtils.equals(FIELD_QQ, key)) {
            mMyInfoEntity.qq = text;
            myViewModel.setUpdateMyInfoArgs(mMyInfoEntity);
        } else if (TextUtils.equals(FIELD_WX, key)) {
            mMyInfoEntity.wx = text;
            myViewModel.setUpdateMyInfoArgs(mMyInfoEntity);
        } else if (StringUtils.equals(key, FIELD_BODY_HEIGHT)) {
            if (NumberUtils.toInt(text, 0) > 0) {
                mMyInfoEntity.bodyHeight = NumberUtils.toInt(text, 0);
                myViewModel.setUpdateMyInfoArgs(mMyInfoEntity);
            } else {
                ToastMessage.showText(this, "请设置正确的身高");
            }
        }
    }

    public void onClickAvatarView() {
        if (mMyInfoEntity == null) {
            return;
        }

        startActivity(new Intent(this, AvatarEditActivity.class));
    }

    /**
     * Only RESULT_OK is handled, so a cancelled editor leaves the entity untouched. A missing text
     * extra is passed on as null.
     */
    private void onFieldEditCallback(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            CharSequence text = data.getCharSequenceExtra("EXTRA_TEXT");
            String key = data.getStringExtra("EXTRA_KEY");
            onEditUICallback(key, text != null ? text.toString() : null);
        }
    }

}
