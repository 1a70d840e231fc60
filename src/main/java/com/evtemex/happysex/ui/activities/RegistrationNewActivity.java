/*
 * Runs a two-step sign-up: first a user info fragment, then a mobile fragment, and both report
 * back through the RegistrationCallback methods. onUserInfoCompleted stores the profile fields and
 * swaps in the mobile step. onMobileCompleted stores the credentials and calls submit, which packs
 * every field into MobileRegisterArgs and hands them to RegistrationViewModel. The observed
 * registration resource drives a progress dialog, and a successful result finishes the activity.
 * The profile fields survive recreation; the mobile number, password and SMS code are not saved.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.dto.MobileRegisterArgs;
import com.evtemex.happysex.dto.MobileRegisterResult;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.fragment.RegistrationMobileFragment;
import com.evtemex.happysex.ui.fragment.RegistrationUserInfoFragment;
import com.evtemex.happysex.ui.viewcallback.RegistrationCallback;
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.Date;

public class RegistrationNewActivity extends BaseActivity implements RegistrationCallback {

    private static final String TAG = "RegistrationNewActivity";

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_new);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        // The first fragment is added only on a fresh start. After recreation the fragment manager
        // restores the current fragment by itself, so only the stored profile fields are read
        // back.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    RegistrationUserInfoFragment.newInstance(null, null, null,0, 0L)).commit();
        } else {
            mAvatarFilePath = savedInstanceState.getString("avatarFilePath");
            mNickname = savedInstanceState.getString("nickname");
            mGender = savedInstanceState.getString("gender");
            // getInt returns 0 when the key is absent.
            mBodyHeight = savedInstanceState.getInt("bodyHeight");
            // The birthday was stored with putSerializable, so it is read back the same way and
            // cast; a null birthday comes back as null.
            mBirthday = (Date) savedInstanceState.getSerializable("birthday");
        }

        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        viewModel.registration().observe(this, this::onRegisterResourceChanged);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the profile step's fields are written here; mMobile, mPassword and mSmsCode are
        // not.
        super.onSaveInstanceState(outState);
        outState.putString("avatarFilePath", mAvatarFilePath);
        outState.putString("nickname", mNickname);
        outState.putString("gender", mGender);
        outState.putInt("bodyHeight", mBodyHeight);
        outState.putSerializable("birthday", mBirthday);
    }

    @Override
    public void onUserInfoCompleted(String avatarFilePath, String nickname, String gender, int height, Date birthday) {

        XLog.d(TAG, "avatarFilePath - {}, nickname - {}, gender - {}, body height - {}, birthday - {}",
                avatarFilePath, nickname, gender, height, birthday);

        mAvatarFilePath = avatarFilePath;
        mNickname = nickname;
        mGender = gender;
        mBodyHeight = height;
        mBirthday = birthday;

        // The mobile step replaces the profile fragment in the same container, and the transaction
        // is not added to the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                new RegistrationMobileFragment()).commit();
    }

    @Override
    public void onMobileCompleted(String mobile, String password, String smsCode) {

        XLog.d(TAG, "mobile - {}", mobile);

        mMobile = mobile;
        mPassword = password;
        mSmsCode = smsCode;

        // Submission starts as soon as the mobile step reports completion; this method makes no
        // further check.
        submit();
    }

    // 临时存储的注册信息
    private String mAvatarFilePath;
    private String mNickname;
    private String mGender;
    private String mMobile;
    private String mPassword;
    private String mSmsCode;
    private int mBodyHeight;
    private Date mBirthday;

    // region 提交注册信息
    private RegistrationViewModel viewModel;

    public void onRegisterResourceChanged(Resource<MobileRegisterResult> resource) {

        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {

            dialog.dismiss();

            // A SUCCESS with null data closes the dialog but neither shows a toast nor finishes,
            // so the user stays on the mobile step.
            if (resource.data != null) {

                MobileRegisterResult result = resource.data;
                onRegisterCompleted(result.mobile, result.userId);
            }

        } else if (Status.LOADING.equals(resource.status)) {

            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {

            dialog.dismiss();

            ToastMessage.showText(this, "注册出错", resource);

            // Every registration error is also passed to ReportHelper together with its message.
            ReportHelper.reportException(resource.message);
        }
    }

    private void onRegisterCompleted(String mobile, String userId) {

        XLog.d(TAG, "注册成功：mobile - " + mobile + ", userId - " + userId);

        ToastMessage.showText(this, "注册成功");

        finish();
    }

    public void submit() {

        MobileRegisterArgs registerArgs = new MobileRegisterArgs();
        registerArgs.mobile = mMobile;
        registerArgs.password = mPassword;
        registerArgs.smsCode = mSmsCode;
        registerArgs.nickname = mNickname;
        registerArgs.gender = mGender;
        registerArgs.avatarFile = mAvatarFilePath;
        registerArgs.bodyHeight  = mBodyHeight;
        registerArgs.birthday = mBirthday;
        // Setting the args starts the request, and its progress comes back through
        // onRegisterResourceChanged.
        viewModel.setRegistrationArgs(registerArgs);
    }
    // endregion
}
