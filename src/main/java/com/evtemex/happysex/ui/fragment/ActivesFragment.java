/*
 * Shows a pull-to-refresh list of users' activity posts, lets the user like or unlike them, open
 * details, profiles and images, and play each post's voice clip. onViewCreated wires observers on
 * view-model LiveData for the user's status, the post list and the like and unlike results, then
 * triggers the first reload. Each observer maps a Resource's LOADING, SUCCESS or ERROR state to
 * the refresh spinner or the progress dialog. The post whose audio is playing is kept in
 * mAudioPlayingItem and exposed through getAudioPlayingItem, and every change to it is followed by
 * notifyDataSetChanged so the rows can redraw. The host activity must implement MainCallback,
 * which receives the unread flag.
 */
package com.evtemex.happysex.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.MyStatusEntity;
import com.evtemex.happysex.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.ui.activities.ImagePreviewActivity;
import com.evtemex.happysex.ui.activities.UserActiveDetailActivity;
import com.evtemex.happysex.ui.activities.UserInfoNewActivity;
import com.evtemex.happysex.ui.adapter.ActivesTabAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.MainCallback;
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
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

public class ActivesFragment extends BaseFragment implements
        UserActiveItemCallback,
        SwipeRefreshLayout.OnRefreshListener,
        AudioPlayerListener {

    private static final String TAG = "ActiveListFragment";
    private ProgressDialog dialog;
    private SwipeRefreshLayout mSwipeRefreshWidget;

    private RecyclerView recyclerView;
    private TextView tv_error;

    private ActivesTabAdapter mListAdapter;

    private UserViewModel myViewModel;
    private ActiveViewModel activeViewModel;

    // 语音播放接口
    private AudioPlayer mAudioPlayer;
    // 当前播放的动态
    private UserActiveItemEntity mAudioPlayingItem;

    private MainCallback callback;

    /**
     * Last status emitted by the user view model; it stays null until the first emission, and
     * onLoadDataCompleted reads it to clear the unread flag.
     */
    private MyStatusEntity myStatusEntity;

    @Override
    public void onDestroy() {
        // Frees the player built in onViewCreated before the fragment is destroyed.
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host lacks MainCallback, so onMyStatusChanged can call
        // callback without a type check while attached.
        if (context instanceof MainCallback) {
            callback = (MainCallback) context;
        } else {
            throw new RuntimeException(context + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment no longer holds the activity.
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fate_actives, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.recyclerView);
        tv_error = view.findViewById(R.id.tv_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.active_item_divider_horizontal);
        // Throws right away if the divider drawable can't be resolved, instead of handing null to
        // the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(dividerItemDecoration);

        mListAdapter = new ActivesTabAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(requireActivity());
        dialog.setCanceledOnTouchOutside(false);

        // Both view models are scoped to this fragment, so they outlive a view rebuild and keep
        // their LiveData.
        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // Built once per fragment instance; a recreated view reuses the existing player and its
        // state.
        if (mAudioPlayer == null) {
            mAudioPlayer = new AudioPlayer(getContext(), this);
        }

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are not stacked when it is rebuilt.
        myViewModel.loadMyStatus()
                .observe(getViewLifecycleOwner(), this::onMyStatusChanged);
        activeViewModel.loadUserActiveList()
                .observe(getViewLifecycleOwner(), this::onLoadActiveItemsResourceChanged);
        activeViewModel.addLike()
                .observe(getViewLifecycleOwner(), this::onAddLikeResourceChanged);
        activeViewModel.cancelLike()
                .observe(getViewLifecycleOwner(), this::onCancelLikeResourceChanged);

        // Starts the first fetch; its LOADING and SUCCESS states reach
        // onLoadActiveItemsResourceChanged.
        activeViewModel.reloadUserActiveList();
    }

    // 通知主界面动态未读状态
    private void onMyStatusChanged(MyStatusEntity entity) {
        // Stored even when null, so a null emission also stops onLoadDataCompleted from writing
        // the status back.
        this.myStatusEntity = entity;

        if (entity == null) {
            return;
        }

        // Only a value of exactly 1 counts as unread; 0 or any other value reports false to the
        // host.
        callback.onActivesStatusChanged(1 == entity.userActiveStatus);
    }

    // 点赞
    private void onAddLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        // SUCCESS with data true is a success; SUCCESS with false or null data still shows the
        // failure toast, and only ERROR carries a message that is shown and reported.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // The null check comes first because unboxing a null Boolean would throw.
            if (resource.data != null && resource.data) {
                ToastMessage.showText(getActivity(), "点赞成功");
            } else {
                ToastMessage.showText(getActivity(), "点赞失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "点赞失败，原因：" + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    // 取消 点赞
    private void onCancelLikeResourceChanged(Resource<Boolean> resource) {
        // Same state handling as onAddLikeResourceChanged, with the cancel messages.
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(getActivity(), "取消成功");
            } else {
                ToastMessage.showText(getActivity(), "取消失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_submitting);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "取消失败，原因：" + resource.message);
            ReportHelper.reportException(resource.message);
        }
    }

    // 加载动态信息
    private void onLoadActiveItemsResourceChanged(Resource<List<UserActiveItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        // Only SUCCESS passes data on; ERROR just stops the spinner and leaves the current list on
        // screen.
        if (Status.SUCCESS.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    // 加载完成后
    private void onLoadDataCompleted(List<UserActiveItemEntity> data) {
        // A null or empty list hides the list and shows a placeholder text in its place.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_error.setText("暂时无动态信息");
            tv_error.setVisibility(View.VISIBLE);
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mListAdapter.setData(data);
        }

        // Runs after each successful load: a flag of 1 is reset to 0 in the cached entity and
        // saved, and an already cleared flag is not written again.
        if (myStatusEntity != null && 1 == myStatusEntity.userActiveStatus) {
            // 重置 未读消息信号
            myStatusEntity.userActiveStatus = 0;
            myViewModel.updateMyStatus(myStatusEntity);
        }
    }

    // 加载数据失败，显示错误信息
    public void onLoadDataFailed(String errorMessage) {
        // Puts the formatted reason into the error text view; the refresh widget is passed along
        // to ViewUtils.showErrorView.
        ViewUtils.showErrorView(
                tv_error,
                String.format(
                        Locale.CHINA,
                        "加载数据失败，原因：%s",
                        errorMessage
                ),
                mSwipeRefreshWidget
        );
    }

    @Override
    public void onRefresh() {
        // Playback is stopped and its row cleared before the list data is reloaded.
        if (mAudioPlayingItem != null) {
            stopPlayAudio();
        }
        activeViewModel.reloadUserActiveList();
    }

    @Override
    public void onClickActiveItem(UserActiveItemEntity itemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    @Override
    public void onClickAvatar(UserActiveItemEntity itemEntity) {
        UserInfoNewActivity.open(this, itemEntity.userId);
    }

    @Override
    public void onClickLike(UserActiveItemEntity itemEntity) {
        // Picks the request from the item's current liked flag: a liked post gets cancel-like and
        // any other gets add-like, both keyed by activeId.
        if (itemEntity.liked) {
            activeViewModel.setCancelLikeArgs(itemEntity.activeId);
        } else {
            activeViewModel.setAddLikeArgs(itemEntity.activeId);
        }
    }

    @Override
    public void onClickComment(UserActiveItemEntity itemEntity) {
        // Comment taps open the same detail screen as a tap on the post itself.
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    @Override
    public void onClickWatch(UserActiveItemEntity itemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    @Override
    public void onClickNinePhotoItem(View imageView, int index, String[] models) {
        // index is the position of the tapped image within models, handed on so the preview opens
        // at that image.
        ImagePreviewActivity.open(requireActivity(), imageView, models, index);
    }

    @Override
    public void onClickAudioStripView(UserActiveItemEntity itemEntity) {
        onClickActiveAudioItem(itemEntity);
    }

    // 播放或者暂停播放动态语音
    private void onClickActiveAudioItem(UserActiveItemEntity item) {
        XLog.d(TAG, "onClickActiveAudioItem - " + item.activeId);
        // Works as a toggle: with A playing, tapping A stops it and returns; tapping B stops A and
        // falls through to start B.
        if (mAudioPlayingItem != null) {
            String oldId = mAudioPlayingItem.activeId;
            stopPlayAudio();
            if (TextUtils.equals(oldId, item.activeId)) {
                return;
            }
        }

        XLog.d(TAG, "on click audio item");

        // 没语音，或 播放时间不足 跳过
        if (StringUtils.isBlank(item.audioUrl) || item.audioDuration <= 0) {
            return;
        }

        // 检测本地语音文件是否存在，不存在的话请下载
        String filename = FilenameUtils.getName(item.audioUrl);
        File file = new File(LocalFileUtils.getActiveFileDirectory(requireContext()), filename);

        // 本地文件不存在，下载它
        if (!file.exists()) {
            MyJobIntentService.startActionDownloadActiveFile(requireContext(), item.activeId, item.audioUrl);
            return;
        }

        startPlayAudio(item);
    }

    @Override
    public UserActiveItemEntity getAudioPlayingItem() {
        return mAudioPlayingItem;
    }

    @Override
    public void onAudioPlayCompleted() {
        XLog.d(TAG, "语音播放完毕");
        // The player ended on its own, so only the UI state is reset and the player is not
        // stopped.
        stopPlayAudioUi();
    }

    private void startPlayAudio(UserActiveItemEntity itemEntity) {
        // The item is set before the refresh so rebound rows can see which post is playing.
        mAudioPlayingItem = itemEntity;
        mListAdapter.notifyDataSetChanged();
        audioPlayerStart(itemEntity);
    }

    public void audioPlayerStart(UserActiveItemEntity item) {
        // Repeats the URL and duration checks and rebuilds the same local path used in
        // onClickActiveAudioItem.
        if (StringUtils.isNotBlank(item.audioUrl) && item.audioDuration > 0) {
            String filename = FilenameUtils.getName(item.audioUrl);
            File file = new File(LocalFileUtils.getActiveFileDirectory(requireContext()), filename);
            mAudioPlayer.start(file.getAbsolutePath());
        }
    }

    public void stopPlayAudio() {
        // Stops the player first, then clears the playing item and redraws the list.
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    public void stopPlayAudioUi() {
        mAudioPlayingItem = null;
        mListAdapter.notifyDataSetChanged();
    }
}
