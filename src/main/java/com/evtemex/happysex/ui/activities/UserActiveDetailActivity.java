package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.dto.ActiveCommentItem;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.ui.adapter.ActiveCommentsAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ActiveCommentInputDialogFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.view.ActiveNineLayout;
import com.evtemex.happysex.ui.view.AudioStripView;
import com.evtemex.happysex.ui.viewcallback.ActiveCommentInputCallback;
import com.evtemex.happysex.ui.viewcallback.ActiveCommentItemCallback;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.utils.ActiveUtils;
import com.evtemex.happysex.utils.DateDisplayUtils;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.apache.android.commons.io.FilenameUtils;
import org.apache.android.commons.lang3.StringUtils;

public class UserActiveDetailActivity extends BaseActivity implements ActiveCommentInputCallback, ActiveCommentItemCallback, AudioPlayerListener, AudioStripView.OnAudioStripViewListener {

    private final static String TAG = "UserActiveDetailActivity";

    /**
     * Does nothing when the fragment is no longer attached to an activity, so no screen opens.
     */
    public static void open(Fragment fragment, String userId, String activeId) {
        if (fragment.getActivity() != null) {
            open(fragment.getActivity(), userId, activeId);
        }
    }

    /**
     * The extra keys must match the ones read in onCreate: PARAM1 carries the user id and PARAM2
     * the active id.
     */
    public static void open(Activity activity, String userId, String activeId) {
        Intent intent = new Intent(activity, UserActiveDetailActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM2", activeId);
        activity.startActivity(intent);
    }

    private ActiveViewModel activeViewModel;

    /**
     * This one dialog is shared by all five resource observers. Whichever stream reaches SUCCESS
     * or ERROR first dismisses it, even while another load is still running.
     */
    private ProgressDialog dialog;

    private ImageView iv_avatar_1;
    private TextView tv_nickname;
    private TextView tv_description;
    private TextView tv_time;
    private TextView tv_location;
    private ActiveNineLayout gridLayout;
    private ImageView iv_short_video;
    private View videoItemView;
    private TextView tv_like_count;
    private TextView tvCommentCount;
    private TextView tv_scan_count;
    private TextView tvCommentListLabel;
    private EditText etComment;
    private AudioStripView mAudioStripView;
    private TextView tvAgeHeight;

    private String mActiveId;
    private String mUserId;
    /**
     * Stays null until the detail load succeeds. Every click handler that reads it checks for null
     * first, except onClickAudioStripView.
     */
    private UserActiveItemEntity mUserActiveItemEntity;
    private ActiveCommentsAdapter mListAdapter;
    private AudioPlayer mAudioPlayer;
    /**
     * Set true when playback starts. It is cleared on stop or on completion and decides whether a
     * strip tap stops or starts playback.
     */
    private boolean mAudioPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_active_detail);

        setupBackButton();
        setupTitle();
        setMenu1Text(getString(R.string.action_report), v -> openReport());
        setMenu2Text(getString(R.string.action_comment), v -> onClickAddComment());
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        iv_avatar_1 = findViewById(R.id.iv_img);
        tv_nickname = findViewById(R.id.tv_nickname);
        tv_description = findViewById(R.id.tv_description);
        tv_time = findViewById(R.id.tv_time);
        tv_location = findViewById(R.id.tv_location);
        tv_like_count = findViewById(R.id.tv_like_count);
        tvCommentCount = findViewById(R.id.tv_comment_count);
        tv_scan_count = findViewById(R.id.tv_scan_count);
        gridLayout = findViewById(R.id.gl_photos);
        iv_short_video = findViewById(R.id.iv_short_video);
        videoItemView = findViewById(R.id.item_video);
        tvCommentListLabel = findViewById(R.id.tv_comment_list_label);
        etComment = findViewById(R.id.et_comment);
        mAudioStripView = findViewById(R.id.audioStripView);
        tvAgeHeight = findViewById(R.id.tv_age_height);

        gridLayout.setOnClickNineLayoutItemListener((view, urls, position) -> onClickNinePhotoItem(view, position, urls));
        iv_avatar_1.setOnClickListener(view -> onClickAvatarView());
        iv_short_video.setOnClickListener(this::onClickVideoItem);

        tv_like_count.setOnClickListener(view -> onClickLikeBtn());
        tvCommentCount.setOnClickListener(view -> onClickAddComment());

        findViewById(R.id.button_submit_comment).setOnClickListener(v -> onClickCommentSubmit());
        findViewById(R.id.btn_chat).setOnClickListener(v -> onClickChatBtn());

