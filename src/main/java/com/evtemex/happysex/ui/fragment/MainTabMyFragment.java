/*
 * Shows the signed-in user's own profile tab. It covers the avatar, nickname, VIP and verified
 * marks, age, height, tags, follower, following and visitor counts, and "new" badges on several
 * menu rows. onViewCreated binds the views, wires each row to a handler that opens another screen,
 * and subscribes to four LiveData streams from UserViewModel and VipViewModel. Each stream's
 * callback caches the latest successful entity in a field and redraws its part of the screen. Most
 * click handlers do nothing until the profile entity has arrived, and several clear a badge flag
 * on the cached status entity and write it back through the view model.
 */
package com.evtemex.happysex.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.content.VipHelper;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.MyStatEntity;
import com.evtemex.happysex.db.entity.MyStatusEntity;
import com.evtemex.happysex.db.entity.VipEntity;
import com.evtemex.happysex.ui.activities.FeedbackActivity;
import com.evtemex.happysex.ui.activities.FollowersActivity;
import com.evtemex.happysex.ui.activities.FollowingActivity;
import com.evtemex.happysex.ui.activities.KLEditActivity;
import com.evtemex.happysex.ui.activities.MyActiveListActivity;
import com.evtemex.happysex.ui.activities.MyGalleryActivity;
import com.evtemex.happysex.ui.activities.MyGiftListActivity;
import com.evtemex.happysex.ui.activities.MyInfoNewActivity;
import com.evtemex.happysex.ui.activities.SettingsActivity;
import com.evtemex.happysex.ui.activities.ShareActivity;
import com.evtemex.happysex.ui.activities.UserVerificationActivity;
import com.evtemex.happysex.ui.activities.VideoAuthActivity;
import com.evtemex.happysex.ui.activities.VipActivity;
import com.evtemex.happysex.ui.activities.VisitorListActivity;
import com.evtemex.happysex.ui.activities.WalletActivity;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.viewcallback.MainCallback;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.viewmodel.VipViewModel;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import org.apache.android.commons.lang3.StringUtils;

public class MainTabMyFragment extends BaseFragment {

