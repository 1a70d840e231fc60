/*
 * Shows one user's list of posts in a pull-to-refresh list, and lets the viewer like or unlike a
 * post, open its detail screen, author profile or photos, and play its audio clip. The user id
 * arrives in an intent extra and goes to ActiveViewModel. The list, like and cancel-like results
 * come back as Resource updates whose LOADING, SUCCESS and ERROR states drive the refresh spinner,
 * a progress dialog, toasts and the error view. Audio playback is tracked by one shared field,
 * mAudioPlayingItem, which the start and stop helpers set or clear before redrawing every row. The
 * player is created in onCreate and released in onDestroy.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.TaActiveItemEntity;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.ui.adapter.TaActiveListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.TaActiveItemCallback;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.ViewUtils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.android.commons.io.FilenameUtils;
import org.apache.android.commons.lang3.StringUtils;

/**
 * Serves as the swipe-refresh listener, the adapter's row callback and the audio player's
 * listener, so all three kinds of events land on this one object.
 */
public class TaActiveListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        TaActiveItemCallback, AudioPlayerListener {
    private static final String TAG = "TaActiveListActivity";

    private ActiveViewModel activeViewModel;

    private TextView tv_error;
    private TaActiveListAdapter mListAdapter;
    private SwipeRefreshLayout mSwipeRefreshWidget;

    private ProgressDialog dialog;

    private String mUserId;

