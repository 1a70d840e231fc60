/*
 * Shows one user activity post in full: author, age and height, text, photos or a short video,
 * counters, an optional voice clip, and its comment list. open() passes the user id and the
 * activity id as extras, and onCreate() wires the views and reads them back. It then observes the
 * view model's detail, like, cancel-like, comment-list and add-comment LiveData, and triggers the
 * detail and comment-list loads. The detail result is cached in mUserActiveItemEntity, which the
 * click handlers need before they act. Voice playback toggles through AudioStripView taps,
 * downloading the file first when it is not on disk.
 */
package com.evtemex.happysex.ui.modules.actives.activities;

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
import com.evtemex.happysex.kotlin.ToastKt;
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.repository.dto.ActiveCommentItem;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.ui.modules.actives.adapters.ActiveCommentsAdapter;
import com.evtemex.happysex.ui.modules.actives.utils.ActiveUtils;
import com.evtemex.happysex.ui.modules.chat.activities.ChatActivity;
import com.evtemex.happysex.ui.modules.commons.activities.ReportActivity;
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity;
import com.evtemex.happysex.ui.modules.gallery.activities.ImagePreviewActivity;
import com.evtemex.happysex.ui.modules.user.activities.UserInfoNewActivity;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ActiveCommentInputDialogFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.view.ActiveNineLayout;
import com.evtemex.happysex.ui.view.AudioStripView;
import com.evtemex.happysex.ui.viewcallback.ActiveCommentInputCallback;
import com.evtemex.happysex.ui.viewcallback.ActiveCommentItemCallback;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.TimeDisplayUtils;
import com.evtemex.happysex.utils.UIHelper;
import com.evtemex.happysex.repository.vo.Resource;
import com.evtemex.happysex.repository.vo.Status;
import com.evtemex.happysex.work.JobWorker;
import com.evtemex.happysex.work.WorkerAction;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.apache.android.commons.io.FilenameUtils;
import org.apache.android.commons.lang3.StringUtils;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

/**
 * Implements the comment-input, comment-item, audio-player and audio-strip callbacks itself, so
 * those components report back directly to this activity.
 */
@AndroidEntryPoint(BaseActivity.class)
public class UserActiveDetailActivity extends Hilt_UserActiveDetailActivity implements ActiveCommentInputCallback, ActiveCommentItemCallback, AudioPlayerListener, AudioStripView.OnAudioStripViewListener {

    private final static String TAG = "UserActiveDetailActivity";

    /**
     * Does nothing when the fragment is not attached to an activity, because there is then no
     * context to start from.
     */
    public static void open(Fragment fragment, String userId, String activeId) {
        if (fragment.getActivity() != null) {
            open(fragment.getActivity(), userId, activeId);
        }
    }

    /**
     * The user id goes into PARAM1 and the activity id into PARAM2. onCreate() reads them back
     * under the same keys.
     */
    public static void open(Activity activity, String userId, String activeId) {
        Intent intent = new Intent(activity, UserActiveDetailActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        intent.putExtra("com.evtemex.happysex.extra.PARAM2", activeId);
        activity.startActivity(intent);
    }

    private ActiveViewModel activeViewModel;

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
     * first.
     */
    private UserActiveItemEntity mUserActiveItemEntity;
    private ActiveCommentsAdapter mListAdapter;
    /**
     * Created in onCreate() with this activity as its listener and released in onDestroy().
     */
    private AudioPlayer mAudioPlayer;
    /**
     * True from startPlayAudio() until stopPlayAudio() or onAudioPlayCompleted(). It decides
     * whether a strip tap stops or starts playback.
     */
    private boolean mAudioPlaying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_active_detail);

        setupBackButton();
        setupTitle(getTitle());
        // The report and comment menu actions both rely on the loaded detail and are ignored until
        // it arrives.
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

