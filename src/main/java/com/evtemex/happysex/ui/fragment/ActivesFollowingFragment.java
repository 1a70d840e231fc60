/*
 * Lists posts from followed users, with pull-to-refresh, likes and inline voice playback.
 * ActiveViewModel's LiveData streams drive the list, the swipe spinner and a progress dialog for
 * like and unlike, and they are triggered by its set...Args calls. UserViewModel supplies the
 * user's status: the fragment reports its userActiveStatus flag to the host MainCallback and
 * resets it to 0 after a successful load. Item callbacks open detail, profile or image preview
 * screens. At most one item plays audio at a time; mAudioPlayingItem marks it, getAudioPlayingItem
 * exposes it, and the list is redrawn whenever it changes.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.db.entity.MyStatusEntity;
import com.evtemex.happysex.media.audio.AudioPlayer;
import com.evtemex.happysex.media.audio.AudioPlayerListener;
import com.evtemex.happysex.services.MyJobIntentService;
import com.evtemex.happysex.ui.activities.ImagePreviewActivity;
import com.evtemex.happysex.ui.activities.UserActiveDetailActivity;
import com.evtemex.happysex.ui.activities.UserInfoNewActivity;
import com.evtemex.happysex.ui.adapter.FateFollowingActivesAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.happysex.ui.viewcallback.MainCallback;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.LocalFileUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.io.File;
import java.util.List;
import java.util.Objects;

import org.apache.android.commons.io.FilenameUtils;
import org.apache.android.commons.lang3.StringUtils;

/**
 * 我关注的人页面
 */
