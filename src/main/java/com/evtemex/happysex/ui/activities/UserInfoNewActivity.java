/*
 * Shows another user's profile, identified by the user id passed in the launching intent's PARAM1
 * extra. onCreate binds the views and observes LiveData from several view models, and each
 * observer stores its result in a field and redraws its part of the screen, so sections fill in
 * whatever order their loads finish. Follow, blacklist and say-hi requests start when a click
 * handler sets arguments on a view model whose result stream was already observed in onCreate, and
 * one shared ProgressDialog covers their LOADING states. Several handlers allow content only to
 * VIP users and open a buy-VIP prompt for others, while signature-audio playback is tracked in
 * mAudioPlaying and stopped in onStop.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.db.entity.UserGiftItemEntity;
import com.evtemex.happysex.db.entity.UserInfoEntity;
import com.evtemex.happysex.db.entity.VipEntity;
import com.evtemex.happysex.dto.ErrorResult;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ContactsDialogFragment;
import com.evtemex.happysex.ui.dialog.HiTextInputDialogFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.view.AudioStripView;
import com.evtemex.happysex.ui.view.UserDetailGiftListView;
import com.evtemex.happysex.ui.view.UserDetailPrivatePhotosLayout;
import com.evtemex.happysex.ui.view.UserDetailPublicPhotosLayout;
import com.evtemex.happysex.ui.view.UserInfoImagesActiveLayout;
import com.evtemex.happysex.ui.viewcallback.HiTextInputCallback;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel;
import com.evtemex.happysex.ui.viewmodel.FollowingViewModel;
import com.evtemex.happysex.ui.viewmodel.GiftViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.viewmodel.VipViewModel;
import com.evtemex.happysex.utils.ActiveUtils;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.apache.android.commons.io.FilenameUtils;
import org.apache.android.commons.lang3.StringUtils;

public class UserInfoNewActivity extends BaseActivity implements AudioStripView.OnAudioStripViewListener, AudioPlayerListener, HiTextInputCallback {
    /**
     * Log tag used by the XLog error lines in the result observers.
     */
    private static final String tag = "UserInfoNewActivity";
    /**
     * Set from the PARAM1 extra in onCreate and passed to the user, gift-list and last-activity
     * loads and to the report, following, album and gift-picker screens; it stays null if the
     * intent carries no such extra.
     */
    private String mUserId;

    private ImageView ivAvatar;
    private View ivUserVideo;
    private ImageView ivVip;
    private ImageView ivVerified;
    private TextView tv_nickname;
    private TextView tvGenderAgeText;
    private TextView tvIntro;
    private TextView btnFollowing;
    private TextView btnGift;
    private TextView tvAudioSignEmpty;
    private AudioStripView mAudioStripView;
    private AudioPlayer mAudioPlayer;
    private TextView tv_tags;
    private FrameLayout mActiveContainer;
    private FrameLayout mGiftListContainer;
    private FrameLayout mPublicPhotoList;
    private FrameLayout mPrivatePhotoContainer;
    /**
     * Shared by every request observer: each LOADING state sets its own message and shows it, and
     * SUCCESS or ERROR dismisses it, so overlapping requests share a single dialog.
     */
    private ProgressDialog dialog;

    private UserViewModel userViewModel;
    private FollowingViewModel followingViewModel;
    private BlackListViewModel blackListViewModel;

    /**
     * Filled by onLoadMyVipResourceChanged; only its non-null presence is checked, by the
     * public-photo and last-login handlers.
     */
    private VipEntity mMyVipEntity;
    /**
     * Filled by onMyInfoResourceChanged; the send-message handler needs it to check that the
     * current user has a nickname.
     */
    private MyInfoEntity mMyInfoEntity;
    /**
     * Null until the user load succeeds, and most click handlers return early while it is null.
     */
    private UserInfoEntity mUserInfoEntity;
    private List<UserGiftItemEntity> mGiftList;
    private UserActiveItemEntity mUserLastActiveItem;
    /**
     * True from the tap that starts playback until a stop or the player's completion callback, and
     * onClickAudioStripView toggles on it.
     */
    private boolean mAudioPlaying;

    /**
     * Does nothing when the fragment is not attached, because getActivity() then returns null.
     */
    public static void open(final Fragment fragment, String userId) {
        if (fragment.getActivity() != null) {
            open(fragment.getActivity(), userId);
        }
    }

    /**
     * The extra key must match the one read in onCreate, or mUserId stays null.
     */
    public static void open(final Activity activity, String userId) {
        final Intent intent = new Intent(activity, UserInfoNewActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        activity.startActivity(intent);
    }

    /**
     * Binds views and listeners first, then registers every observer, so the action streams are
     * already observed when a click later sets their arguments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_new);
        setupBackButton();
        setupTitle();
        // The more button opens the bottom sheet offering blacklist and report.
        setMenuMore(v -> showBottomMenu());
        final Intent intent = getIntent();
        // mUserId must be set before the loads below, because loadUser, the gift list and the last
        // activity are all keyed by it.
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
        }
        dialog = new ProgressDialog(this);
        // Keeps the progress dialog from being dismissed by a touch outside while a request runs.
        dialog.setCanceledOnTouchOutside(false);
        ivAvatar = findViewById(R.id.iv_avatar_3);
        tv_nickname = findViewById(R.id.tv_nickname);
        ivUserVideo = findViewById(R.id.iv_user_video);
        tvIntro = findViewById(R.id.tv_intro);
        mAudioStripView = findViewById(R.id.audioStripView);
        tv_tags = findViewById(R.id.tv_tags);
        ivVip = findViewById(R.id.iv_vip_flag);
        ivVerified = findViewById(R.id.iv_verified_flag);
        tvGenderAgeText = findViewById(R.id.tv_gender_age_text);
        btnGift = findViewById(R.id.btn_gift);
        btnFollowing = findViewById(R.id.btn_following);
        tvAudioSignEmpty = findViewById(R.id.tvAudioSignEmpty);
        mActiveContainer = findViewById(R.id.item_active_content);
        mPublicPhotoList = findViewById(R.id.item_public_photo_list);
        mPrivatePhotoContainer = findViewById(R.id.item_private_photos_container);
        mGiftListContainer = findViewById(R.id.item_gift_container);
        // The user-video, private-photo and contact handlers check VIP status when tapped, not
        // here, so a later change in status is respected.
        ivUserVideo.setOnClickListener(this::onClickUserVideo);
        this.<View>findViewById(R.id.send_button).setOnClickListener(this::onClickSendMsgButton);
        mActiveContainer.setOnClickListener(v -> onClickTaActiveListItem());
        this.<TextView>findViewById(R.id.tv_more_active).setOnClickListener(v -> onClickTaActiveListItem());
        this.<TextView>findViewById(R.id.tv_private_photos).setOnClickListener(this::onClickPrivatePhotoList);
        mPrivatePhotoContainer.setOnClickListener(this::onClickPrivatePhotoList);
        mPublicPhotoList.setOnClickListener(this::onClickPublicPhotoList);
        this.<View>findViewById(R.id.hi_button).setOnClickListener(v -> onClickHiItem());
        btnGift.setOnClickListener(v -> onClickSendGiftItem());
        btnFollowing.setOnClickListener(v -> onClickFollowingItem());
        this.<TextView>findViewById(R.id.tv_photo_priv).setOnClickListener(this::onClickPrivatePhotoList);
        this.<TextView>findViewById(R.id.tv_photo_priv).setOnClickListener(this::onClickPrivatePhotoList);
        this.<TextView>findViewById(R.id.tv_contacts_wx).setOnClickListener(v -> onClickWxContactsItem());
        this.<TextView>findViewById(R.id.tv_contacts_qq).setOnClickListener(v -> onClickQQContactsItem());
        this.<TextView>findViewById(R.id.tv_contacts_phone).setOnClickListener(v -> onClickPhoneContactsItem());
        findViewById(R.id.item_last_login_time).setOnClickListener(v -> onClickLastLoginTimeItem());
        mAudioStripView.setOnAudioStripViewListener(this);
        // ViewModelProvider(this) scopes each view model to this activity, so they outlive
        // configuration changes.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        GiftViewModel giftViewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        followingViewModel = new ViewModelProvider(this).get(FollowingViewModel.class);
        blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);
        ActiveViewModel activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        userViewModel.loadMyInfo().observe(this, this::onMyInfoResourceChanged);
        // The profile load starts at once with mUserId; its result drives updateView through
        // onLoadUserInfoResourceChanged.
        userViewModel.loadUser(mUserId).observe(this, this::onLoadUserInfoResourceChanged);
        blackListViewModel.addBlack().observe(this, this::onAddBlackResourceChanged);
        followingViewModel.addFollowing().observe(this, this::onAddAttentionChanged);
        followingViewModel.cancelFollowing().observe(this, this::onCancelAttentionChanged);
        userViewModel.sayHi().observe(this, this::onSayHiResourceChanged);
        vipViewModel.myVip(false).observe(this, this::onLoadMyVipResourceChanged);
        giftViewModel.loadUserDetailGiftList(mUserId).observe(this, this::onLoadUserGiftListResourceChanged);
        activeViewModel.loadUserLastActiveDetail(mUserId).observe(this, this::onLoadUserActiveItemResourceChanged);
        // Created after the observers; this activity is passed as its listener, so playback
        // completion lands in onAudioPlayCompleted.
        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);
    }

    /**
     * Releases the player before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * Stops a running signature clip when the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        if (mAudioPlaying) {
            stopAudioPlaying();
        }
        super.onStop();
    }

    public void showBottomMenu() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // Index 0 of R.array.user_info_bottom_menu starts blacklisting and index 1 opens
        // reporting; any other index is ignored.
        builder.setItems(R.array.user_info_bottom_menu, (dialog, which) -> {
            if (which == 0) {
                doAddBlack();
            } else if (1 == which) {
                doReport();
            }
        });
        builder.show();
    }

    /**
     * Follow result: SUCCESS with data true sets attention to true and redraws, so the button text
     * switches to the cancel label; SUCCESS with false or null data shows a failure toast.
     */
    public void onAddAttentionChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                // mUserInfoEntity is non-null here because onClickFollowingItem, which starts this
                // request, returns early without it.
                mUserInfoEntity.attention = true;
                ToastMessage.showText(this, "关注成功");
                updateView();
            } else {
                ToastMessage.showText(this, "关注失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_attention_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "添加关注出错", resource);
            XLog.e(tag, "error errorMessage - " + resource.message);
        }
    }

    /**
     * Mirror of onAddAttentionChanged: a confirmed cancel clears attention and redraws, so the
     * button goes back to the add label.
     */
    public void onCancelAttentionChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                mUserInfoEntity.attention = false;
                updateView();
                ToastMessage.showText(this, "取消成功");
            } else {
                ToastMessage.showText(this, "取消失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_attention_cancel);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "取消关注出错", resource);
            XLog.e(tag, "error errorMessage - " + resource.message);
        }
    }

    /**
     * SUCCESS carries an ErrorResult: result true shows a confirmation, result false shows the
     * message it carries, and null data gives a generic failure toast.
     */
    public void onSayHiResourceChanged(Resource<ErrorResult> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                if (resource.data.result){
                    ToastMessage.showText(this, "已向对方打招呼");
                } else {
                    ToastMessage.showText(this, resource.data.msg);
                }
            } else {
                ToastMessage.showText(this, "向对方打招呼失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "添加打招呼出错", resource);
        }
    }

    /**
     * Only SUCCESS is stored, and the value may be null; updateView returns early until the
     * profile itself has loaded.
     */
    public void onLoadMyVipResourceChanged(Resource<VipEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            mMyVipEntity = resource.data;
            updateView();
        }
    }

    /**
     * A SUCCESS with null data keeps any earlier list rather than clearing the gift section.
     */
    public void onLoadUserGiftListResourceChanged(Resource<List<UserGiftItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data == null) {
                return;
            }
            mGiftList = resource.data;
            updateGiftListView();
        }
    }

    /**
     * A SUCCESS with null data leaves the activity section as it was.
     */
    public void onLoadUserActiveItemResourceChanged(Resource<UserActiveItemEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data == null) {
                return;
            }
            mUserLastActiveItem = resource.data;
            updateActiveView();
        }
    }

    /**
     * Blacklist result only gives feedback through the dialog and toasts; no profile view changes.
     */
    public void onAddBlackResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "已成功加入黑名单");
            } else {
                ToastMessage.showText(this, "加入黑名单失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_black_list_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "添加黑名单出错", resource);
            XLog.e(tag, "error errorMessage - " + resource.message);
        }
    }

    /**
     * The only place mUserInfoEntity is first set; a SUCCESS with data redraws the whole profile
     * through updateView.
     */
    public void onLoadUserInfoResourceChanged(Resource<UserInfoEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                mUserInfoEntity = resource.data;
                updateView();
            } else {
                ToastMessage.showText(this, "加载用户信息失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "加载用户信息出错", resource);
        }
    }

    /**
     * Non-SUCCESS states are ignored, so mMyInfoEntity stays null until the load succeeds.
     */
    public void onMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            mMyInfoEntity = resource.data;
        }
    }

    /**
     * Setting the arguments starts the request, and its progress and outcome arrive in
     * onAddBlackResourceChanged.
     */
    public void doAddBlack() {
        if (mUserInfoEntity == null) {
            return;
        }
        blackListViewModel.setAddBlackListArgs(mUserInfoEntity.userId, mUserInfoEntity.nickname, mUserInfoEntity.portraitThumb);
    }

    /**
     * 举报用户。跳转到举报界面
     */
    private void doReport() {
        if (mUserInfoEntity == null) {
            return;
        }
        // Passes mUserId from the intent, not the loaded entity's userId.
        ReportActivity.open(this, mUserId, mUserInfoEntity.nickname);
    }

    /**
     * Redraws the public-photo strip from the comma-separated photos field; a blank field leaves
     * whatever the container already holds.
     */
    private void updatePublicPhotoListView() {
        if (mUserInfoEntity == null) {
            return;
        }
        if (StringUtils.isBlank(mUserInfoEntity.photos)) {
            return;
        }
        // StringUtils.split drops empty tokens, so "a.jpg,b.jpg" gives 2 URLs while "," gives 0
        // and returns early.
        String[] photosUrls = StringUtils.split(mUserInfoEntity.photos, ",");
        if (photosUrls.length == 0) {
            return;
        }
        // The old child is cleared before inflating, so repeated updateView calls do not stack
        // layouts.
        mPublicPhotoList.removeAllViews();
        getLayoutInflater().inflate(R.layout.user_detail_public_photos, mPublicPhotoList, true);
        final UserDetailPublicPhotosLayout userDetailPublicPhotos = mPublicPhotoList.findViewById(R.id.user_detail_public_photos);
        userDetailPublicPhotos.setData(photosUrls, R.dimen.user_detail_public_img_width, R.dimen.user_detail_public_img_height, R.dimen.user_detail_public_img_padding);
    }

    /**
     * Same flow as the public strip but reads privatePhotos; it reuses the public image
     * dimensions.
     */
    private void updatePrivatePhotoView() {
        if (mUserInfoEntity == null) {
            return;
        }
        if (StringUtils.isBlank(mUserInfoEntity.privatePhotos)) {
            return;
        }
        String[] photosUrls = StringUtils.split(mUserInfoEntity.privatePhotos, ",");
        if (photosUrls.length == 0) {
            return;
        }
        mPrivatePhotoContainer.removeAllViews();
        getLayoutInflater().inflate(R.layout.user_detail_private_photos, mPrivatePhotoContainer, true);
        final UserDetailPrivatePhotosLayout userDetailPrivatePhotos = mPrivatePhotoContainer.findViewById(R.id.user_detail_private_photos);
        userDetailPrivatePhotos.setData(photosUrls, R.dimen.user_detail_public_img_width, R.dimen.user_detail_public_img_height, R.dimen.user_detail_public_img_padding);
    }

    /**
     * A null or empty list leaves the gift container untouched; otherwise it is cleared and
     * refilled with a fresh list view.
     */
    private void updateGiftListView() {
        if (mGiftList == null || mGiftList.isEmpty()) {
            return;
        }
        mGiftListContainer.removeAllViews();
        getLayoutInflater().inflate(R.layout.user_detail_gift_list, mGiftListContainer, true);
        final UserDetailGiftListView giftListView = mGiftListContainer.findViewById(R.id.user_detail_gift_list);
        giftListView.updateData(mGiftList);
    }

    /**
     * The activity's type picks the layout: "text", "images", "shortVideo", or an empty
     * placeholder for any other value, including null.
     */
    private void updateActiveView() {
        if (mUserLastActiveItem == null) {
            return;
        }
        mActiveContainer.removeAllViews();
        if ("text".equals(mUserLastActiveItem.type)) {
            getLayoutInflater().inflate(R.layout.user_info_active_text, mActiveContainer, true);
            final TextView tvActiveText = mActiveContainer.findViewById(R.id.tv_active_text);
            tvActiveText.setText(mUserLastActiveItem.text);
        } else if ("images".equals(mUserLastActiveItem.type)) {
            String[] thumbUrlList = ActiveUtils.toArray(mUserLastActiveItem.thumbUrls);
            String[] urlList = ActiveUtils.toArray(mUserLastActiveItem.urls);
            // Images without text use the grid layout, where tapping any image opens the activity
            // list; images with text use the single-thumbnail layout below.
            if (!StringUtils.isNotBlank(mUserLastActiveItem.text)) {
                getLayoutInflater().inflate(R.layout.user_info_active_images, mActiveContainer, true);
                final UserInfoImagesActiveLayout userInfoImagesActiveLayout = mActiveContainer.findViewById(R.id.user_info_active_images);
                userInfoImagesActiveLayout.setOnClickNineLayoutItemListener((child, list, position) -> {
                    onClickTaActiveListItem();
                });
                userInfoImagesActiveLayout.setData(urlList, thumbUrlList, R.dimen.user_info_active_img_width, R.dimen.user_info_active_img_height, R.dimen.user_info_active_img_padding);
            } else {
                getLayoutInflater().inflate(R.layout.user_info_active_image_text, mActiveContainer, true);
                final TextView tvActiveText = mActiveContainer.findViewById(R.id.tv_active_text);
                tvActiveText.setVisibility(StringUtils.isNotBlank(mUserLastActiveItem.text) ? View.VISIBLE : View.GONE);
                tvActiveText.setText(mUserLastActiveItem.text);
                final ImageView ivActiveImage = mActiveContainer.findViewById(R.id.iv_active_image);
                // Only the first thumbnail is shown here; the count badge below reports the rest.
                Glide.with(this).load(thumbUrlList[0]).placeholder(R.drawable.place_holder_gray).into(ivActiveImage);
                final TextView tvImageCount = mActiveContainer.findViewById(R.id.tv_active_image_count);
                // With 3 thumbnails the badge reads "3张" and is visible; with 1 it is hidden by
                // the next line.
                tvImageCount.setText(String.format(Locale.CHINA, "%d张", thumbUrlList.length));
                tvImageCount.setVisibility(thumbUrlList.length > 1 ? View.VISIBLE : View.GONE);
            }
        } else if ("shortVideo".equals(mUserLastActiveItem.type)) {
            getLayoutInflater().inflate(R.layout.user_info_active_video, mActiveContainer, true);
            final TextView tvActiveText = mActiveContainer.findViewById(R.id.tv_active_text);
            tvActiveText.setVisibility(StringUtils.isNotBlank(mUserLastActiveItem.text) ? View.VISIBLE : View.GONE);
            tvActiveText.setText(mUserLastActiveItem.text);
            final ImageView ivShortVideo = mActiveContainer.findViewById(R.id.iv_short_video);
            // For short videos the thumbUrls field is loaded as a single cover URL, without the
            // array conversion used for images.
            Glide.with(this).load(mUserLastActiveItem.thumbUrls).placeholder(R.drawable.place_holder_gray).into(ivShortVideo);
        } else {
            getLayoutInflater().inflate(R.layout.user_info_active_empty, mActiveContainer, true);
        }
    }

    /**
     * Redraws every view derived from the profile and runs again after the profile, VIP and follow
     * results; it does nothing until mUserInfoEntity is set.
     */
    public void updateView() {
        if (mUserInfoEntity == null) {
            return;
        }
        updatePublicPhotoListView();
        updatePrivatePhotoView();
        final RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(this).load(mUserInfoEntity.portrait).apply(options).placeholder(R.drawable.ic_user_avatar_default).into(ivAvatar);
        // Each redraw queues a download of the signature audio; playback later builds its path
        // from the sign directory and this URL's file name, so the clip must have been downloaded
        // there.
        MyJobIntentService.startActionDownloadUserSignFile(getApplicationContext(), mUserInfoEntity.signAudioUrl);

        // 视频认证
        if (StringUtils.isNotBlank(mUserInfoEntity.authVideoUrl)) {
            ivUserVideo.setVisibility(View.VISIBLE);
        } else {
            ivUserVideo.setVisibility(View.GONE);
        }
        tv_nickname.setText(mUserInfoEntity.nickname);
        ivVip.setVisibility(mUserInfoEntity.vip ? View.VISIBLE : View.GONE);
        // 认证
        boolean isVerified = StringUtils.isNotBlank(mUserInfoEntity.verification) && StringUtils.equals(mUserInfoEntity.verification, "2");
        ivVerified.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        // 关注按钮
        btnFollowing.setText(mUserInfoEntity.attention ? R.string.button_cancel_attention : R.string.button_add_attention);

        String age = getString(R.string.age_unknown_zh);
        // A birthday of 0 or less keeps the unknown-age text; a positive value is turned into an
        // age by DateDisplayUtils.getAge.
        if (0L < mUserInfoEntity.birthday) {
            age = getString(R.string.age_format_zh, DateDisplayUtils.getAge(mUserInfoEntity.birthday));
        }
        String gender = UIHelper.getGenderText(this, mUserInfoEntity.gender);
        String bodyHeight = getString(R.string.body_height_unknown);
        // A body height of 0 or less keeps the unknown-height text.
        if (mUserInfoEntity.bodyHeight > 0) {
            bodyHeight = getString(R.string.body_height_format, mUserInfoEntity.bodyHeight);
        }
        tvIntro.setText(mUserInfoEntity.signText);
        // The audio strip appears only with a non-blank URL and a positive duration; otherwise the
        // empty-signature text replaces it.
        if (StringUtils.isNotBlank(mUserInfoEntity.signAudioUrl) && mUserInfoEntity.signAudioDur > 0) {
            tvAudioSignEmpty.setVisibility(View.GONE);
            mAudioStripView.setVisibility(View.VISIBLE);
            mAudioStripView.setAudioDuration(mUserInfoEntity.signAudioDur);
            mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(mUserInfoEntity.gender));
        } else {
            mAudioStripView.setVisibility(View.GONE);
            tvAudioSignEmpty.setVisibility(View.VISIBLE);
        }
        // A blank tags value leaves the tag text as it was.
        if (StringUtils.isNotBlank(mUserInfoEntity.tags)) {
            final String displayText = UIHelper.toTagsDisplayText(mUserInfoEntity.tags);
            tv_tags.setText(displayText);
        }
        // Gender "1" picks gift_btn_male, "2" picks gift_btn_female, and any other value, null
        // included, picks the default label.
        if (StringUtils.equals("1", mUserInfoEntity.gender)) {
            btnGift.setText(R.string.gift_btn_male);
        } else if (StringUtils.equals("2", mUserInfoEntity.gender)) {
            btnGift.setText(R.string.gift_btn_female);
        } else {
            btnGift.setText(R.string.gift_btn_default);
        }
        // A non-blank location wins. Otherwise a distance of 0 or more is formatted, so dist 1.5
        // goes through toDistText(1.5), and a negative distance or blank result falls back to the
        // fixed privacy text.
        String distText = mUserInfoEntity.location;
        if (StringUtils.isBlank(distText)) {
            if (mUserInfoEntity.dist >= 0d) {
                distText = UIHelper.toDistText(mUserInfoEntity.dist);
            }
        }
        if (StringUtils.isBlank(distText)) {
            distText = "位置保密";
        }
        // Joins the four parts with slashes in the order gender/age/height/distance.
        final String ageGenderText = String.format(Locale.CHINA, "%s/%s/%s/%s", gender, age, bodyHeight, distText);
        tvGenderAgeText.setText(ageGenderText);
    }

    private void onClickUserVideo(View view) {
        if (mUserInfoEntity == null) {
            return;
        }
        // Allowed when the current user is VIP or the current user's gender equals "2"; everyone
        // else gets the buy-VIP prompt, and a blank video URL does nothing.
        if (SettingHelper.isCurrentUserVip(getApplicationContext()) || SettingHelper.equalsCurrentUserGender(getApplicationContext(), "2")) {
            if (StringUtils.isNotBlank(mUserInfoEntity.authVideoUrl)) {
                FullscreenVideoPlayerActivity.open(this, view, mUserInfoEntity.authVideoUrl);
            }
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    public void onClickTaActiveListItem() {
        // Opens the activity list for mUserId and needs no loaded data, unlike the other handlers.
        TaActiveListActivity.open(this, mUserId);
    }

    /**
     * Both profiles must be loaded, and the current user must have a nickname before a chat opens;
     * otherwise a tip toast is shown.
     */
    public void onClickSendMsgButton(View view) {
        if (mUserInfoEntity == null || mMyInfoEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(mMyInfoEntity.nickname)) {
            ToastMessage.showText(this, R.string.user_nickname_empty_tip);
            return;
        }
        final String userId = mUserInfoEntity.userId;
        final String userName = mUserInfoEntity.nickname;
        final String userIconUrl = mUserInfoEntity.portraitThumb;
        if (StringUtils.isAnyBlank(userIconUrl, userName, userIconUrl)) {
            return;
        }
        ChatActivity.open(this, userId, userName, userIconUrl);
    }

    /**
     * Needs the user, my info and my VIP entity all loaded and a non-blank photos field, but does
     * not check VIP status before opening the public album.
     */
    public void onClickPublicPhotoList(View view) {
        if (mUserInfoEntity == null || mMyInfoEntity == null || mMyVipEntity == null) {
            return;
        }
        if (StringUtils.isBlank(mUserInfoEntity.photos)) {
            return;
        }
        UserPhotoListActivity.openPublicAlbum(this, mUserId, view);
    }

    /**
     * VIP users open the private album only when privatePhotos is non-blank; non-VIP users get the
     * buy-VIP prompt even if there are no private photos.
     */
    public void onClickPrivatePhotoList(View view) {
        if (mUserInfoEntity == null) {
            return;
        }
        if (SettingHelper.isCurrentUserVip(getApplicationContext())) {
            if (StringUtils.isBlank(mUserInfoEntity.privatePhotos)) {
                return;
            }
            UserPhotoListActivity.openPrivateAlbum(this, mUserId, view);
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    /**
     * VIP users see the WeChat id in a dialog or a not-set toast; non-VIP users get the buy-VIP
     * prompt.
     */
    private void onClickWxContactsItem() {
        if (mUserInfoEntity == null) {
            return;
        }
        if (SettingHelper.isCurrentUserVip(getApplicationContext())) {
            if (StringUtils.isBlank(mUserInfoEntity.wx)) {
                ToastMessage.showText(this, "TA还未设置微信号");
                return;
            }
            ContactsDialogFragment.open(this, mUserInfoEntity.wx);
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    /**
     * Same flow as the WeChat item, using the qq field.
     */
    private void onClickQQContactsItem() {
        if (mUserInfoEntity == null) {
            return;
        }
        if (SettingHelper.isCurrentUserVip(getApplicationContext())) {
            if (StringUtils.isBlank(mUserInfoEntity.qq)) {
                ToastMessage.showText(this, "TA还未设置QQ号");
                return;
            }
            ContactsDialogFragment.open(this, mUserInfoEntity.qq);
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    /**
     * No phone number is shown: VIP users get a restriction toast, and others get the buy-VIP
     * prompt.
     */
    private void onClickPhoneContactsItem() {
        if (mUserInfoEntity == null) {
            return;
        }
        if (SettingHelper.isCurrentUserVip(getApplicationContext())) {
            ToastMessage.showText(this, "用户限制，无权查看");
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    /**
     * Requires the user, my info and my VIP entity loaded; VIP users see the formatted last login
     * time in the contacts dialog.
     */
    private void onClickLastLoginTimeItem() {
        if (mUserInfoEntity == null || mMyInfoEntity == null || mMyVipEntity == null) {
            return;
        }
        if (SettingHelper.isCurrentUserVip(getApplicationContext())) {
            ContactsDialogFragment.open(this, UIHelper.toLastTimeDisplayText(mUserInfoEntity.lastTime));
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    /**
     * Chooses cancel or add from the current attention flag; the result observers flip the flag
     * only after a confirmed SUCCESS.
     */
    public void onClickFollowingItem() {
        if (mUserInfoEntity == null) {
            return;
        }
        if (mUserInfoEntity.attention) {
            followingViewModel.setCancelFollowingArgs(mUserId);
        } else {
            followingViewModel.setAddFollowingArgs(mUserId);
        }
    }

    /**
     * This activity implements HiTextInputCallback, and onHiTextInputCompleted turns the entered
     * text into a say-hi request.
     */
    public void onClickHiItem() {
        if (mUserInfoEntity == null) {
            return;
        }
        final HiTextInputDialogFragment dialogFragment = new HiTextInputDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "dialog_user_info_hi_text");
    }

    /**
     * Opens the gift picker for mUserId once the profile has loaded.
     */
    public void onClickSendGiftItem() {
        if (mUserInfoEntity == null) {
            return;
        }
        GiftPickerActivity.open(this, mUserId);
    }

    /*
        签名音频
     */
    @Override
    public void onClickAudioStripView() {
        // Toggles playback: a second tap stops it. The local file is named after the URL's last
        // segment, so ".../x/sign.mp3" plays "sign.mp3" from the sign directory.
        if (mAudioPlaying) {
            stopAudioPlaying();
        } else {
            mAudioPlaying = true;
            final String name = FilenameUtils.getName(mUserInfoEntity.signAudioUrl);
            final File audioFile = new File(LocalFileUtils.getSignFileDirectory(getApplicationContext()), name);
            mAudioPlayer.start(audioFile.getAbsolutePath());
            mAudioStripView.setPlaying(true);
        }
    }

    /**
     * Clears the flag when a clip ends on its own, so the next tap starts playback again instead
     * of stopping.
     */
    @Override
    public void onAudioPlayCompleted() {
        mAudioPlaying = false;
        mAudioStripView.setPlaying(false);
    }

    /**
     * Clears the flag first, so the state is reset even while the player is still stopping.
     */
    private void stopAudioPlaying() {
        mAudioPlaying = false;
        mAudioPlayer.stopPlayer();
        mAudioStripView.setPlaying(false);
    }

    /**
     * Setting the arguments starts the say-hi request, and its progress and result arrive in
     * onSayHiResourceChanged.
     */
    @Override
    public void onHiTextInputCompleted(String text) {
        userViewModel.setSayHiArgs(mUserInfoEntity.userId, text);
    }
}