        // The nine-grid listener is a Kotlin function type returning Unit, so the Java lambda must
        // return Unit.INSTANCE explicitly.
        gridLayout.setClickListener((view, position, urls) -> { onClickNinePhotoItem(view, position, urls); return Unit.INSTANCE; });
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
        // Fails here with a NullPointerException if the divider drawable cannot be resolved,
        // before setDrawable sees it.
        Objects.requireNonNull(divider);
        itemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(itemDecoration);
        mListAdapter = new ActiveCommentsAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
            mActiveId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM2");
        }

        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        // The detail load starts immediately from the activity id. The like and comment streams
        // only react once their argument LiveData is set.
        activeViewModel.loadUserActiveDetail(mActiveId).observe(this, this::onLoadUserActiveItemResourceChanged);
        activeViewModel.getAddActiveLike().observe(this, this::onAddLikeResourceChanged);
        activeViewModel.getCancelActiveLike().observe(this, this::onCancelLikeResourceChanged);
        activeViewModel.getLoadActiveCommentList().observe(this, this::onLoadActiveCommentListResourceChanged);
        activeViewModel.getAddActiveComment().observe(this, this::onAddCommentResourceChanged);

        // Pushing the activity id into the comment-list arguments is what requests the list.
        // onClickLikeBtn uses the same pattern for likes.
        activeViewModel.getLoadActiveCommentListArgs().setValue(mActiveId);

        // The application context is used so the player does not hold onto this activity.
        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass tears down the activity, so playback stops
        // with the screen.
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    private void openReport() {
        if (mUserActiveItemEntity != null) {
            ReportActivity.Companion.open(this, mUserId, mUserActiveItemEntity.getNickname());
        }
    }

    /**
     * A SUCCESS with null or false data shows the failure toast. ERROR also reports the message.
     * This handler does not change the like icon or count; those change only through
     * updateActiveView().
     */
    public void onAddLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.getStatus())) {
            dialog.dismiss();
            if (resource.getData() != null && resource.getData()) {
                ToastKt.showTextOf(this, "点赞成功");
            } else {
                ToastKt.showTextOf(this, "点赞失败");
            }
        } else if (Status.LOADING.equals(resource.getStatus())) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.getStatus())) {
            dialog.dismiss();
            ToastKt.showTextOf(this, "点赞失败，原因：" + resource.getMessage());
            ReportHelper.reportException(resource.getMessage());
        }
    }

    /**
     * Mirrors the add-like handler for cancelling a like, with the same rules for null or false
     * data and the same error report.
     */
    public void onCancelLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.getStatus())) {
            dialog.dismiss();
            if (resource.getData() != null && resource.getData()) {
                ToastKt.showTextOf(this, "取消成功");
            } else {
                ToastKt.showTextOf(this, "取消失败");
            }
        } else if (Status.LOADING.equals(resource.getStatus())) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.getStatus())) {
            dialog.dismiss();
            ToastKt.showTextOf(this, "取消失败，原因：" + resource.getMessage());
            ReportHelper.reportException(resource.getMessage());
        }
    }

    /**
     * Shares the single progress dialog with every other request. An ERROR only shows the message
     * and is not reported.
     */
    public void onLoadUserActiveItemResourceChanged(Resource<UserActiveItemEntity> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.getStatus())) {
            dialog.dismiss();
            updateActiveView(resource.getData());
        } else if (Status.LOADING.equals(resource.getStatus())) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.getStatus())) {
            dialog.dismiss();
            ToastKt.showTextOf(this, resource.getMessage());
        }
    }

    /**
     * Both initial loads use the same dialog, so a SUCCESS here dismisses it even if the detail
     * load is still running.
     */
    public void onLoadActiveCommentListResourceChanged(Resource<List<ActiveCommentItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.getStatus())) {
            dialog.dismiss();
            updateActiveCommentList(resource.getData());
        } else if (Status.LOADING.equals(resource.getStatus())) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.getStatus())) {
            dialog.dismiss();
            ToastKt.showTextOf(this, resource.getMessage());
        }
    }

    /**
     * Any non-null returned comment counts as success. This handler does not reload the comment
     * list or change the comment count, and errors are not reported.
     */
    public void onAddCommentResourceChanged(Resource<ActiveCommentItem> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.getStatus())) {
            dialog.dismiss();
            if (resource.getData() != null) {
                ToastKt.showTextOf(this, "评论成功");
            } else {
                ToastKt.showTextOf(this, "评论失败");
            }
        } else if (Status.LOADING.equals(resource.getStatus())) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.getStatus())) {
            dialog.dismiss();
            ToastKt.showTextOf(this, "评论失败，原因：" + resource.getMessage());
        }
    }

    /**
     * Stores the entity even when it is null. A null SUCCESS result therefore clears the cached
     * entity, which disables the click handlers, while the views keep their previous content.
     */
    private void updateActiveView(UserActiveItemEntity item) {
        mUserActiveItemEntity = item;
        if (item == null) {
            return;
        }

        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(this).load(mUserActiveItemEntity.getAvatar()).apply(requestOptions).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar_1);
        tv_nickname.setText(mUserActiveItemEntity.getNickname());

        String ageStr = getString(R.string.age_unknown);
        // A birthday of zero or less shows the age_unknown text. For example, a birthday of 0
        // leaves ageStr as that placeholder, and any positive value is turned into an age by
        // TimeDisplayUtils.
        if (0 < mUserActiveItemEntity.getBirthday()) {
            ageStr = String.valueOf(TimeDisplayUtils.INSTANCE.getAge(item.getBirthday()));
        }

        String heightStr = getString(R.string.height_unknown);
        // A height of zero or less counts as unknown. For example, 170 is shown as "170" and 0 as
        // the height_unknown text.
        if (0 < item.getBodyHeight()) {
            heightStr = String.valueOf(item.getBodyHeight());
        }
        tvAgeHeight.setText(getString(R.string.text_age_height_format, ageStr, heightStr));

        tv_location.setText(item.getLocation());
        tv_description.setText(item.getText());
        // The description line is hidden entirely when the post has no text, instead of leaving an
        // empty row.
        tv_description.setVisibility(TextUtils.isEmpty(item.getText()) ? View.GONE : View.VISIBLE);
        tv_time.setText(TimeDisplayUtils.INSTANCE.toDynamicItemTimeDisplay(item.getLogTime()));
        tv_scan_count.setText(String.valueOf(item.getScanCount()));
        tv_like_count.setText(String.valueOf(item.getLikeCount()));
        tvCommentCount.setText(String.valueOf(item.getCommentCount()));
        tvCommentListLabel.setText(getString(R.string.active_comment_list_label_format, item.getCommentCount()));

        // The icon reflects the liked flag of the cached detail, so it changes only when a new
        // detail reaches this method.
        Drawable likeDrawable = ActivityCompat.getDrawable(this, item.getLiked() ? R.drawable.ic_active_liked : R.drawable.ic_active_like);
        tv_like_count.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.active_text_drawable_padding));
        tv_like_count.setCompoundDrawablesWithIntrinsicBounds(likeDrawable, null, null, null);

        // Only the types "images" and "shortVideo" show media. Other types show neither view, and
        // this method only ever sets these views VISIBLE, never hides them.
        if ("images".equals(item.getType())) {
            String[] thumbUrls = ActiveUtils.toArray(item.getThumbUrls());
            String[] urls = ActiveUtils.toArray(item.getUrls());
            gridLayout.setImagePaths(urls, thumbUrls);
            gridLayout.setVisibility(View.VISIBLE);
        } else if ("shortVideo".equals(item.getType())) {
            // For a short video, the thumbnail field is loaded directly as one image, while the
            // video URL itself is used only when the item is tapped.
            Glide.with(this).load(item.getThumbUrls()).placeholder(R.drawable.place_holder_gray).into(iv_short_video);
            videoItemView.setVisibility(View.VISIBLE);
        }

        // Uses the same condition as onClickAudioStripView(): a non-blank URL and a positive
        // duration. A strip shown here can therefore always start playback or a download.
        if (StringUtils.isNotBlank(mUserActiveItemEntity.getAudioUrl()) && mUserActiveItemEntity.getAudioDuration() > 0) {
            mAudioStripView.setVisibility(View.VISIBLE);
            mAudioStripView.setAudioDuration(mUserActiveItemEntity.getAudioDuration());
            mAudioStripView.setBarDrawable(UIHelper.INSTANCE.getAudioBarDrawable(mUserActiveItemEntity.getGender()));
        } else {
            mAudioStripView.setVisibility(View.GONE);
        }
    }

    private void updateActiveCommentList(List<ActiveCommentItemEntity> data) {
        mListAdapter.setData(data);
    }

    /**
     * Rejects text that is blank after trimming whitespace, unlike the empty-only check elsewhere.
     * The field is cleared as soon as the request is handed to the view model, before its result
     * is known.
     */
    private void onClickCommentSubmit() {
        String text = etComment.getText().toString();
        if (StringUtils.isBlank(text)) {
            ToastKt.showTextOf(this, "请填写评论内容");
            return;
        }

        XLog.d(TAG, "提交评论：activeId - {}, text - {}", mActiveId, text);
        // The inline box never targets another user, so atUserId is passed as null.
        activeViewModel.addActiveCommentArgs(mActiveId, text, null);
        etComment.setText(null);
    }

    /**
     * The dialog gets the activity id from the loaded detail, not mActiveId. Submissions come back
     * through onSubmitActiveComment(), which uses the same view model call as the inline box.
     */
    private void onClickAddComment() {
        if (mUserActiveItemEntity != null) {
            ActiveCommentInputDialogFragment.Companion.newInstance(mUserActiveItemEntity.getActiveId(), null, null).show(getSupportFragmentManager(), "dialog_active_comment_input");
        }
    }

    public void onClickNinePhotoItem(View view, int position, String[] urls) {
        // Opens the preview at the tapped index, with all photo URLs so the user can page through
        // them.
        ImagePreviewActivity.Companion.openChat(this, view, urls, position);
    }

    public void onClickAvatarView() {
        if (mUserActiveItemEntity != null) {
            UserInfoNewActivity.Companion.openChat(this, mUserActiveItemEntity.getUserId());
        }
    }

    private void onClickChatBtn() {
        if (mUserActiveItemEntity == null) {
            return;
        }

        String userId = mUserActiveItemEntity.getUserId();
        String username = mUserActiveItemEntity.getNickname();
        String avatarUrl = mUserActiveItemEntity.getAvatar();

        // The chat opens only for an author with id, nickname and avatar. If any is blank the tap is
        // silently ignored.
        if (StringUtils.isAnyBlank(userId, username, avatarUrl)) {
            return;
        }

        ChatActivity.Companion.openChat(this, userId);
    }

    /**
     * Chooses cancel or add from the cached liked flag. Until a new detail updates that flag,
     * repeated taps send the same request again.
     */
    public void onClickLikeBtn() {
        if (mUserActiveItemEntity != null) {
            if (mUserActiveItemEntity.getLiked()) {
                activeViewModel.getCancelActiveLikeArgs().setValue(mUserActiveItemEntity.getActiveId());
            } else {
                activeViewModel.getAddActiveLikeArgs().setValue(mUserActiveItemEntity.getActiveId());
            }
        }
    }

    public void onClickVideoItem(View view) {
        if (mUserActiveItemEntity != null) {
            // Passes the post's URLs field, not the thumbnail, to the player.
            VideoPlayerNewActivity.Companion.open(this, view, mUserActiveItemEntity.getUrls());
        }
    }

    @Override
    public void onClickCommentItem(ActiveCommentItemEntity item) {

    }

    @Override
    public void onSubmitActiveComment(String activeId, String text, String atUserId) {
        XLog.d(TAG, "提交评论：activeId - {}, text - {}, atUserId - {}", activeId, text, atUserId);
        activeViewModel.addActiveCommentArgs(activeId, text, atUserId);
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
        } else if (mUserActiveItemEntity != null && StringUtils.isNotBlank(mUserActiveItemEntity.getAudioUrl()) && mUserActiveItemEntity.getAudioDuration() > 0) {
            String fileName = FilenameUtils.getName(mUserActiveItemEntity.getAudioUrl());
            File dir = LocalFileUtils.INSTANCE.getActiveFileDirectory(getApplicationContext());
            File file = new File(dir, fileName);
            if (!file.exists()) {
                JobWorker.Companion.startAction(getApplicationContext(), WorkerAction.ACTION_DOWNLOAD_ACTIVE_FILE, mUserActiveItemEntity.getActiveId(), mUserActiveItemEntity.getAudioUrl());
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

    /**
     * Rebuilds the same directory-plus-file-name path as onClickAudioStripView(). The two must
     * stay in step, or playback targets a file that was never checked.
     */
    private void startPlayAudio(UserActiveItemEntity item) {
        mAudioPlaying = true;
        String fileName = FilenameUtils.getName(item.getAudioUrl());
        File dir = LocalFileUtils.INSTANCE.getActiveFileDirectory(getApplicationContext());
        File file = new File(dir, fileName);
        mAudioPlayer.start(file.getAbsolutePath());
        mAudioStripView.setPlaying(true);
    }
}
