/*
 * Shows share-reward amounts and shares a link to a wx session or wx timeline. Tapping either
 * share icon, or picking a bottom-menu item after the share button, only passes a share type to
 * AppViewModel. The share itself runs when the share-info observer receives a SUCCESS resource,
 * which calls WxProxy and then records a log and an event. A second observer fills the two reward
 * labels. Both observers drive one ProgressDialog, so a finished load of either kind dismisses it.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ShareHelper;
import com.evtemex.happysex.dto.ShareAppReward;
import com.evtemex.happysex.dto.ShareInfo;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.BottomMenuDialog;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.happysex.wx.WxProxy;
import com.evtemex.xlog.XLog;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 分享
 **/
public class ShareActivity extends BaseActivity implements BottomMenuDialog.OnBottomMenuListener {

    private static final String TAG = "ShareActivity";
    /** 分享链接 - 微信好友 */
    private static final String SHARE_TYPE_WX_SESSION = "wx_session";
    /** 分享链接 - 微信朋友圈 */
    private static final String SHARE_TYPE_WX_TIMELINE = "wx_timeline";

    /**
     * Label for the session reward; it is made visible only when that reward is positive.
     */
    private TextView tvRewardText1;
    /**
     * Label for the timeline reward, following the same rule as the session label.
     */
    private TextView tvRewardText2;

    /**
     * Shared by both loads: LOADING from either one shows it, and SUCCESS or ERROR from either one
     * dismisses it.
     */
    private ProgressDialog dialog;
    private AppViewModel appViewModel;

    private WxProxy wxProxy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // Touches outside cannot close the dialog, so it closes only when a load finishes.
        dialog.setCanceledOnTouchOutside(false);

        tvRewardText1 = findViewById(R.id.tv_reward_text);
        tvRewardText2 = findViewById(R.id.tv_reward_text2);

        findViewById(R.id.iv_share_wx_session).setOnClickListener(v -> {
            onClickWxSessionShare();
        });
        findViewById(R.id.iv_share_wx_timeline).setOnClickListener(v -> {
            onClickWxTimelineShare();
        });
        findViewById(R.id.button_share).setOnClickListener(v -> {
            onClickShareBtn();
        });

        wxProxy = new WxProxy(this);

        appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        // Both observers use this activity as their lifecycle owner and share the same dialog.
        appViewModel.loadShareAppReward().observe(this, this::onLoadShareRewardResourceChanged);
        appViewModel.loadShareInfo().observe(this, this::onLoadShareInfoResourceChanged);
    }

    @Override
    public void onBottomMenuItemSelected(int requestCode, int position) {
        // Position 0 picks a session share and 1 a timeline share; any other position is ignored.
        if (position == 0) {
            appViewModel.setLoadShareInfoArgs(SHARE_TYPE_WX_SESSION);
        } else if (position == 1) {
            appViewModel.setLoadShareInfoArgs(SHARE_TYPE_WX_TIMELINE);
        }
    }

    public void onLoadShareRewardResourceChanged(Resource<ShareAppReward> resource) {
        // A null resource is skipped and leaves the dialog as it is.
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadShareRewardCompleted(resource.data);

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this,"加载分享奖励信息出错", resource);
        }
    }

    /**
     * A null reward hides both labels. A reward of zero or less leaves that label's visibility as
     * it was. For example, session 5 and timeline 0 shows only the first label, with 5 formatted
     * into its text.
     */
    private void onLoadShareRewardCompleted(ShareAppReward shareAppReward) {
        if (shareAppReward == null) {
            tvRewardText1.setVisibility(View.GONE);
            tvRewardText2.setVisibility(View.GONE);
            return;
        }

        if (shareAppReward.wxSessionReward > 0) {
            // Locale.CHINA fixes how the %d count is formatted, whatever the device locale.
            tvRewardText1.setText(String.format(Locale.CHINA, "奖励%d个贝壳", shareAppReward.wxSessionReward));
            tvRewardText1.setVisibility(View.VISIBLE);
        }
        if (shareAppReward.wxTimelineReward > 0) {
            tvRewardText2.setText(String.format(Locale.CHINA, "奖励%d个贝壳", shareAppReward.wxTimelineReward));
            tvRewardText2.setVisibility(View.VISIBLE);
        }

    }

    public void onClickShareBtn() {
        // The menu items come from a string-array resource, and the chosen position returns
        // through onBottomMenuItemSelected.
        String[] secItems = getResources().getStringArray(R.array.share_selections);

        BottomMenuDialog menuDialog = new BottomMenuDialog(this);
        // This activity is passed as the menu listener.
        menuDialog.setData(null, secItems, this);
        menuDialog.show();
    }

    public void onLoadShareInfoResourceChanged(Resource<ShareInfo> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadShareInfoCompleted(resource.data);

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            // Unlike the reward error, this toast includes the resource's message text.
            ToastMessage.showText(this, "无法加载分享文案信息，错误：" + resource.message);
        }
    }

    /**
     * A null result does nothing. Otherwise the share type picks which proxy call to make.
     */
    private void onLoadShareInfoCompleted(final ShareInfo shareInfo) {
        if (shareInfo == null) {
            return;
        }

        XLog.d(TAG, "share type - {}, share url - {}", shareInfo.shareType, shareInfo.shareUrl);
        // A null, empty or whitespace-only type or URL stops the share here with a toast.
        if (StringUtils.isAnyBlank(shareInfo.shareType, shareInfo.shareUrl)) {
            ToastMessage.showText(this, "分享参数不正确");
            return;
        }

        if (StringUtils.equals(SHARE_TYPE_WX_SESSION, shareInfo.shareType)) {
            boolean result = wxProxy.shareToWxSession(this, shareInfo.shareUrl);
            XLog.d(TAG, "wx share result - {}", result);
            // The share log and the event are recorded only when the proxy reports success.
            if (result) {
                MyJobIntentService.startActionAddShareAppLog(getApplicationContext(), "WX_SESSION");
                ShareHelper.addEvent(getApplicationContext(), "APP_SHARE_WX_SESSION");
            }
        } else if (StringUtils.equals(SHARE_TYPE_WX_TIMELINE, shareInfo.shareType)) {
            boolean result = wxProxy.shareToWxTimeline(this, shareInfo.shareUrl);
            XLog.d(TAG, "wx timeline share result - {}", result);
            if (result) {
                MyJobIntentService.startActionAddShareAppLog(getApplicationContext(), "WX_TIMELINE");
                ShareHelper.addEvent(getApplicationContext(), "APP_SHARE_WX_SESSION");
            }
        }
    }

    /**
     * Neither click handler shares directly; the share happens in onLoadShareInfoCompleted once
     * share info arrives.
     */
    private void onClickWxSessionShare() {
        appViewModel.setLoadShareInfoArgs(SHARE_TYPE_WX_SESSION);
    }

    private void onClickWxTimelineShare() {
        appViewModel.setLoadShareInfoArgs(SHARE_TYPE_WX_TIMELINE);
    }

}
