/*
 * Plays one user video in a looping PLVideoTextureView and shows the uploader's details around it.
 * open() puts the video id, URL and user id into the intent. onCreate sets up the player, gives it
 * the URL, then connects LiveData from VideoViewModel and FollowingViewModel to the handler
 * methods before passing the video id as their arguments. The loaded UserVideoDetailEntity is kept
 * in a field that the follow, like and avatar clicks read and that updateVideoDetailView draws, so
 * those clicks do nothing until the detail has loaded. Playback follows the lifecycle: resume
 * starts it, pause pauses it and destroy stops it.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.UserVideoDetailEntity;
import com.evtemex.happysex.media.video.MediaController2;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.viewmodel.FollowingViewModel;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import java.util.Locale;

import org.apache.android.commons.lang3.StringUtils;

public class UserVideoPlayerNewActivity extends BaseActivity {

    private PLVideoTextureView mVideoView;
    private static final String TAG = "UserVideoPlayerNewActivity";
    private static final String ARG_VIDEO_ID = "ARG_VIDEO_ID";
    private static final String ARG_VIDEO_URL = "ARG_VIDEO_URL";
    private static final String ARG_VIDEO_USER_ID = "ARG_VIDEO_USER_ID";

    /**
     * Both are read from the intent extras in onCreate; videoId is the argument for the detail
     * load and for the play count update.
     */
    private String videoId;
    private String videoUrl;

    private ImageView ivAvatar;
    private ImageView ivGender;
    private TextView tvNickname;
    private TextView tvPlayCount;

    private View btnFollow;
    private TextView tvLikeCount;
    private VideoViewModel videoViewModel;
    private FollowingViewModel followingViewModel;
    /**
     * Null until a detail load succeeds with data; every click handler and updateVideoDetailView
     * check it first, and onAddFollowChanged changes its followed flag in place.
     */
    private UserVideoDetailEntity userVideoDetailEntity;

    /**
     * Starts the player screen. With a source view, the new activity scales up from that view's
     * full bounds (offset 0,0 with the view's width and height); with a null view it fades in and
     * out instead.
     */
    public static void open(Context activity, View view, String userId, String videoId, String videoUrl) {
        Intent videoPlayerActivity = new Intent(activity, UserVideoPlayerNewActivity.class);
        videoPlayerActivity.putExtra(ARG_VIDEO_USER_ID, userId);
        videoPlayerActivity.putExtra(ARG_VIDEO_ID, videoId);
        videoPlayerActivity.putExtra(ARG_VIDEO_URL, videoUrl);

        if (view != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0,
                    width, height);
            ActivityCompat.startActivity(activity, videoPlayerActivity, options.toBundle());
        } else {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity,
                    android.R.anim.fade_in, android.R.anim.fade_out);
            ActivityCompat.startActivity(activity, videoPlayerActivity, options.toBundle());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_video_player_new);
        // The back button goes through onBackPressed so it gets the same fade transition as the
        // system back key.
        findViewById(R.id.button_back).setOnClickListener(v->onBackPressed());
        ivAvatar = findViewById(R.id.iv_avatar);
        ivGender = findViewById(R.id.iv_gender);
        tvNickname = findViewById(R.id.tv_nickname);
        tvPlayCount = findViewById(R.id.tv_play_count);
        btnFollow = findViewById(R.id.btn_follow);
        tvLikeCount = findViewById(R.id.tv_like_count);

        // Each click only forwards to a handler, and every handler checks that the detail has
        // loaded.
        btnFollow.setOnClickListener(v -> {
            onClickFollowingItem();
        });

        tvLikeCount.setOnClickListener(v -> {
            onClickLikeButton();
        });

        ivAvatar.setOnClickListener(v -> {
            onClickAvatarView();
        });

        mVideoView = findViewById(R.id.VideoView);
       // Options and listeners are set on the view before the URI is given below, so opening the
       // video already uses them.
       initVideoPlayer();
        if (getIntent() != null) {
            videoId = getIntent().getStringExtra(ARG_VIDEO_ID);
            videoUrl = getIntent().getStringExtra(ARG_VIDEO_URL);
        }
        Uri uri = Uri.parse(videoUrl);
        mVideoView.setVideoURI(uri);
        videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        followingViewModel = new ViewModelProvider(this).get(FollowingViewModel.class);
        // All four observers are attached before the arguments are set on the next lines, so the
        // view models' results for this video reach the handlers below. The play count update is
        // requested as soon as the screen is created, not when playback starts.
        videoViewModel.loadUserVideoDetail().observe(this, this::onLoadUserVideoDetailResourceChanged);
        videoViewModel.updateVideoLike().observe(this, this::onUpdateVideoLikeResourceChanged);
        videoViewModel.updateVideoPlayCount().observe(this, this::onUpdateVideoPlayCountResourceChanged);
        followingViewModel.addFollowing().observe(this, this::onAddFollowChanged);
        videoViewModel.setLoadUserVideoDetailArgs(videoId);
        videoViewModel.setUpdateVideoPlayCountArgs(videoId);
    }

    private void initVideoPlayer() {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", (int) 10 * 1000);
        options.setInteger("live-streaming", 0);
        options.setInteger("mediacodec", 0);
        options.setInteger("log-level", 5);
        mVideoView.setAVOptions(options);
        MediaController2 mMediaController = new MediaController2(this, true, false);
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        // Looping makes playback start again at the end instead of stopping.
        mVideoView.setLooping(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so that finishing uses the same fade that open() uses when there is
        // no source view.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so playback first begins here and starts again
        // after each pause.
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player when the activity is destroyed; nothing in this class uses the view
        // after this.
        mVideoView.stopPlayback();
    }

    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
            // Every info event is logged with both values. The switch only adds a more specific
            // message for the codes it names, taking extra as the timestamp, time or rotation
            // value. Other codes log nothing more.
            XLog.d(TAG, "OnInfo, what = " + what + ", extra = " + extra);
            switch (what) {
                case 10004:
                    XLog.d(TAG, "video frame rendering, ts = " + extra);
                    break;
                case 10005:
                    XLog.d(TAG, "audio frame rendering, ts = " + extra);
                    break;
                case 10003:
                    XLog.d(TAG, "Gop Time: " + extra);
                    break;
                case 802:
                    XLog.d(TAG, "Hardware decoding failure, switching software decoding!");
                    break;
                case 340:
                    // Metadata is read only for this code, and its string form is logged.
                    XLog.d(TAG, mVideoView.getMetadata().toString());
                    break;
                case 200:
                    XLog.d(TAG, "Connected !");
                    break;
                case 10001:
                    XLog.d(TAG, "Rotation changed: " + extra);
                    break;
                case 10002:
                    XLog.d(TAG, "First audio render time: " + extra + "ms");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Result of a like toggle. A null resource is ignored. On success it only logs, and only when
     * data is true, so success with false or null data is silent. An error shows a toast with the
     * resource.
     */
    public void onUpdateVideoLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null && resource.data) {
                XLog.d(TAG, "点赞成功");
            }
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, "更新视频点赞出错", resource);
        }
    }

    /**
     * Same pattern as the like result: null is ignored, success with true is logged, and an error
     * is shown as a toast.
     */
    public void onUpdateVideoPlayCountResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null && resource.data) {
                XLog.d(TAG, "更新播放次数成功");
            }
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, "更新视频播放次数出错", resource);
        }
    }

    /**
     * Only a success with non-null data replaces the held entity and redraws the view. Any status
     * other than success or error is ignored.
     */
    public void onLoadUserVideoDetailResourceChanged(Resource<UserVideoDetailEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            if (resource.data != null) {
                this.userVideoDetailEntity = resource.data;
                updateVideoDetailView();
            }
        } else if (Status.ERROR.equals(resource.status)) {
            ToastMessage.showText(this, "加载用户视频详情信息出错", resource);
        }
    }

    /**
     * On success with true, marks the held entity as followed and redraws so the follow button is
     * hidden; success with false or null data shows a failure toast. In this activity the follow
     * request is sent only from onClickFollowingItem, which sends it only once the entity is set.
     */
    public void onAddFollowChanged(Resource<Boolean> data) {
        if (data == null) {
            return;
        }
        if (Status.SUCCESS.equals(data.status)) {
            if (data.data != null && data.data) {
                userVideoDetailEntity.followed = true;
                ToastMessage.showText(this, "关注成功");
                updateVideoDetailView();
            } else {
                ToastMessage.showText(this, "关注失败");
            }
        } else if (Status.ERROR.equals(data.status)) {
            ToastMessage.showText(this, "视频添加关注信息出错", data);
        }
    }

    /**
     * Draws the held entity; with no entity it returns without touching the views.
     */
    private void updateVideoDetailView() {
        if (userVideoDetailEntity == null) {
            return;
        }
        tvNickname.setText(userVideoDetailEntity.nickname);
        // The avatar is circle-cropped, and the default avatar drawable shows until the image
        // loads.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(this).load(userVideoDetailEntity.headImg)
                .apply(requestOptions)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(ivAvatar);

        // StringUtils.equals is null-safe, so a null gender falls to the last branch and hides the
        // icon. "1" selects the male icon and "2" the female one.
        if (StringUtils.equals("1", userVideoDetailEntity.gender)) {
            ivGender.setImageResource(R.drawable.ic_male);
        } else if (StringUtils.equals("2", userVideoDetailEntity.gender)) {
            ivGender.setImageResource(R.drawable.ic_female);
        } else {
            ivGender.setVisibility(View.GONE);
        }

        // With a playCount of 12 the text reads "12次播放"; Locale.CHINA is passed instead of the
        // device default.
        tvPlayCount.setText(String.format(Locale.CHINA, "%d次播放", userVideoDetailEntity.playCount));
        // The follow button is shown only while the uploader is not yet followed.
        btnFollow.setVisibility(userVideoDetailEntity.followed ? View.GONE : View.VISIBLE);

        // The unliked drawable is loaded on every call and reused as the left icon when liked is
        // false; the liked drawable is loaded only when it is needed.
        Drawable unlikeDrawable = ActivityCompat.getDrawable(this, R.drawable.hot_video_unlike);
        Drawable likeDrawable;
        if (userVideoDetailEntity.liked) {
            likeDrawable = ActivityCompat.getDrawable(this, R.drawable.hot_video_like);
        } else {
            likeDrawable = unlikeDrawable;
        }
        tvLikeCount.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.user_video_like_drawable_padding));
        tvLikeCount.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);
        tvLikeCount.setText(String.valueOf(userVideoDetailEntity.likeCount));
    }


    public void onClickFollowingItem() {
        if (userVideoDetailEntity == null) {
            return;
        }
        // Sends the uploader's userId as the follow argument; the result comes back through
        // onAddFollowChanged.
        followingViewModel.setAddFollowingArgs(userVideoDetailEntity.userId);
    }

    private void onClickLikeButton() {
        if (userVideoDetailEntity == null) {
            return;
        }
        // Requests the opposite of the current liked flag, so liked false sends true. The result
        // arrives in onUpdateVideoLikeResourceChanged.
        videoViewModel.setUpdateVideoLikeArgs(userVideoDetailEntity.videoId, !userVideoDetailEntity.liked);
    }

    private void onClickAvatarView() {
        if (userVideoDetailEntity != null) {
            // Opens the uploader's profile, using the userId from the loaded detail and not the
            // one put into the intent.
            UserInfoNewActivity.open(this, userVideoDetailEntity.userId);
        }
    }

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
            XLog.d(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height);
        }
    };
    /**
     * Each error is logged and shown as a toast through the application context. Code -3 returns
     * false right after its toast, while every other code breaks out of the switch and returns
     * true.
     */
    private PLOnErrorListener mOnErrorListener = errorCode -> {
        XLog.d(TAG, "Error happened, errorCode = " + errorCode);
        switch (errorCode) {
            case -3:
                ToastMessage.showText(getApplicationContext(), "IO Error !");
                return false;
            case -2:
                ToastMessage.showText(getApplicationContext(), "failed to open player !");
                break;
            case -4:
                ToastMessage.showText(getApplicationContext(), "failed to seek !");
                break;
            default:
                ToastMessage.showText(getApplicationContext(), "unknown error !");
                break;
        }
        return true;
    };
    /**
     * Completion and buffering updates are only logged.
     */
    private PLOnCompletionListener mOnCompletionListener = () -> XLog.d(TAG, "Play Completed !");

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = percent -> XLog.d(TAG, "onBufferingUpdate: " + percent);

    // play speed is packed as (numerator << 16) | denominator
    private MediaController2.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController2.OnClickSpeedAdjustListener() {

        @Override
        public void onClickNormal() {
            // Following the packing noted above, 0x00010001 is 1 over 1, normal speed.
            mVideoView.setPlaySpeed(0x00010001);
        }

        @Override
        public void onClickFaster() {
            // 0x00020001 is numerator 2 over denominator 1, twice the normal speed.
            mVideoView.setPlaySpeed(0x00020001);
        }

        @Override
        public void onClickSlower() {
            // 0x00010002 is numerator 1 over denominator 2, half the normal speed.
            mVideoView.setPlaySpeed(0x00010002);
        }
    };
}
