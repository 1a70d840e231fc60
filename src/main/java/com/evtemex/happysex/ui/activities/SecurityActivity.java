/*
 * Shows the user's account-security screen. It observes the profile from UserViewModel, with a
 * progress dialog while loading and a toast on error, and on success stores the entity and shows
 * its mobile number. Item handlers open the phone-binding or password-change screens, and both do
 * nothing until a profile has loaded.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

public class SecurityActivity extends BaseActivity {
    /**
     * Set only in updateView, so it stays null until a successful load returns data, and the click
     * handlers return early while it is null.
     */
    private MyInfoEntity mMyInfoEntity;

    private ProgressDialog dialog;
    private TextView tv_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_mobile = findViewById(R.id.tv_mobile);

        new ViewModelProvider(this).get(UserViewModel.class).loadMyInfo().observe(this, this::onLoadMyInfoResourceChanged);
    }

    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // updateView ignores null data, so the earlier entity and text remain.
            updateView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onClickMobileItem(View view) {
        if (mMyInfoEntity == null) {
            return;
        }

        mMyInfoEntity.mobile = "";

        if (StringUtils.isBlank(mMyInfoEntity.mobile)) {
            // 绑定手机
            startActivity(new Intent(this, PhoneBindActivity.class));
        }
    }

    public void onClickChangePasswordItem(View view) {
        if (mMyInfoEntity == null) {
            return;
        }
        // 修改密码
        startActivity(new Intent(this, PasswordChangeActivity.class));
    }

    public void updateView(MyInfoEntity myInfoEntity) {
        if (myInfoEntity == null) {
            return;
        }

        this.mMyInfoEntity = myInfoEntity;

        // An empty or null mobile clears the text view instead of showing an empty string.
        tv_mobile.setText(TextUtils.isEmpty(this.mMyInfoEntity.mobile) ? null : this.mMyInfoEntity.mobile);
    }
}
