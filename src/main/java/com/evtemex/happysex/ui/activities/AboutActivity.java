/*
 * Shows the installed version, checks for a newer release, opens the store page and agreement
 * pages, and shares to WeChat through a bottom menu. onCreate wires the views, then observes two
 * view model streams: update-info resources drive the shared progress dialog and the update
 * decision, and status entities drive the new-version badge. Clicking "check" clears the badge
 * flag and passes the current time to the app view model as its load argument. When an update
 * dialog is shown the entity is kept in a field, so the dialog's update callback can later open
 * its download URL.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.AppUpdateInfoEntity;
import com.evtemex.happysex.db.entity.MyStatusEntity;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.AppUpdateDialogFragment;
import com.evtemex.happysex.ui.dialog.BottomMenuDialog;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.listeners.AppUpdateDialogListener;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.happysex.wx.WxProxy;
import com.evtemex.xlog.XLog;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

public class AboutActivity extends BaseActivity implements BottomMenuDialog.OnBottomMenuListener, AppUpdateDialogListener {

    private static final String TAG = "AboutActivity";

    private TextView tv_version;
    private ImageView iv_new_version;

    /**
     * One progress dialog serves every loading state; it ignores touches outside so the user
     * cannot dismiss it mid-load.
     */
    private ProgressDialog dialog;
    private AppViewModel appViewModel;
    private UserViewModel myViewModel;

    /**
     * Latest non-null status from the view model; it stays null until the first emission, and
     * updateView skips the badge until then.
     */
    private MyStatusEntity myStatusEntity;
    /**
     * Set only when an update dialog is shown; onClickAppUpdate reads its download URL and does
     * nothing while it is null.
     */
    private AppUpdateInfoEntity appUpdateInfoEntity;
    private WxProxy wxProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        setupBackButton();
        setupTitle();

        tv_version = findViewById(R.id.tv_version);
        iv_new_version = findViewById(R.id.iv_new);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_privacy_agreement).setOnClickListener(v -> onClickPrivacyAgreement());
        findViewById(R.id.tv_use_agreement).setOnClickListener(v -> onClickUseAgreement());

        appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Observers are registered before updateView runs, so the first updateView call fills only
        // the version label because no status has arrived yet.
        appViewModel.loadAppUpdateInfo().observe(this, this::onLoadLastVersionResourceChanged);
        myViewModel.loadMyStatus().observe(this, this::onMyStatusChanged);

        updateView();
        wxProxy = new WxProxy(this);
    }

    /**
     * Null emissions are ignored, so the previously stored status and badge stay as they were.
     */
    public void onMyStatusChanged(MyStatusEntity myStatus) {
        if (myStatus == null) {
            return;
        }
        myStatusEntity = myStatus;
        updateView();
    }

    /**
     * LOADING shows the dialog, while SUCCESS and ERROR dismiss it; any other status or a null
     * resource leaves the screen unchanged.
     */
    public void onLoadLastVersionResourceChanged(Resource<AppUpdateInfoEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadLastVersionInfoCompleted(resource.data);

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "加载最新版本信息出错", resource);
        }
    }

    private void onLoadLastVersionInfoCompleted(AppUpdateInfoEntity appUpdateInfoEntity) {
        if (appUpdateInfoEntity == null) {
            return;
        }

        // A newer build is reported only when the remote code is strictly greater and the local
        // code is known (above zero). For example, installed 12 and remote 13 opens the dialog,
        // while remote 12, or a local code of 0, shows the "already latest" toast.
        int currentVersionCode = Utils.getAppVersionCode(getApplicationContext());
        if (currentVersionCode > 0 && appUpdateInfoEntity.versionCode > currentVersionCode) {
            showNewVersionDialog(appUpdateInfoEntity);

        } else {
            ToastMessage.showText(this, R.string.check_new_version_last_version);
        }
    }

    private void showNewVersionDialog(final AppUpdateInfoEntity updateInfoEntity) {

        XLog.d(TAG, "最新版本号: {}", updateInfoEntity.versionCode);
        XLog.d(TAG, "版本升级描述: \n{}\n", updateInfoEntity.updateLog);
        XLog.d(TAG, "最小支持版本: {}", updateInfoEntity.minVerCode);
        XLog.d(TAG, "下载地址： {}", updateInfoEntity.downloadUrl);

        // Kept so the update button callback can still reach the download URL after the dialog is
        // shown.
        this.appUpdateInfoEntity = updateInfoEntity;

        // The update is forced only when forceUpdate is exactly "1"; any other value, including
        // null, gives a non-forced dialog, because StringUtils.equals is null-safe.
        AppUpdateDialogFragment fragment = AppUpdateDialogFragment.newInstance(
                StringUtils.equals("1", updateInfoEntity.forceUpdate),
                updateInfoEntity.versionName,
                updateInfoEntity.updateLog,
                updateInfoEntity.fileSize);
        fragment.show(getSupportFragmentManager(), "dialog_app_update");
    }

    public void updateView() {
        String text = getString(R.string.about_version_label);
        if (tv_version != null) {
            // The label resource is a format string whose placeholder receives the version name;
            // Locale.CHINA fixes the locale used for formatting.
            tv_version.setText(String.format(Locale.CHINA, text, Utils.getAppVersionName(getApplicationContext())));
        }
        if (myStatusEntity != null) {
            // A versionStatus of 1 shows the badge and any other value hides it; INVISIBLE keeps
            // its layout space.
            iv_new_version.setVisibility(1 == myStatusEntity.versionStatus ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void onClickShareItem(View v) {
        // The order of the titles must match the positions handled in onBottomMenuItemSelected: 0
        // is a chat share and 1 is a timeline share. The local dialog hides the progress dialog
        // field.
        String[] titles = getResources().getStringArray(R.array.share_selections);
        BottomMenuDialog dialog = new BottomMenuDialog(this);
        dialog.setData(null, titles, this);
        dialog.show();
    }

    public void onClickComment(View v) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            ToastMessage.showText(this, R.string.error_app_comment_no_app_market);
        }
    }

    public void onClickCheckNewVersion(View v) {
        // Once the user checks manually, a versionStatus of 1 is reset to 0 and handed to
        // updateMyStatus, so the status observer hides the badge.
        if (myStatusEntity != null && 1 == myStatusEntity.versionStatus) {
            myStatusEntity.versionStatus = 0;
            myViewModel.updateMyStatus(myStatusEntity);
        }
        // The current time gives each click a distinct argument value.
        appViewModel.setLoadAppUpdateInfoArgs(System.currentTimeMillis());
    }

    @Override
    public void onBottomMenuItemSelected(int requestCode, int position) {
        boolean ret;
        // Positions other than 0 and 1 fall through without any action.
        switch (position) {
            case 0:
                ret = wxProxy.shareToWxSession(this);
                XLog.d(TAG, "wx share result - {}", ret);
                break;
            case 1:
                ret = wxProxy.shareToWxTimeline(this);
                XLog.d(TAG, "wx timeline share result - {}", ret);
                break;
        }
    }

    public void onClickPrivacyAgreement() {
        WebActivity.openPage(this, "http://site.example//hsapp/privacy-agreement/index.htm");
    }

    public void onClickUseAgreement() {
        WebActivity.openPage(this, "http://site.example//hsapp/use-agreement/index.htm");
    }

    @Override
    public void onClickAppUpdate() {
        if (appUpdateInfoEntity != null) {
            // The download URL is handed to whatever app handles ACTION_VIEW for that URI.
            Uri uri = Uri.parse(appUpdateInfoEntity.downloadUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