    /**
     * Host activity, set in onAttach and cleared in onDetach; receives the combined badge state
     * and sign-in requests.
     */
    private MainCallback mListener;
    private ImageView iv_avatar;
    private ImageView iv_version_status;
    private ImageView iv_photo_status;
    private ImageView iv_active_status;
    private ImageView ivNewGift;
    private TextView tv_nickname;
    private TextView tvAge;
    private TextView tvHeight;
    private TextView tvTags;
    private TextView tvFollowerCount;
    private TextView tvFollowingCount;
    private TextView tvVisitorCount;
    private UserViewModel userViewModel;
    /**
     * Latest emitted status, or null; click handlers mutate its flags in place before passing it
     * to updateMyStatus.
     */
    private MyStatusEntity myStatusEntity;
    /**
     * Null until the first successful profile load, and every handler except sign-in and video
     * auth returns early while it is null.
     */
    private MyInfoEntity mMyInfoEntity;
    private MyStatEntity myStatEntity;
    private ImageView ivVip;
    /**
     * Kept from the last successful VIP load; read only for the VIP mark's visibility.
     */
    private VipEntity myVipEntity;
    private ImageView ivVerified;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host cannot receive callbacks, so later calls on
        // mListener need no type check.
        if (context instanceof MainCallback) {
            mListener = (MainCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so the detached fragment does not keep the host alive.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_main_tab_my, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        iv_avatar = view.findViewById(R.id.iv_img);
        tv_nickname = view.findViewById(R.id.tv_nickname);
        ivVip = view.findViewById(R.id.iv_vip);
        ivVerified = view.findViewById(R.id.iv_verified);
        tvAge = view.findViewById(R.id.tv_age);
        tvHeight = view.findViewById(R.id.tv_body_height);
        tvTags = view.findViewById(R.id.tv_tags);
        iv_version_status = view.findViewById(R.id.iv_new);
        iv_photo_status = view.findViewById(R.id.iv_new_photo_comment);
        iv_active_status = view.findViewById(R.id.iv_new_active);
        ivNewGift = view.findViewById(R.id.iv_new_gift);
        tvFollowerCount = view.findViewById(R.id.tv_follower_count);
        tvFollowingCount = view.findViewById(R.id.tv_following_count);
        tvVisitorCount = view.findViewById(R.id.tv_visitor_count);

        // Each row delegates to a private handler so the guard and navigation logic sits in one
        // place per row.
        view.findViewById(R.id.item_my_info).setOnClickListener(v -> onClickMyInfoItem());
        view.findViewById(R.id.item_photo).setOnClickListener(v -> onClickPhotoItem());
        view.findViewById(R.id.item_setting).setOnClickListener(v -> onClickSettingItem());
        view.findViewById(R.id.item_feedback).setOnClickListener(v -> onClickFeedbackItem());
        view.findViewById(R.id.item_active).setOnClickListener(v -> onClickActiveItem());
        view.findViewById(R.id.item_wallet).setOnClickListener(v -> onClickWalletItem());
        view.findViewById(R.id.item_vip).setOnClickListener(v -> onClickVipItem());
        view.findViewById(R.id.item_gift).setOnClickListener(v -> onClickGiftItem());
        view.findViewById(R.id.item_share).setOnClickListener(v -> onClickShareItem());
        view.findViewById(R.id.item_smrz).setOnClickListener(v -> onClickSmrzItem());
        // The three count labels double as buttons, leading to follower, following and visitor
        // lists.
        tvFollowerCount.setOnClickListener(v -> onClickFollowerCountItem());
        tvFollowingCount.setOnClickListener(v -> onClickFollowingItem());
        tvVisitorCount.setOnClickListener(v -> onClickVisitorItem());

        view.findViewById(R.id.action_sign_in).setOnClickListener(v -> onClickSignInBtn());
        view.findViewById(R.id.tv_video_auth).setOnClickListener(v -> onClickVideoAuth());
        view.findViewById(R.id.tv_edit_sign).setOnClickListener(v -> onClickAudioSignFlagView());

        // Providers scoped to this fragment keep both view models across configuration changes
        // without sharing them with the activity.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        // Observing with the view lifecycle owner stops callbacks once the view is destroyed, so
        // they never touch views bound to an older layout.
        userViewModel.loadMyInfo(false).observe(getViewLifecycleOwner(),
                this::onLoadMyInfoResourceChanged);
        userViewModel.loadMyStatus().observe(getViewLifecycleOwner(),
                this::onMyStatusChanged);
        userViewModel.loadMyStat().observe(getViewLifecycleOwner(),
                this::onLoadMyStatResourceChanged);
        vipViewModel.myVip(true).observe(getViewLifecycleOwner(),
                this::onLoadMyVipResourceChanged);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hands the view model the current time on each resume, so the argument always differs
        // from the previous resume; how that feeds the stat stream observed above is decided in
        // UserViewModel.
        userViewModel.setLoadMyStatArgs(System.currentTimeMillis());
    }

    private void onClickSignInBtn() {
        // Sign-in works even before the profile loads, needing only an attached host.
        if (null != mListener) {
            mListener.openSignInUI();
        }
    }

    private void onClickFollowerCountItem() {
        if (mMyInfoEntity == null) {
            return;
        }

        // Non-VIP users whose gender value is not "2" get the buy-VIP prompt instead of the list;
        // a VIP user or one with gender "2" passes straight through.
        if (!SettingHelper.isCurrentUserVip(requireContext()) &&
                !SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            PromptBuyVipDialog.open(this);
            return;
        }
        FollowersActivity.open(this);
    }

    private void onClickMyInfoItem() {
        if (mMyInfoEntity == null) {
            return;
        }

        startActivity(new Intent(getActivity(), MyInfoNewActivity.class));
    }

    private void onClickAudioSignFlagView() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(getActivity(), KLEditActivity.class));
    }

    private void onClickSmrzItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(getActivity(), UserVerificationActivity.class));
    }

    private void onClickShareItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(getActivity(), ShareActivity.class));
    }

    private void onClickSettingItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(getActivity(), SettingsActivity.class));
    }

    private void onClickFeedbackItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(requireActivity(), FeedbackActivity.class));
    }

    private void onClickFollowingItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(requireActivity(), FollowingActivity.class));
    }

    private void onClickPhotoItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(requireActivity(), MyGalleryActivity.class));
        // The screen is launched first, then the photo-comment flag is cleared. For example, a
        // flag of 1 is set to 0 and saved, and if the status stream re-emits, onMyStatusChanged
        // hides the badge. A flag already at 0 causes no write.
        if (myStatusEntity != null && 1 == myStatusEntity.photoCommentStatus) {
            myStatusEntity.photoCommentStatus = 0;
            userViewModel.updateMyStatus(myStatusEntity);
        }
    }

    /**
     * No profile guard here, so video auth opens even before the profile has loaded.
     */
    private void onClickVideoAuth() {
        startActivity(new Intent(requireActivity(), VideoAuthActivity.class));
    }

    private void onClickVisitorItem() {
        if (mMyInfoEntity == null) {
            return;
        }

        // Same VIP-or-gender gate as the follower count, then the visitor badge flag is cleared
        // after launch.
        if (!SettingHelper.isCurrentUserVip(this) &&
                !SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            PromptBuyVipDialog.open(this);
            return;
        }

        startActivity(new Intent(getActivity(), VisitorListActivity.class));
        if (myStatusEntity != null && 1 == myStatusEntity.visitorStatus) {
            myStatusEntity.visitorStatus = 0;
            userViewModel.updateMyStatus(myStatusEntity);
        }
    }

    private void onClickGiftItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(requireContext(), MyGiftListActivity.class));
        // Mirrors the photo row: opens the gift list, then clears and saves giftStatus only when
        // it was 1.
        if (myStatusEntity != null && 1 == myStatusEntity.giftStatus) {
            myStatusEntity.giftStatus = 0;
            userViewModel.updateMyStatus(myStatusEntity);
        }
    }

    private void onClickActiveItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(requireContext(), MyActiveListActivity.class));
        // Same pattern for the activity list and myActiveStatus.
        if (myStatusEntity != null && 1 == myStatusEntity.myActiveStatus) {
            myStatusEntity.myActiveStatus = 0;
            userViewModel.updateMyStatus(myStatusEntity);
        }
    }

    private void onClickWalletItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(requireContext(), WalletActivity.class));
    }

    private void onClickVipItem() {
        if (mMyInfoEntity == null) {
            return;
        }
        startActivity(new Intent(requireContext(), VipActivity.class));
    }

    private void onLoadMyVipResourceChanged(Resource<VipEntity> vipEntityResource) {
        if (null == vipEntityResource) {
            return;
        }
        // Loading and error states leave the previous VIP mark untouched. Both this callback and
        // updateView write ivVip, so whichever runs last decides its visibility.
        if (Status.SUCCESS.equals(vipEntityResource.status)) {
            myVipEntity = vipEntityResource.data;
            ivVip.setVisibility(VipHelper.isValidateVip(myVipEntity) ? View.VISIBLE : View.GONE);
        }
    }

    private void onLoadMyStatResourceChanged(Resource<MyStatEntity> myStatEntityResource) {
        if (null == myStatEntityResource) {
            return;
        }
        // Only successful loads replace the cached counts; other states keep the last shown
        // numbers.
        if (Status.SUCCESS.equals(myStatEntityResource.status)) {
            myStatEntity = myStatEntityResource.data;
            updateMyStatView();
        }
    }

    private void onMyStatusChanged(MyStatusEntity myStatusEntity) {
        // The field is replaced even when null, so click handlers see "no status" and skip their
        // flag updates.
        this.myStatusEntity = myStatusEntity;
        if (null == myStatusEntity) {
            // INVISIBLE, not GONE, keeps each badge's space in the layout so rows do not shift
            // when badges toggle.
            iv_photo_status.setVisibility(View.INVISIBLE);
            iv_active_status.setVisibility(View.INVISIBLE);
            iv_version_status.setVisibility(View.INVISIBLE);
            ivNewGift.setVisibility(View.INVISIBLE);
            mListener.onMyStatusChanged(false);
            return;
        }

        // A flag value of exactly 1 shows a badge; any other value hides it. versionStatus has no
        // click handler in this class that clears it.
        iv_photo_status.setVisibility(1 == myStatusEntity.photoCommentStatus ? View.VISIBLE : View.INVISIBLE);
        iv_active_status.setVisibility(1 == myStatusEntity.myActiveStatus ? View.VISIBLE : View.INVISIBLE);
        iv_version_status.setVisibility(1 == myStatusEntity.versionStatus ? View.VISIBLE : View.INVISIBLE);
        ivNewGift.setVisibility(1 == myStatusEntity.giftStatus ? View.VISIBLE : View.INVISIBLE);

        // Tell the host whether any "new" badge is currently visible
        boolean isShow = iv_photo_status.getVisibility() == View.VISIBLE
                || iv_active_status.getVisibility() == View.VISIBLE
                || iv_version_status.getVisibility() == View.VISIBLE
                || ivNewGift.getVisibility() == View.VISIBLE;
        // Only each badge's own visibility is checked, so a hidden ancestor or a detached view
        // does not change the result.
        mListener.onMyStatusChanged(isShow);
    }

    /**
     * Public so callers outside this class can feed a profile resource; non-success states are
     * ignored like the other callbacks.
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> myInfoEntityResource) {
        if (null == myInfoEntityResource) {
            return;
        }
        if (Status.SUCCESS.equals(myInfoEntityResource.status)) {
            mMyInfoEntity = myInfoEntityResource.data;
            updateView();
        }
    }

    public void updateView() {
        if (mMyInfoEntity == null) {
            return;
        }
        // The avatar thumbnail is circle-cropped, with the default avatar drawable shown as
        // placeholder while it loads.
        RequestOptions circleCrop = RequestOptions.circleCropTransform();
        ((RequestBuilder) Glide.with(this)
                .load(mMyInfoEntity.avatarThumb)
                .apply(circleCrop)
                .placeholder(R.drawable.ic_user_avatar_default))
                .into(iv_avatar);
        tv_nickname.setText(mMyInfoEntity.nickname);
        // Uses the profile's own vip flag, which may briefly disagree with the separate VIP stream
        // until that stream's next success.
        ivVip.setVisibility(mMyInfoEntity.vip ? View.VISIBLE : View.GONE);
        // The mark shows only when verification is exactly "2"; null, blank or any other value
        // hides it.
        boolean isVerified = StringUtils.isNotBlank(mMyInfoEntity.verification)
                && StringUtils.equals(mMyInfoEntity.verification, "2");
        ivVerified.setVisibility(isVerified ? View.VISIBLE : View.GONE);

        // A birthday of 0 or below counts as unset and shows the "unknown age" text. A positive
        // value is converted to an age by DateDisplayUtils and formatted with age_format.
        if (0L < mMyInfoEntity.birthday) {
            tvAge.setText(getString(R.string.age_format, DateDisplayUtils.getAge(mMyInfoEntity.birthday)));
        } else {
            tvAge.setText(getString(R.string.age_unknown));
        }
        // The gender icon sits left of the age text with fixed padding, and the background is
        // picked by gender too, whether or not the age is known.
        Drawable drawable = UIHelper.getGenderDrawable2(getContext(), mMyInfoEntity.gender);
        tvAge.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.item_age_gender_drawable_padding));
        tvAge.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(mMyInfoEntity.gender));

        // bodyHeight is a boxed value, so null is checked before the comparison to avoid an
        // unboxing exception. For example, null or 0 shows "unknown", while 170 is formatted with
        // body_height_format.
        if (null != mMyInfoEntity.bodyHeight && 0 < mMyInfoEntity.bodyHeight) {
            tvHeight.setText(getString(R.string.body_height_format, mMyInfoEntity.bodyHeight));
        } else {
            tvHeight.setText(getString(R.string.body_height_unknown));
        }
        tvHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(mMyInfoEntity.gender));

        // Blank or null tags leave tvTags as it was, so text from an earlier load or the layout
        // remains.
        if (StringUtils.isNotBlank(mMyInfoEntity.tags)) {
            String displayTags = UIHelper.toTagsDisplayText(mMyInfoEntity.tags);
            tvTags.setText(displayTags);
        }
    }

    private void updateMyStatView() {
        // Called only after a successful stat load; a null data payload leaves all three counts
        // unchanged.
        if (null != myStatEntity) {
            tvFollowerCount.setText(getString(R.string.followers_count_text_format, myStatEntity.followerCount));
            tvFollowingCount.setText(getString(R.string.following_count_text_format, myStatEntity.followingCount));
            tvVisitorCount.setText(getString(R.string.visitor_count_text_format, myStatEntity.visitorCount));
        }
    }
}