        mAudioStripView.setOnAudioStripViewListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal_1);
        // Fails fast at startup if the divider drawable resource cannot be resolved, rather than
        // later inside the decoration.
        Objects.requireNonNull(divider);
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        mListAdapter = new ActiveCommentsAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // When the extras are absent, both ids stay null and are still passed to the view model
        // below.
        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
            mActiveId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2");
        }

        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        // The detail load takes the active id directly. The comment list is driven by the
        // arguments set after all observers are attached.
        activeViewModel.loadUserActiveDetail(mActiveId).observe(this, this::onLoadUserActiveItemResourceChanged);
        activeViewModel.addLike().observe(this, this::onAddLikeResourceChanged);
        activeViewModel.cancelLike().observe(this, this::onCancelLikeResourceChanged);
        activeViewModel.loadActiveCommentList().observe(this, this::onLoadActiveCommentListResourceChanged);
        activeViewModel.addComment().observe(this, this::onAddCommentResourceChanged);

        activeViewModel.setLoadCommentListArgs(mActiveId);

        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity goes away so audio does not keep playing after
        // the screen is gone.
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    private void openReport() {
        if (mUserActiveItemEntity != null) {
            // Reports against the user id from the intent, not the userId on the loaded entity.
            ReportActivity.open(this, mUserId, mUserActiveItemEntity.nickname);
        }
    }

    /**
     * A SUCCESS with false or null data is shown as a failure. The liked flag and count on screen
     * are not changed here; they only change when the detail resource is delivered again.
     */
    public void onAddLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "点赞成功");
            } else {
                ToastMessage.showText(this, "点赞失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "点赞失败，原因：" + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    public void onCancelLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "取消成功");
            } else {
                ToastMessage.showText(this, "取消失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "取消失败，原因：" + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    public void onLoadUserActiveItemResourceChanged(Resource<UserActiveItemEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            updateActiveView(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    public void onLoadActiveCommentListResourceChanged(Resource<List<ActiveCommentItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            updateActiveCommentList(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * A SUCCESS with null data counts as a failed comment. Unlike the like handlers, errors here
     * are not passed to ReportHelper.
     */
    public void onAddCommentResourceChanged(Resource<ActiveCommentItem> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null) {
                ToastMessage.showText(this, "评论成功");
            } else {
                ToastMessage.showText(this, "评论失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "评论失败，原因：" + resource.message);
        }
    }

    private void updateActiveView(UserActiveItemEntity item) {
        // Stored before the null check so that a null result also clears the entity, and later
        // clicks become no-ops.
        mUserActiveItemEntity = item;
        if (item == null) {
            return;
        }

        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(this).load(mUserActiveItemEntity.avatar).apply(requestOptions).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar_1);
        tv_nickname.setText(mUserActiveItemEntity.nickname);

        String ageStr = getString(R.string.age_unknown);
        // A birthday of zero or below means unknown, so the age-unknown string is shown instead of
        // a computed age. Height uses the same rule.
        if (0 < mUserActiveItemEntity.birthday) {
            ageStr = String.valueOf(DateDisplayUtils.getAge(item.birthday));
        }

        String heightStr = getString(R.string.height_unknown);
        if (0 < item.bodyHeight) {
            heightStr = String.valueOf(item.bodyHeight);
        }
        tvAgeHeight.setText(getString(R.string.text_age_height_format, ageStr, heightStr));

        tv_location.setText(item.location);
        tv_description.setText(item.text);
        // An empty text hides the description entirely instead of leaving a blank line.
        tv_description.setVisibility(TextUtils.isEmpty(item.text) ? View.GONE : View.VISIBLE);
        tv_time.setText(Utils.toDynamicItemTimeDisplay(item.logTime));
        tv_scan_count.setText(String.valueOf(item.scanCount));
        tv_like_count.setText(String.valueOf(item.likeCount));
        tvCommentCount.setText(String.valueOf(item.commentCount));
        tvCommentListLabel.setText(getString(R.string.active_comment_list_label_format, item.commentCount));

        Drawable likeDrawable = ActivityCompat.getDrawable(this, item.liked ? R.drawable.ic_active_liked : R.drawable.ic_active_like);
        tv_like_count.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.active_text_drawable_padding));
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);

        // Only "images" and "shortVideo" make a media view visible. Any other type leaves both
        // views as they already are.
        if ("images".equals(item.type)) {
            String[] thumbUrls = ActiveUtils.toArray(item.thumbUrls);
            String[] urls = ActiveUtils.toArray(item.urls);
            gridLayout.setPaths(urls, thumbUrls);
            gridLayout.setVisibility(View.VISIBLE);
        } else if ("shortVideo".equals(item.type)) {
            // For a short video, thumbUrls is loaded as a single URL rather than split into an
            // array as for images.
            Glide.with(this).load(item.thumbUrls).placeholder(R.drawable.place_holder_gray).into(iv_short_video);
            videoItemView.setVisibility(View.VISIBLE);
        }

        // The strip is shown only when there is a non-blank URL and a positive duration.
        // onClickAudioStripView checks the same condition before playing.
        if (StringUtils.isNotBlank(mUserActiveItemEntity.audioUrl) && mUserActiveItemEntity.audioDuration > 0) {
            mAudioStripView.setVisibility(View.VISIBLE);
            mAudioStripView.setAudioDuration(mUserActiveItemEntity.audioDuration);
            mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(mUserActiveItemEntity.gender));
        } else {
            mAudioStripView.setVisibility(View.GONE);
        }
    }

    private void updateActiveCommentList(List<ActiveCommentItemEntity> data) {
        mListAdapter.setData(data);
    }

    private void onClickCommentSubmit() {
        String text = etComment.getText().toString();
        // Whitespace-only input counts as blank and is rejected.
        if (StringUtils.isBlank(text)) {
            ToastMessage.showText(this, "请填写评论内容");
            return;
        }

        XLog.d(TAG, "提交评论：activeId - {}, text - {}", mActiveId, text);
        // The inline box passes no at-user id. The dialog path in onSubmitActiveComment can pass
        // one.
        activeViewModel.setAddCommentArgs(mActiveId, text, null);
        // The box is cleared as soon as the request is queued, not when the server confirms the
        // comment.
        etComment.setText(null);
    }

    private void onClickAddComment() {
        if (mUserActiveItemEntity != null) {
            ActiveCommentInputDialogFragment.newInstance(mUserActiveItemEntity.activeId).show(getSupportFragmentManager(), "dialog_active_comment_input");
        }
    }

    public void onClickNinePhotoItem(View view, int position, String[] urls) {
        ImagePreviewActivity.open(this, view, urls, position);
    }

    public void onClickAvatarView() {
        if (mUserActiveItemEntity != null) {
            UserInfoNewActivity.open(this, mUserActiveItemEntity.userId);
        }
    }

    private void onClickChatBtn() {
        if (mUserActiveItemEntity == null) {
            return;
        }

        String userId = mUserActiveItemEntity.userId;
        String username = mUserActiveItemEntity.nickname;
        String avatarUrl = mUserActiveItemEntity.avatar;

        // The chat screen needs all three of id, nickname and avatar. If any is blank the tap is
        // silently ignored.
        if (StringUtils.isAnyBlank(userId, username, avatarUrl)) {
            return;
        }

        ChatActivity.open(this, userId, username, avatarUrl);
    }

    public void onClickLikeBtn() {
        if (mUserActiveItemEntity != null) {
            // The current liked flag decides whether this tap cancels or adds the like.
            if (mUserActiveItemEntity.liked) {
                activeViewModel.setCancelLikeArgs(mUserActiveItemEntity.activeId);
            } else {
                activeViewModel.setAddLikeArgs(mUserActiveItemEntity.activeId);
            }
        }
    }

    public void onClickVideoItem(View view) {
        if (mUserActiveItemEntity != null) {
            FullscreenVideoPlayerActivity.open(this, view, mUserActiveItemEntity.urls);
        }
    }

    @Override
    public void onClickCommentItem(ActiveCommentItemEntity item) {

    }

    @Override
    public void onSubmitActiveComment(String activeId, String text, String atUserId) {
        XLog.d(TAG, "提交评论：activeId - {}, text - {}, atUserId - {}", activeId, text, atUserId);
        activeViewModel.setAddCommentArgs(activeId, text, atUserId);
    }

    @Override
    public void onAudioPlayCompleted() {
        mAudioPlaying = false;
        mAudioStripView.setPlaying(false);
    }

    @Override
    public void onClickAudioStripView() {
        if (mAudioPlaying) {
            stopPlayAudio();
        } else if (StringUtils.isNotBlank(mUserActiveItemEntity.audioUrl) && mUserActiveItemEntity.audioDuration > 0) {
            String fileName = FilenameUtils.getName(mUserActiveItemEntity.audioUrl);
            File dir = LocalFileUtils.getActiveFileDirectory(getApplicationContext());
            File file = new File(dir, fileName);
            // With no local copy, a tap only starts the download. Playback needs a later tap once
            // the file exists.
            if (!file.exists()) {
                MyJobIntentService.startActionDownloadActiveFile(getApplicationContext(), mUserActiveItemEntity.activeId, mUserActiveItemEntity.audioUrl);
            } else {
                startPlayAudio(mUserActiveItemEntity);
            }
        }
    }

    public void stopPlayAudio() {
        mAudioPlaying = false;
        mAudioPlayer.stopPlayer();
        mAudioStripView.setPlaying(false);
    }

    private void startPlayAudio(UserActiveItemEntity item) {
        // Marked as playing before start, so a second tap during startup goes to stopPlayAudio.
        mAudioPlaying = true;
        String fileName = FilenameUtils.getName(item.audioUrl);
        File dir = LocalFileUtils.getActiveFileDirectory(getApplicationContext());
        File file = new File(dir, fileName);
        mAudioPlayer.start(file.getAbsolutePath());
        mAudioStripView.setPlaying(true);
    }
}
