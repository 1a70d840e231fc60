/*
 * A main tab of entry points that open shake, an activity web page, rankings, nearby users, QR
 * scanning and articles. The host activity must implement MainCallback, because onAttach throws
 * otherwise, and the fragment reports through it whether the "new activity" marker is visible. Two
 * view-model streams feed it: the user status drives the marker, and a client-parameter lookup for
 * "ACTIVITY_PAGE_URL" fills the URL used when the activity item is tapped. Opening the activity
 * page also resets a status of 1 to 0 and asks the view model to save it.
 */
package com.evtemex.happysex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.ClientParamItemEntity;
import com.evtemex.happysex.db.entity.MyStatusEntity;
import com.evtemex.happysex.qrcode.ui.QRScanActivity;
import com.evtemex.happysex.ui.activities.LwArticlesActivity;
import com.evtemex.happysex.ui.activities.NearbyUserListActivity;
import com.evtemex.happysex.ui.activities.RankCharmActivity;
import com.evtemex.happysex.ui.activities.RankRichActivity;
import com.evtemex.happysex.ui.activities.ShakeActivity;
import com.evtemex.happysex.ui.activities.WebActivity;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.viewcallback.MainCallback;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;

import org.apache.android.commons.lang3.StringUtils;

public class MainTabComplexFragment extends BaseFragment {
    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached. The status handlers call it without a null check.
     */
    private MainCallback callback;
    private UserViewModel userViewModel;
    private MyStatusEntity myStatusEntity;
    /**
     * Null until the client parameter arrives. Null or blank values make the activity item fall
     * back to a default page.
     */
    private String mActivityUrl;

    private ImageView iv_activity_status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainCallback) {
            callback = (MainCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_complex, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        iv_activity_status = view.findViewById(R.id.iv_activity_status);

        view.findViewById(R.id.item_shake).setOnClickListener(v -> onClickShakeItem());
        view.findViewById(R.id.item_activity).setOnClickListener(v -> onClickActivityItem());
        view.findViewById(R.id.item_rank).setOnClickListener(v -> onClickRankItem());
        view.findViewById(R.id.item_user_nearby).setOnClickListener(v -> onClickUserNearbyItem());
        view.findViewById(R.id.item_qr_scan).setOnClickListener(v -> onClickQrScanItem());
        view.findViewById(R.id.item_lw_articles).setOnClickListener(v -> onClickLwArticleItem());

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);

        userViewModel.loadMyStatus().observe(this.getViewLifecycleOwner(), this::onMyStatusChanged);
        appViewModel.loadClientParam().observe(this.getViewLifecycleOwner(), this::onLoadAppClientParamChanged);
        // Only this parameter name is requested, and onLoadAppClientParamChanged ignores results
        // carrying any other name.
        appViewModel.setLoadClientParamArgs("ACTIVITY_PAGE_URL");
    }

    private void onClickQrScanItem() {
        QRScanActivity.open(this);
    }

    private void onClickLwArticleItem() {
        startActivity(new Intent(requireActivity(), LwArticlesActivity.class));
    }

    private void onClickShakeItem() {
        startActivity(new Intent(requireActivity(), ShakeActivity.class));
    }

    /**
     * A blank or missing URL falls back to the built-in page. Afterwards, a status of 1 is changed
     * to 0 on the cached entity and passed to the view model to update. Any other status, or no
     * status loaded yet, leaves it untouched.
     */
    private void onClickActivityItem() {
        if (StringUtils.isNotBlank(mActivityUrl)) {
            WebActivity.openPage(requireActivity(), mActivityUrl);
        } else {
            WebActivity.openPage(requireActivity(), "http://activity.example/");
        }

        // Clear the "new activity" marker once the page has been opened
        if (myStatusEntity != null) {
            if (1 == myStatusEntity.activityStatus) {
                myStatusEntity.activityStatus = 0;
                userViewModel.updateMyStatus(myStatusEntity);
            }
        }
    }

    /**
     * Gender value "1" opens the charm ranking and "2" opens the rich ranking. Any other value,
     * including an unset one, shows a toast asking the user to complete their profile first.
     */
    private void onClickRankItem() {
        if (SettingHelper.equalsCurrentUserGender(requireContext(), "1")) {
            startActivity(new Intent(requireActivity(), RankCharmActivity.class));
        } else if (SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            startActivity(new Intent(requireActivity(), RankRichActivity.class));
        } else {
            ToastMessage.showText(requireContext(), "请先完善个人信息");
        }
    }

    private void onClickUserNearbyItem() {
        // Non-VIP users get the buy-VIP prompt instead of the nearby list.
        if (SettingHelper.isCurrentUserVip(requireContext())) {
            NearbyUserListActivity.open(this);
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    private void onLoadAppClientParamChanged(ClientParamItemEntity itemEntity) {
        if (itemEntity == null) {
            return;
        }

        if (StringUtils.equals("ACTIVITY_PAGE_URL", itemEntity.varName)) {
            mActivityUrl = itemEntity.varValue;
        }
    }

    /**
     * Saves the status, refreshes the marker, then reports its visibility to the host.
     */
    private void onMyStatusChanged(MyStatusEntity entity) {
        // With a null entity, updateView hides the marker and reports false, and then this line
        // reports false again, so the host receives false twice.
        this.myStatusEntity = entity;
        updateView();

        callback.onComplexStatusChanged(iv_activity_status.getVisibility() == View.VISIBLE);
    }

    /**
     * An activityStatus of 1 shows the marker, and any other value hides it. INVISIBLE keeps the
     * marker's layout space, so surrounding views do not shift.
     */
    private void updateView() {
        if (myStatusEntity == null) {
            iv_activity_status.setVisibility(View.INVISIBLE);
            callback.onComplexStatusChanged(false);
            return;
        }

        if (1 == myStatusEntity.activityStatus) {
            iv_activity_status.setVisibility(View.VISIBLE);
        } else {
            iv_activity_status.setVisibility(View.INVISIBLE);
        }
    }
}
