/*
 * Shows the wallet's total and withdrawable amounts and offers recharge, wallet-log and withdrawal
 * actions. onCreate subscribes to the profile and the wallet from two view models and then asks
 * for a wallet reload; each SUCCESS updates a field or the two amount labels. The stored profile
 * is needed by the withdrawal action, which checks verification and VIP status before doing
 * anything.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.WalletEntity;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.dialog.PromptVerificationDialog;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

public class WalletActivity extends BaseActivity {
    private ProgressDialog dialog;
    private MyInfoEntity mMyInfoEntity;
    private TextView tv_total_val;
    private TextView tv_withdraw_val;


    public static void open(Context context){
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * Starts nothing when the fragment is detached and getActivity returns null.
     */
    public static void open(Fragment fragment){
        Activity activity = fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, WalletActivity.class);
            activity.startActivity(intent);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        setupBackButton();
        setupTitle();
        // The two title-bar entries lead to withdrawal and the wallet log; recharge is a separate
        // button in the layout.
        setMenu1Text(R.string.action_withdraw, (v) -> this.onClickWithdraw());
        setMenu2Text(R.string.action_wallet_log, (v) -> this.onClickWalletLog());


        // Both observers show and dismiss this one dialog.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_total_val = (TextView)findViewById(R.id.tv_wealth_total_val);
        tv_withdraw_val = (TextView)findViewById(R.id.tv_withdraw_val);

        findViewById(R.id.button_recharge).setOnClickListener((v) -> onClickRecharge());

        WalletViewModel viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.loadMyInfo(true).observe(this, this::onLoadMyInfoResourceChanged);
        viewModel.loadMyWallet().observe(this, this::onLoadWalletResourceChanged);
        // Called after the wallet observer is attached, so the reloaded wallet reaches
        // onLoadWalletResourceChanged.
        viewModel.reloadMyWallet();
    }


    private void onClickRecharge() {
    	startActivity(new Intent(this, RechargeActivity.class));
	}
	
	private void onClickWalletLog() {
    	startActivity(new Intent(this, WalletLogActivity.class));
	}

    private void onClickWithdraw() {
        // Taps are ignored until the profile has loaded. An account whose verification is anything
        // but "2" goes to the verification prompt, a verified VIP gets a service-paused toast, and
        // a verified non-VIP gets the buy-VIP prompt. No branch here starts a withdrawal.
        if (mMyInfoEntity == null) return;
        if (!"2".equals(mMyInfoEntity.verification)) {
            PromptVerificationDialog.open(this);
        } else if (SettingHelper.isCurrentUserVip(getApplicationContext())) {
            ToastMessage.showText(this, "暂停服务，提现系统正在升级中");
        } else {
            PromptBuyVipDialog.open(this);
        }
    }


    /**
     * @param resource :: loadMyInfo()
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A SUCCESS without data leaves the previously stored profile in place.
            updateMyInfoView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void updateMyInfoView(MyInfoEntity entity){
        // Only stores the profile for onClickWithdraw; nothing on screen shows it.
        if (entity == null) return;
        this.mMyInfoEntity = entity;
    }

	/**
     * callback
     * @param resource ::: loadMyWallet();
     */
    public void onLoadWalletResourceChanged(Resource<WalletEntity> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            updateWalletView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * update view.
     */
    public void updateWalletView(WalletEntity entity) {
        if(entity != null) {
            // The total adds sysVal and val, so 100 and 50 show as 150, while the withdrawable
            // label shows withdrawVal alone. A null wallet leaves both labels unchanged.
            int totalVal = entity.sysVal + entity.val;
            tv_total_val.setText(getString(R.string.wallet_total_val_format, totalVal));
            tv_withdraw_val.setText(getString(R.string.wallet_withdraw_val_format, entity.withdrawVal));
        }
    }
}
