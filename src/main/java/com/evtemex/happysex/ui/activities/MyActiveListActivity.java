/*
 * Shows the user's own posts in a pull-to-refresh list and lets them delete a post, open its
 * comments, preview its photos or play its audio clip. ActiveViewModel supplies two LiveData
 * streams of Resource values: one drives the list and its refresh spinner, the other drives a
 * progress dialog around deletes. Audio playback is a toggle that depends on mAudioPlayingItem.
 * That field is set only by startPlayAudio and cleared by stopPlayAudioUi. Each change to it is
 * followed by notifyDataSetChanged, so every row re-binds against the item that is currently
 * playing.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.ui.adapter.MyActiveListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback;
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

public class MyActiveListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, MyActiveItemCallback, AudioPlayerListener {
    private static final String TAG = "MyActiveListActivity";

    private TextView tv_error;
    private SwipeRefreshLayout mSwipeRefreshWidget;

    private ProgressDialog dialog;
    private ActiveViewModel activeViewModel;
    private MyActiveListAdapter mListAdapter;

    private AudioPlayer mAudioPlayer;
    /**
     * The post whose clip is playing, or null when nothing plays; the adapter reads it back
     * through getAudioPlayingItem.
     */
    private ActiveItemEntity mAudioPlayingItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_active_list);
        setupBackButton();
        setupTitle();
        // The toolbar text button opens the post editor.
        setMenu1Text(R.string.action_publish_active, v -> openActiveEdit());

        dialog = new ProgressDialog(this);
        // The dialog cannot be dismissed by touching outside it, so it stays up until the delete
        // resource reaches SUCCESS or ERROR.
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);

        mSwipeRefreshWidget = findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail at once, instead of passing null to
        // the decoration.
        mDividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.item_divider_horizontal_1)));
        recyclerView.addItemDecoration(mDividerItemDecoration);

        mListAdapter = new MyActiveListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        ViewModelProvider mViewModelProvider = new ViewModelProvider(this);
        activeViewModel = mViewModelProvider.get(ActiveViewModel.class);
        // Both observers are attached before reloadMyActiveList starts a load, so its LOADING
        // state reaches the swipe spinner.
        activeViewModel.loadMyActiveList().observe(this, this::onLoadResourceChanged);
        activeViewModel.deleteMyActive().observe(this, this::onDeleteResourceChanged);
        activeViewModel.reloadMyActiveList();

        // The player is given this activity as its listener, so onAudioPlayCompleted is called
        // here when a clip ends.
        mAudioPlayer = new AudioPlayer(getApplicationContext(), this);
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy so it does not outlive the activity.
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    /**
     * Follows a delete request: LOADING shows the progress dialog, SUCCESS or ERROR dismisses it.
     * A SUCCESS whose data is null or false still counts as a failed delete and shows a toast.
     */
    public void onDeleteResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(this, "删除失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "删除动态出错", resource);
            // On error the message is also passed to ReportHelper, in addition to the toast.
            ReportHelper.reportException(resource.message);
        }
    }

    /**
     * Keeps the swipe spinner in step with the load: it is on only while LOADING. SUCCESS hands
     * the data on, and ERROR hands the message on.
     */
    public void onLoadResourceChanged(Resource<List<ActiveItemEntity>> resource) {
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

    /**
     * A null or empty list shows a prompt to publish a post in place of the list. Otherwise the
     * list view is shown and the adapter gets the new data.
     */
    public void onLoadDataCompleted(List<ActiveItemEntity> data) {
        if (data == null || data.isEmpty()) {
            ViewUtils.showErrorView(tv_error, "赶紧发个动态吧~",
                    mSwipeRefreshWidget);

        } else {
            ViewUtils.showContentView(tv_error, mSwipeRefreshWidget);
            mListAdapter.setData(data);
        }
    }

    public void onLoadDataFailed(String errorMessage) {
        // The failure reason is placed into a fixed Chinese message with Locale.CHINA.
        ViewUtils.showErrorView(tv_error, String.format(Locale.CHINA, "加载数据失败，原因：%s", errorMessage),
                mSwipeRefreshWidget);
    }

    private void openActiveEdit() {
        ActiveEditActivity.open(this);
    }

    @Override
    public void onClickDeleteItem(ActiveItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_message_delete_confirm_text);
        builder.setPositiveButton(R.string.dialog_delete, (dialogInterface, which) -> {
            activeViewModel.setDeleteMyActiveItem(itemEntity.activeId);
        });
        builder.setNegativeButton(R.string.dialog_cancel, (dialogInterface, which) -> {});
        builder.show();
    }

    @Override
    public void onClickActiveCommentView(ActiveItemEntity itemEntity) {
        ActiveCommentListActivity.open(this, itemEntity.activeId);
    }

    @Override
    public void onClickNinePhotoItem(View view, int clickPosition, String[] images) {
        ImagePreviewActivity.open(this, view, images, clickPosition);
    }

    @Override
    public void onClickAudioStripView(ActiveItemEntity itemEntity) {
        onClickActiveAudioItem(itemEntity);
    }

    @Override
    public boolean onLongClickMyActiveItem(View view, ActiveItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(R.array.my_active_item_menu, (dialogInterface, which) -> {
            activeViewModel.setDeleteMyActiveItem(itemEntity.activeId);
        });
        builder.show();
        return true;
    }

    /**
     * Any clip that is playing is stopped first. If the tapped item is the one that was playing,
     * the tap only stops it. The id is saved before stopPlayAudio, because that call clears
     * mAudioPlayingItem.
     */
    private void onClickActiveAudioItem(ActiveItemEntity itemEntity) {
        XLog.d(TAG, "onClickActiveAudioItem - " + itemEntity.activeId);
        if (mAudioPlayingItem != null) {
            String id = mAudioPlayingItem.activeId;
            stopPlayAudio();
            if (TextUtils.equals(id, itemEntity.activeId)) {
                return;
            }
        }
        XLog.d(TAG, "on click audio item");
        // Only items with a non-blank URL and a positive duration respond to the tap. The local
        // file is named after the last URL segment, so a URL ending in /clips/123.mp3 maps to
        // 123.mp3 in the active file directory. If that file is missing, a background download is
        // started instead of playback.
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {
            String fileName = FilenameUtils.getName(itemEntity.audioUrl);
            File file = new File(LocalFileUtils.getActiveFileDirectory(getApplicationContext()),
                    fileName);
            if (file.exists()) {
                startPlayAudio(itemEntity);
            } else {
                MyJobIntentService
                        .startActionDownloadActiveFile(getApplicationContext(), itemEntity.activeId, itemEntity.audioUrl);
            }
        }
    }

    @Override
    public ActiveItemEntity getAudioPlayingItem() {
        return mAudioPlayingItem;
    }

    @Override
    public void onRefresh() {
        // Stopping before the reload clears mAudioPlayingItem, so no row stays marked as playing
        // after the list is replaced.
        if (mAudioPlayingItem != null) {
            stopPlayAudio();
        }
        activeViewModel.reloadMyActiveList();
    }

    @Override
    public void onAudioPlayCompleted() {
        XLog.d(TAG, "语音播放完毕");
        // The clip ended by itself, so only the UI state is reset; the player is not told to stop
        // again.
        stopPlayAudioUi();
    }

    private void startPlayAudio(ActiveItemEntity itemEntity) {
        // The playing item is set before the adapter refresh, so rows re-bind with the new item
        // already marked as playing.
        mAudioPlayingItem = itemEntity;
        mListAdapter.notifyDataSetChanged();
        audioPlayerStart(itemEntity);
    }

    public void audioPlayerStart(ActiveItemEntity itemEntity) {
        // The same blank-URL and positive-duration checks as the click path are applied again. The
        // file name is then rebuilt from the URL.
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {
            String fileName = FilenameUtils.getName(mAudioPlayingItem.audioUrl);
            File file = new File(LocalFileUtils.getActiveFileDirectory(getApplicationContext()),
                    fileName);
            mAudioPlayer.start(file.getAbsolutePath());
        }
    }

    /**
     * Stops the player and then clears the playing state in the UI.
     */
    public void stopPlayAudio() {
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    public void stopPlayAudioUi() {
        mAudioPlayingItem = null;
        mListAdapter.notifyDataSetChanged();
    }
}
