/*
 * Lets the user delete their account after a confirmation dialog. The confirm button sets a random
 * UUID as the view model's cancel argument, and the result arrives as a resource at
 * onAccountCancelResourceChanged. On a true result the saved login is cleared and the app restarts
 * at the splash screen in a fresh task; a false or null result, or an error, only shows a toast.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.umeng.analytics.MobclickAgent;

import java.util.UUID;

public class AccountCancelActivity extends BaseActivity {

    private ProgressDialog dialog;
    private UserViewModel userViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancel);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        // The observer is attached in onCreate, so each submission started later by doSubmit
        // reports its result to this handler.
        userViewModel.accountCancel().observe(this, this::onAccountCancelResourceChanged);
    }

    public void onAccountCancelResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Only a non-null true counts as success; null or false shows the failure toast and
            // keeps the user on this screen.
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "账号注销申请提交成功");
                // The app restarts first, and then the analytics profile is signed off.
                onAccountCancelCompleted();
                // 友盟 - 退出登录
                MobclickAgent.onProfileSignOff();

            } else {
                ToastMessage.showText(this, "账号注销申请提交失败");
            }

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    private void onAccountCancelCompleted() {
        // Saved login info is cleared before the relaunch, so the new task starts without the old
        // login.
        SettingHelper.setLoginInfo(this, null);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this,
                android.R.anim.fade_in, android.R.anim.fade_out);
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every existing activity, so Back cannot return
        // to screens that were open before the account was deleted.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityCompat.startActivity(this, intent, options.toBundle());
        ActivityCompat.finishAfterTransition(this);
    }

    public void onClickSubmitButton(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要注销掉当前登录账号吗？一旦注销系统会删除账号所有相关资料且不可恢复，请谨慎操作。");
        // Cancel closes the dialog and nothing is submitted.
        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> {});
        builder.setPositiveButton(R.string.dialog_button_ok, (dialog, which) -> doSubmit());
        builder.show();
    }

    private void doSubmit() {
        // A fresh UUID gives every confirmed submit a different argument, even when the same user
        // submits again.
        this.userViewModel.setAccountCancelArgs(UUID.randomUUID().toString());
    }
}
