/*
 * Runs a two-step sign-up inside one activity. The user info fragment is shown first, and its
 * callback stores the profile fields and swaps in the mobile fragment, whose callback stores the
 * mobile number, password and SMS code and then submits. submit packs all eight fields into one
 * MobileRegisterArgs for the view model. Results return through the observer registered in
 * onCreate, which drives a progress dialog and toasts and finishes the activity on success. The
 * callbacks must arrive in that order, since submit reads whatever the fields hold at that moment.
 */
package com.evtemex.happysex.ui.registration.activities;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.dto.MobileRegisterArgs;
import com.evtemex.happysex.dto.MobileRegisterResult;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.registration.fragments.RegistrationMobileFragment;
import com.evtemex.happysex.ui.registration.fragments.RegistrationUserInfoFragment;
import com.evtemex.happysex.ui.viewcallback.RegistrationCallback;
import com.evtemex.happysex.ui.viewmodel.RegistrationViewModel;
import com.evtemex.happysex.utils.ToastUtils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.Date;

public class RegistrationNewActivity extends BaseActivity implements RegistrationCallback {
    private static final String TAG = "RegistrationNewActivity";

    /**
     * Shown on LOADING and dismissed on SUCCESS or ERROR.
     */
    private ProgressDialog dialog;
    private RegistrationViewModel viewModel;

    /**
     * Set by onUserInfoCompleted and read only by submit.
     */
    private String mAvatarFilePath;
    private String mNickname;
    private String mGender;
    private int mBodyHeight;
    private Date mBirthday;
    /**
     * Set by onMobileCompleted just before submit runs.
     */
    private String mMobile;
    private String mPassword;
    private String mSmsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_registration_new);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // A touch outside cannot dismiss the dialog, so it stays up until a result arrives.
        dialog.setCanceledOnTouchOutside(false);

        // Starts on the user info step, created with null and zero arguments.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, RegistrationUserInfoFragment.newInstance(null, null, null, 0, 0L))
                .commit();

        viewModel = new ViewModelProvider(this).get(RegistrationViewModel.class);
        // Registered once here; the submit call made later goes to this same view model, whose
        // registration results arrive in onRegisterResourceChanged.
        viewModel.registration().observe(this, this::onRegisterResourceChanged);
    }

    @Override
    public void onUserInfoCompleted(String avatarFilePath, String nickname, String gender, int bodyHeight, Date birthday) {
        XLog.d(TAG, "avatarFilePath - {}, nickname - {}, gender - {}, body height - {}, birthday - {}",
                avatarFilePath, nickname, gender, bodyHeight, birthday);

        this.mAvatarFilePath = avatarFilePath;
        this.mNickname = nickname;
        this.mGender = gender;
        this.mBodyHeight = bodyHeight;
        this.mBirthday = birthday;

        // Replacing rather than adding keeps one fragment in the container, and with no back stack
        // entry, Back does not return to the user info step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new RegistrationMobileFragment())
                .commit();
    }

    @Override
    public void onMobileCompleted(String mobile, String password, String smsCode) {
        XLog.d(TAG, "mobile - {}", mobile);

        this.mMobile = mobile;
        this.mPassword = password;
        this.mSmsCode = smsCode;

        submit();
    }

    public void onRegisterResourceChanged(Resource<MobileRegisterResult> resource) {
        // A null resource is ignored, leaving the dialog as it was.
        if (resource == null) return;

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // If SUCCESS carries no data, the dialog closes but the activity stays open.
            if (resource.data != null) {
                MobileRegisterResult data = resource.data;
                this.onRegisterCompleted(data.mobile, data.userId);
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastUtils.showText(this, "注册出错", resource);
            ReportHelper.reportException(resource.message);
        }
    }

    private void onRegisterCompleted(String mobile, String userId) {
        XLog.d(TAG, "注册成功：mobile - " + mobile + ", userId - " + userId);

        ToastUtils.showText(this, "注册成功");

        finish();
    }

    public void submit() {
        MobileRegisterArgs args = new MobileRegisterArgs();
        args.mobile = this.mMobile;
        args.password = this.mPassword;
        args.smsCode = this.mSmsCode;
        args.nickname = this.mNickname;
        args.gender = this.mGender;
        args.avatarFile = this.mAvatarFilePath;
        args.bodyHeight = this.mBodyHeight;
        args.birthday = this.mBirthday;
        viewModel.setRegistrationArgs(args);
    }

}