    /**
     * The extra key here must match the one read in onCreate, or the new screen gets a null user
     * id.
     */
    public static void open(Activity activity, String userId) {
        final Intent intent = new Intent(activity, TaActiveListActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ta_active_list);
        setupBackButton();
        setupTitle();

        // One dialog is shared by like and cancel-like, and touching outside it does not close it,
        // so it closes only when a SUCCESS or ERROR update arrives.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);

        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail at startup with a
        // NullPointerException instead of passing null to setDrawable.
        decoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal_1)));
        recyclerView.addItemDecoration(decoration);

        mListAdapter = new TaActiveListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        final Intent intent = getIntent();
        // With no intent or no extra, mUserId stays null, and that null is passed to the view
        // model for the first load and for every refresh.
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
        }

        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        // Each observer is bound to this activity's lifecycle, so updates stop reaching the
        // handlers once it is destroyed.
        activeViewModel.loadTaActiveList().observe(this, this::onLoadActiveItemsResourceChanged);

        activeViewModel.addLike().observe(this, this::onAddLikeResourceChanged);
        activeViewModel.cancelLike().observe(this, this::onCancelLikeResourceChanged);

        activeViewModel.setLoadTaActiveListArgs(mUserId);

        // The player uses the application context, and its completion callback comes back to
        // onAudioPlayCompleted.
        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * LOADING shows the dialog. SUCCESS dismisses it and counts only data equal to true as
     * success, so null or false gives the failure toast. ERROR dismisses it, shows the message and
     * reports it.
     */
    private void onAddLikeResourceChanged(Resource<Boolean> resource) {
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

    /**
     * Follows the same state handling as onAddLikeResourceChanged, with cancel texts in place of
     * like texts.
     */
    private void onCancelLikeResourceChanged(Resource<Boolean> resource) {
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

    /**
     * Keeps the spinner in step with the load: it is on while LOADING and turned off before the
     * content or error view is shown on SUCCESS or ERROR.
     */
    public void onLoadActiveItemsResourceChanged(Resource<List<TaActiveItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);

            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);

            onLoadDataFailed(resource.message);
        }
    }

    public void onLoadDataCompleted(List<TaActiveItemEntity> data) {
        // A null or empty list shows the empty message. setData is not called in that case, so the
        // adapter keeps whatever rows it had before.
        if (data == null || data.isEmpty()) {
            ViewUtils.showErrorView(tv_error, "TA还没发动态~", mSwipeRefreshWidget);
        } else {
            ViewUtils.showContentView(tv_error, mSwipeRefreshWidget);
            mListAdapter.setData(data);
        }
    }

    /**
     * Locale.CHINA fixes the formatting locale. The message goes into the same error view that the
     * empty case uses.
     */
    public void onLoadDataFailed(String errorMessage) {
        ViewUtils.showErrorView(tv_error, String.format(Locale.CHINA,
                "加载数据失败，原因：%s", errorMessage), mSwipeRefreshWidget);
    }

    @Override
    public void onClickActiveItem(TaActiveItemEntity itemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    @Override
    public void onClickAvatar(TaActiveItemEntity itemEntity) {
        UserInfoNewActivity.open(this, itemEntity.userId);
    }

    @Override
    public void onClickLike(TaActiveItemEntity itemEntity) {
        // The item's liked flag picks the action: a liked post is sent to cancel, any other post
        // to add. Only the view model arguments change here, not the row.
        if (itemEntity.liked) {
            activeViewModel.setCancelLikeArgs(itemEntity.activeId);
        } else {
            activeViewModel.setAddLikeArgs(itemEntity.activeId);
        }
    }

    @Override
    public void onClickComment(TaActiveItemEntity itemEntity) {
        // Comment clicks open the same detail screen as a row click.
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    @Override
    public void onClickWatch(TaActiveItemEntity itemEntity) {
        // Watch clicks also open the same detail screen.
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    @Override
    public void onClickNinePhotoItem(View view, int position, String[] photoArray) {
        ImagePreviewActivity.open(this, view, photoArray, position);
    }

    @Override
    public void onClickAudioStripView(TaActiveItemEntity itemEntity) {
        onClickActiveAudioItem(itemEntity);

    }

    /**
     * Works as a toggle. Example: with post A playing, clicking A stops it and returns. Clicking B
     * stops A, then continues toward playing B. Nothing starts unless the item has a non-blank URL
     * and a duration above zero.
     */
    private void onClickActiveAudioItem(TaActiveItemEntity itemEntity) {
        XLog.d(TAG, "onClickActiveAudioItem - " + itemEntity.activeId);
        if (mAudioPlayingItem != null) {
            // 让上次的走
            String activeId = mAudioPlayingItem.activeId;

            stopPlayAudio();

            // 如果还是这个，就不继续播放了
            if (TextUtils.equals(activeId, itemEntity.activeId)) {
                return;
            }
        }
        XLog.d(TAG, "on click audio item");
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {
            String audioFileName = FilenameUtils.getName(itemEntity.audioUrl);
            // The cached file is named after the URL's last path segment inside the post file
            // directory. audioPlayerStart builds the same path, so both must stay in agreement.
            File audioFile = new File(LocalFileUtils.getActiveFileDirectory(getApplicationContext()), audioFileName);
            if (audioFile.exists()) {
                startPlayAudio(itemEntity);
            } else {
                // When the file is not cached yet, only a background download starts. This click
                // plays nothing.
                MyJobIntentService.startActionDownloadActiveFile(getApplicationContext(), itemEntity.activeId, itemEntity.audioUrl);
            }
        }
    }

    private AudioPlayer mAudioPlayer;
    private TaActiveItemEntity mAudioPlayingItem;

    @Override
    public TaActiveItemEntity getAudioPlayingItem() {
        return mAudioPlayingItem;
    }

    @Override
    public void onRefresh() {
        // 刷新语音状态
        if (mAudioPlayingItem != null) {
            stopPlayAudio();
        }

        activeViewModel.setLoadTaActiveListArgs(mUserId);
    }

    @Override
    public void onAudioPlayCompleted() {
        XLog.d(TAG, "语音播放完毕");

        stopPlayAudioUi();
    }

    private void startPlayAudio(TaActiveItemEntity itemEntity) {
        // The field is set before the redraw and before audioPlayerStart, which reads the URL from
        // this field rather than from its argument.
        mAudioPlayingItem = itemEntity;
        mListAdapter.notifyDataSetChanged();

        audioPlayerStart(itemEntity);
    }

    public void audioPlayerStart(TaActiveItemEntity itemEntity) {
        // Repeats the URL and duration check, so a call with an item that has no audio does
        // nothing.
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {
            String audioFileName = FilenameUtils.getName(mAudioPlayingItem.audioUrl);
            File audioFile = new File(LocalFileUtils.getActiveFileDirectory(getApplicationContext()), audioFileName);
            mAudioPlayer.start(audioFile.getAbsolutePath());
        }
    }

    public void stopPlayAudio() {
        // Stops the player first, then clears the playing state and redraws.
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    public void stopPlayAudioUi() {
        // notifyDataSetChanged rebinds every row, so the row that was playing is redrawn as well
        // as any other row.
        mAudioPlayingItem = null;
        mListAdapter.notifyDataSetChanged();
    }
}
