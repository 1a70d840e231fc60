/*
 * Shows the signed-in user's identity verification screen by placing one of two fragments in
 * R.id.container according to the profile's verification status. The profile is loaded through
 * UserViewModel, and the last non-null result is kept for later updates. The activity listens to
 * both fragments: asking to re-enter switches back to the input fragment, and a completed
 * verification marks the kept profile as "1" and redraws the screen.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.fragment.UserVerificationFragment;
import com.evtemex.happysex.ui.fragment.UserVerifiedInputFragment;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import org.apache.android.commons.lang3.StringUtils;

public class UserVerificationActivity extends BaseActivity implements UserVerificationFragment.OnVerificationListener,
        UserVerifiedInputFragment.OnInputActionListener {

    private ProgressDialog dialog;

    private MyInfoEntity mMyInfoEntity;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, UserVerificationActivity.class));
    }

    /**
     * The intent needs a Context, so nothing starts when the fragment is not attached.
     */
    public static void open(Fragment fragment) {
        Context context = fragment.getContext();
        if (context != null) {
            fragment.startActivity(new Intent(context, UserVerificationActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verification);
        setupBackButton();
        setupTitle();

        // The dialog is created before the observer below is registered, because a LOADING
        // emission shows it.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        UserViewModel viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        viewModel.loadMyInfo(true).observe(this, this::onLoadMyInfoResourceChanged);
    }

    /**
     * Only a non-null SUCCESS payload changes the fragment; ERROR shows the message and leaves the
     * current fragment in place.
     */
    public void onLoadMyInfoResourceChanged(final Resource<MyInfoEntity> resource) {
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
     * A null payload keeps both the previously stored profile and the fragment already showing.
     */
    public void updateMyInfoView(MyInfoEntity myInfoEntity) {
        if (myInfoEntity == null) {
            return;
        }
        this.mMyInfoEntity = myInfoEntity;
        updateView(myInfoEntity);
    }

    /**
     * Replaces the container with a fresh input fragment without touching the stored verification
     * status.
     */
    @Override
    public void onVerifiedReInput() {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new UserVerifiedInputFragment()).commit();
    }

    /**
     * Depends on a successful load having already set mMyInfoEntity. It sets the status to "1"
     * locally, with no new load, and redraws, so the status fragment for "1" is shown.
     */
    @Override
    public void onVerification() {
        mMyInfoEntity.verification = "1";
        updateView(mMyInfoEntity);
    }

    private void updateView(MyInfoEntity myInfoEntity) {
        // A blank or "0" status means the user is not verified yet and gets the input fragment;
        // any other value, such as "1", is passed to UserVerificationFragment.newInstance.
        if (StringUtils.isBlank(myInfoEntity.verification) || "0".equals(myInfoEntity.verification)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new UserVerifiedInputFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, UserVerificationFragment.newInstance(myInfoEntity.verification)).commit();
        }
    }
}
