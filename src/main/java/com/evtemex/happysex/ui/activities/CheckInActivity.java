/*
 * Shows the user's daily check-in status (reward, extra reward, consecutive days, wealth) and lets
 * them check in. onCreate subscribes to UserViewModel's loadMyCheckInInfo and addCheckIn streams,
 * and addCheckInBtn sends the current time to start a check-in. The loaded CheckInInfo is cached
 * in mCheckInInfo, and a later CheckInResult is copied into it field by field and then redrawn, so
 * a check-in result only shows once the info load has succeeded. Both streams share one progress
 * dialog.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.CheckInInfo;
import com.evtemex.happysex.dto.CheckInResult;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import org.apache.android.commons.lang3.StringUtils;

public class CheckInActivity extends BaseActivity {

    private ProgressDialog dialog;
    private UserViewModel myViewModel;

    private CheckInInfo mCheckInInfo;
    private View ll_checkIn;
    private TextView tv_wealth_val, tv_reward_val, tv_reward_ext_val, tv_continuous_days;
    private Button btnCheckIn;

    /**
     * Nothing opens when the fragment has no host activity.
     */
    public static void open(Fragment fragment) {
        if (fragment.getActivity() != null) {
            open(fragment.getActivity());
        }
    }

    public static void open(final Activity activity) {
        Intent intent = new Intent(activity, CheckInActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        ll_checkIn = findViewById(R.id.ll_checkin);
        tv_wealth_val = findViewById(R.id.tv_sys_val);
        btnCheckIn = findViewById(R.id.btn_check_in);
        tv_reward_val = findViewById(R.id.tv_reward_val);
        tv_reward_ext_val = findViewById(R.id.tv_reward_ext_val);
        tv_continuous_days = findViewById(R.id.tv_continusous_days);

        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        myViewModel.loadMyCheckInInfo().observe(this, this::onLoadMyCheckInInfoResourceChanged);

        myViewModel.addCheckIn().observe(this, this::onAddCheckInResourceChanged);
    }

    public void addCheckInBtn(View v) {
        // The current time in epoch milliseconds is the argument that starts the view model's
        // check-in request, whose progress then arrives in onAddCheckInResourceChanged.
        myViewModel.setCheckInArgs(System.currentTimeMillis());
    }

    public void onAddCheckInResourceChanged(Resource<CheckInResult> res) {
        if (res == null) {
            return;
        }

        if (Status.SUCCESS.equals(res.status)) {
            dialog.dismiss();
            updateView(res.data);
        } else if (Status.LOADING.equals(res.status)) {
            dialog.setMessage(R.string.progress_message_submitting_checkin);
            dialog.show();
        } else if (Status.ERROR.equals(res.status)) {
            dialog.dismiss();
            // Check-in errors show the raw message, while load errors below are wrapped in the
            // error_msg_format string.
            ToastMessage.showText(this, res.message);
        }
    }

    public void onLoadMyCheckInInfoResourceChanged(Resource<CheckInInfo> res) {
        if (res == null) {
            return;
        }

        if (Status.SUCCESS.equals(res.status)) {
            dialog.dismiss();
            updateView(res.data);
        } else if (Status.LOADING.equals(res.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(res.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, getString(R.string.error_msg_format, res.message));
        }
    }

    /**
     * Merges a check-in result into the cached info and redraws. Does nothing when mCheckInInfo has
     * not been set by an earlier successful info load.
     */
    private void updateView(CheckInResult res) {
        if (res != null && mCheckInInfo != null) {
            mCheckInInfo.checkInDate = res.checkInDate;
            mCheckInInfo.continuousDays = res.continuousDays;
            mCheckInInfo.logTime = res.logTime;
            mCheckInInfo.rewardVal = res.rewardVal;
            mCheckInInfo.rewardExtVal = res.rewardExtVal;
            mCheckInInfo.wealthVal = res.wealthVal;
            // The cached object is passed back through the CheckInInfo overload, which stores the
            // same object again and redraws every field.
            updateView(mCheckInInfo);
        }
    }

    private void updateView(CheckInInfo res) {
        if (res == null) {
            return;
        }

        // Caching here is what lets a later CheckInResult be merged in; when called from the
        // merge, this is the object that is already cached.
        mCheckInInfo = res;
        // res and mCheckInInfo are the same object at this point, so reading from either gives the
        // same values.
        tv_reward_val.setText(getString(R.string.check_in_reward_val_format, res.rewardVal));
        tv_reward_ext_val.setText(getString(R.string.check_in_reward_ext_val_format, mCheckInInfo.rewardExtVal));
        tv_continuous_days.setText(getString(R.string.check_in_continuous_days_format, mCheckInInfo.continuousDays));
        tv_wealth_val.setText(String.valueOf(res.wealthVal));

        // A non-blank checkInDate means today's check-in is done: the status panel shows and the
        // button turns INVISIBLE, keeping its layout space. For example, a result that sets
        // checkInDate swaps the button for the panel on the next redraw.
        if (StringUtils.isNotBlank(res.checkInDate)) {
            ll_checkIn.setVisibility(View.VISIBLE);
            btnCheckIn.setVisibility(View.INVISIBLE);
        } else {
            ll_checkIn.setVisibility(View.INVISIBLE);
            btnCheckIn.setVisibility(View.VISIBLE);
        }

        // The button is re-enabled on every redraw, whichever state it was in before.
        btnCheckIn.setEnabled(true);
    }
}
