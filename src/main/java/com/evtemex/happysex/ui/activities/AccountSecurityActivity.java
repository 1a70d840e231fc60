/*
 * Shows the bound mobile number and links to phone binding, password change and account deletion.
 * The user's info is loaded through UserViewModel; a successful resource goes to updateView, which
 * stores the entity and fills the number. The mobile and password handlers do nothing until that
 * first successful load has stored the entity.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import org.apache.android.commons.lang3.StringUtils;

public class AccountSecurityActivity extends BaseActivity {

    private TextView tv_mobile;

    /**
     * Null until a successful load; the mobile and password click handlers check it before doing
     * anything.
     */
    private MyInfoEntity mMyInfoEntity;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_mobile = findViewById(R.id.tv_mobile);

        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        UserViewModel userInfoViewModel = viewModelProvider.get(UserViewModel.class);

        LiveData<Resource<MyInfoEntity>> myInfoLiveData = userInfoViewModel.loadMyInfo();
        myInfoLiveData.observe(this, this::onLoadMyInfoResourceChanged);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }

        // SUCCESS and ERROR dismiss the progress dialog that LOADING showed; an error also shows
        // its message as a toast.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            updateView(resource.data);

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onClickMobileItem(View v) {
        // Nothing happens before the user's info has loaded.
        if (mMyInfoEntity == null) {
            return;
        }

        mMyInfoEntity.mobile = "";
        if (StringUtils.isBlank(mMyInfoEntity.mobile)) {
            startActivity(new Intent(this, PhoneBindActivity.class));
        }
    }

    public void onClickChangePasswordItem(View v) {
        if (mMyInfoEntity == null) {
            return;
        }
        // Password change opens only after the info has loaded, just like the mobile item.
        startActivity(new Intent(getApplicationContext(), PasswordChangeActivity.class));
    }

    public void onClickAccountCancelButton(View v) {
        // Account deletion has no load precondition and opens even before the info arrives.
        startActivity(new Intent(getApplicationContext(), AccountCancelActivity.class));
    }

    public void updateView(MyInfoEntity entity) {
        if (entity == null) {
            return;
        }
        mMyInfoEntity = entity;

        // An empty or null number sets null text, which blanks the field.
        tv_mobile.setText(TextUtils.isEmpty(entity.mobile) ? null : entity.mobile);
    }
}