public class ActivesFollowingFragment extends BaseFragment implements FollowingActiveItemCallback,
        SwipeRefreshLayout.OnRefreshListener, AudioPlayerListener {
    private final static String TAG = "FollowingActiveListFragment";

    /**
     * Host set in onAttach and cleared in onDetach; it receives the user's status flag.
     */
    private MainCallback callback;

    private FateFollowingActivesAdapter mListAdapter;

    // 数据列表
    private RecyclerView recyclerView;
    // 下拉刷新控件
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private TextView tv_error;
    private ProgressDialog dialog;

    // 播放语音相关变量
    private AudioPlayer mAudioPlayer;
    /**
     * Item whose voice clip is playing, or null when idle; set just before playback starts and
     * cleared on stop or completion.
     */
    @Nullable
    private FollowingActiveItemEntity mAudioPlayingItem;

    private UserViewModel myViewModel;
    private ActiveViewModel activeViewModel;

    /**
     * Latest status emitted by UserViewModel, possibly null; kept so onLoadDataCompleted can reset
     * its flag.
     */
    private MyStatusEntity myStatusEntity;

    @Override
    public void onDestroy() {
        // Frees the audio player when the fragment itself is destroyed, not just its view.
        mAudioPlayer.releasePlayer();
        super.onDestroy();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Fails at attach time if the host cannot receive status changes.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_following_actives, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        tv_error = (TextView) view.findViewById(R.id.tv_empty);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // requireNonNull fails immediately if the divider drawable cannot be loaded.
        DividerItemDecoration decoration = new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.active_item_divider_horizontal);
        decoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(decoration);

        mListAdapter = new FateFollowingActivesAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // Both view models are scoped to this fragment rather than to the host activity.
        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        myViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        mAudioPlayer = new AudioPlayer(getContext(), this);

        // Observers are bound to the view lifecycle, so they stop with the view and are not
        // duplicated when it is recreated.
        myViewModel.loadMyStatus().observe(getViewLifecycleOwner(), this::onMyStatusChanged);

        activeViewModel.loadFollowingActiveList().observe(getViewLifecycleOwner(), this::onLoadActiveItemsResourceChanged);
        activeViewModel.addLike().observe(getViewLifecycleOwner(), this::onAddLikeResourceChanged);
        activeViewModel.cancelLike().observe(getViewLifecycleOwner(), this::onCancelLikeResourceChanged);

        // Starts the first load only after all observers are registered, so its LOADING and result
        // states reach them; pull-to-refresh passes true instead.
        activeViewModel.setLoadFollowingActiveListArgs(false);
    }

    /**
     * Stores the status even when it is null, then tells the host whether userActiveStatus equals
     * 1.
     */
    private void onMyStatusChanged(MyStatusEntity entity) {
        this.myStatusEntity = entity;

        if (entity == null) {
            return;
        }

        callback.onActivesStatusChanged(1 == entity.userActiveStatus);
    }

    /**
     * LOADING shows the shared progress dialog. SUCCESS with data true reports success. SUCCESS
     * with false or null data, and ERROR, report failure. A null resource is ignored.
     */
    private void onAddLikeResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();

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
        }
    }

    /**
     * Same state handling as for a like; on ERROR the message is also passed to ReportHelper.
     */
    private void onCancelLikeResourceChanged(Resource<Boolean> resource) {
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

    /**
     * The swipe spinner is on while LOADING and off on SUCCESS or ERROR; only SUCCESS passes data
     * on, so an error leaves the current list as it is.
     */
    private void onLoadActiveItemsResourceChanged(Resource<List<FollowingActiveItemEntity>> resource) {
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
        }
    }

    /**
     * Null or empty data hides the list and shows the empty text; otherwise the adapter receives
     * the whole list.
     */
    private void onLoadDataCompleted(List<FollowingActiveItemEntity> data) {
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_error.setVisibility(View.VISIBLE);
            tv_error.setText("暂无动态信息");
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mListAdapter.setData(data);
        }

        // After any successful load, a stored status of 1 is set to 0 and written back through
        // UserViewModel, so the flag is cleared once a feed has been fetched.
        if (myStatusEntity != null && 1 == myStatusEntity.userActiveStatus) {
            myStatusEntity.userActiveStatus = 0;
            myViewModel.updateMyStatus(myStatusEntity);
        }
    }

    /**
     * Shows a generic failure text and logs the detail; the list's visibility is left unchanged.
     */
    public void onLoadDataFailed(String data) {
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText("加载数据失败");
        XLog.e(TAG, "数据加载失败：{}", data);
    }

    @Override
    public void onRefresh() {
        // Stops any playing clip before the list reloads, then requests a reload with the refresh
        // flag set to true.
        if (mAudioPlayingItem != null) {
            stopPlayAudio();
        }

        activeViewModel.setLoadFollowingActiveListArgs(true);
    }

    /**
     * 用动态被点击时回调
     */
    @Override
    public void onClickActiveItem(FollowingActiveItemEntity itemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    /**
     * 用户头像被点击回调
     */
    @Override
    public void onClickAvatar(FollowingActiveItemEntity itemEntity) {
        UserInfoNewActivity.open(this, itemEntity.userId);
    }

    /**
     * 点赞图标点击回调
     *
     * @param itemEntity item
     */
    @Override
    public void onClickLike(FollowingActiveItemEntity itemEntity) {
        // Toggles on the item's current liked flag: a liked item sends an unlike for its activeId,
        // any other item sends a like; results arrive through the observers registered in
        // onViewCreated.
        if (itemEntity.liked) {
            activeViewModel.setCancelLikeArgs(itemEntity.activeId);
        } else {
            activeViewModel.setAddLikeArgs(itemEntity.activeId);
        }
    }

    /**
     * 评论图标点击回调
     *
     * @param itemEntity item
     */
    @Override
    public void onClickComment(FollowingActiveItemEntity itemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    /**
     * 互动图标点击回调
     *
     * @param itemEntity item
     */
    @Override
    public void onClickWatch(FollowingActiveItemEntity itemEntity) {
        UserActiveDetailActivity.open(this, itemEntity.userId, itemEntity.activeId);
    }

    /**
     * 图片九宫格图片被点击时回调
     *
     * @param position 位置
     * @param urls     url列表
     */
    @Override
    public void onClickNinePhotoItem(View view, int position, String[] urls) {
        ImagePreviewActivity.open(this.requireActivity(), view, urls, position);
    }

    @Override
    public void onClickAudioStripView(FollowingActiveItemEntity itemEntity) {
        onClickActiveAudioItem(itemEntity);
    }

    /**
     * Works as a toggle. If A is playing, tapping A stops it and returns. If A is playing, tapping
     * B stops A and goes on to play or download B.
     */
    private void onClickActiveAudioItem(FollowingActiveItemEntity itemEntity) {
        XLog.d(TAG, "onClickActiveAudioItem - " + itemEntity.activeId);

        if (mAudioPlayingItem != null) {
            String activeId = mAudioPlayingItem.activeId;

            stopPlayAudio();

            // Compares against the id saved before stopPlayAudio, because stopping clears
            // mAudioPlayingItem.
            if (TextUtils.equals(activeId, itemEntity.activeId)) {
                return;
            }
        }

        XLog.d(TAG, "on click audio item");

        // Only items with a non-blank URL and a positive duration play. The local file is the
        // URL's last path segment inside the active-file directory, so a URL ending in
        // /voice/123.amr maps to 123.amr, the same path audioPlayerStart builds. A missing file
        // starts a background download, and nothing plays on this tap.
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {
            String fileName = FilenameUtils.getName(itemEntity.audioUrl);
            File file = new File(LocalFileUtils.getActiveFileDirectory(requireContext()), fileName);

            if (file.exists()) {
                // 语音文件存在时，开始播放
                startPlayAudio(itemEntity);
            } else {
                // 语音文件不存在时，下载语音文件
                MyJobIntentService.startActionDownloadActiveFile(getContext(), itemEntity.activeId,
                        itemEntity.audioUrl);
            }
        }
    }

    @Nullable
    @Override
    public FollowingActiveItemEntity getAudioPlayingItem() {
        return mAudioPlayingItem;
    }

    /**
     * Playback ended by itself, so only the marker and the list are reset; stopPlayAudio is used
     * when playback must be interrupted.
     */
    @Override
    public void onAudioPlayCompleted() {
        XLog.d(TAG, "语音播放完毕");

        stopPlayAudioUi();
    }

    /**
     * Marks the item and redraws the list before starting, so rows can show which item is playing.
     */
    private void startPlayAudio(FollowingActiveItemEntity itemEntity) {
        mAudioPlayingItem = itemEntity;
        mListAdapter.notifyDataSetChanged();
        audioPlayerStart(itemEntity);
    }

    /**
     * Rebuilds the local path the same way as onClickActiveAudioItem and hands it to the player;
     * items without a URL or a positive duration are ignored.
     */
    public void audioPlayerStart(FollowingActiveItemEntity itemEntity) {
        if (StringUtils.isNotBlank(itemEntity.audioUrl)
                && itemEntity.audioDuration > 0) {
            String fileName = FilenameUtils.getName(itemEntity.audioUrl);
            File file = new File(LocalFileUtils.getActiveFileDirectory(requireContext()), fileName);
            mAudioPlayer.start(file.getAbsolutePath());
        }
    }

    /**
     * Stops the player and then clears the marker; used when playback is interrupted, as on
     * refresh or a tap on another item.
     */
    public void stopPlayAudio() {
        mAudioPlayer.stopPlayer();
        stopPlayAudioUi();
    }

    /**
     * Redraws every row because the position of the previously playing row is not tracked.
     */
    public void stopPlayAudioUi() {
        mAudioPlayingItem = null;

        mListAdapter.notifyDataSetChanged();
    }
}
