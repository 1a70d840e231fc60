/*
 * Shows recommended short videos in a two-column staggered grid with pull-to-refresh.
 * `onViewCreated` observes the current user's info, their VIP record, blacklist results and the
 * recommended-video list, then requests the list with the current time as the argument. The info
 * and VIP observers only cache the latest successful values. Video taps are ignored until both
 * caches are filled; after that, VIP status or gender decides between opening the player and
 * showing the buy-VIP prompt. The refresh spinner follows the video list's loading status.
 */
package com.evtemex.happysex.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.db.entity.RecommendVideoItemEntity;
import com.evtemex.happysex.db.entity.VipEntity;
import com.evtemex.happysex.ui.activities.UserVideoPlayerNewActivity;
import com.evtemex.happysex.ui.adapter.FateRecommendVideosAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.viewcallback.RecommendVideoItemCallback;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.viewmodel.VideoViewModel;
import com.evtemex.happysex.ui.viewmodel.VipViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;

/**
 * 短视频命运列表
 *
 */
public class ShortVideosFragment extends BaseFragment
        implements RecommendVideoItemCallback, SwipeRefreshLayout.OnRefreshListener {

    private VideoViewModel videoViewModel;

    //列表
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private FateRecommendVideosAdapter mListAdapter;

    //my info
    private VipEntity mMyVipEntity;
    /**
     * Cached from successful loads; both start as null, and `onClickVideoItem` ignores taps while
     * either is still null.
     */
    private MyInfoEntity mMyInfoEntity;

    //dialog
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_short_videos, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Removing the item animator stops change animations when the adapter receives a new list.
        recyclerView.setItemAnimator(null);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // `GAP_HANDLING_NONE` keeps the layout manager from moving items between the two columns
        // to close gaps after scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        mListAdapter = new FateRecommendVideosAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        //init vm
        this.videoViewModel = new ViewModelProvider(this).get(VideoViewModel.class);
        UserViewModel userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        VipViewModel vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        BlackListViewModel blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);

        // The info and VIP streams are observed only to fill the cached fields; they do not change
        // the UI.
        userViewModel.loadMyInfo().observe(getViewLifecycleOwner(), this::onLoadMyInfoResourceChanged);
        vipViewModel.myVip(false).observe(getViewLifecycleOwner(), this::onLoadMyVipResourceChanged);
        blackListViewModel.addBlack().observe(getViewLifecycleOwner(), this::onAddBlackResourceChanged);
        videoViewModel.loadRecommendVideoList().observe(getViewLifecycleOwner(), this::onLoadRecommendVideoListResourceChanged);

        // The current time in milliseconds is sent as the argument, so each request, including
        // `onRefresh`, passes a new value.
        videoViewModel.setLoadRecommendVideoListArgs(System.currentTimeMillis());
    }

    /* ***** Data ***** */

    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> myInfoEntityResource) {
        if (myInfoEntityResource == null) {
            return;
        }
        if (Status.SUCCESS.equals(myInfoEntityResource.status)) {
            // Only SUCCESS updates the cache; LOADING and ERROR leave the previous value, which
            // may still be null.
            mMyInfoEntity = myInfoEntityResource.data;
        }
    }

    private void onLoadMyVipResourceChanged(Resource<VipEntity> myVipEntityResource) {
        if (myVipEntityResource == null) {
            return;
        }
        if (Status.SUCCESS.equals(myVipEntityResource.status)) {
            mMyVipEntity = myVipEntityResource.data;
        }
    }

    private void onLoadRecommendVideoListResourceChanged(Resource<List<RecommendVideoItemEntity>> listResource) {
        if (listResource == null) {
            return;
        }
        if (Status.SUCCESS.equals(listResource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onDataCompleted(listResource.data);
        } else if (Status.LOADING.equals(listResource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(listResource.status)) {
            // On error the spinner stops but the grid keeps its current items, and no message is
            // shown.
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    private void onDataCompleted(List<RecommendVideoItemEntity> data) {
        // A null list leaves the current items in place, while an empty list is passed to the
        // adapter as is.
        if (data == null) {
            return;
        }
        mListAdapter.setData(data);
    }

    /* ***** 黑名单 ***** */

    private void onAddBlackResourceChanged(Resource<Boolean> booleanResource) {
        if (booleanResource == null) {
            return;
        }
        if (Status.SUCCESS.equals(booleanResource.status)) {
            dialog.dismiss();
            // The Boolean result is null-checked before unboxing; null and false both produce the
            // failure toast.
            if (booleanResource.data != null && booleanResource.data) {
                ToastMessage.showText(getActivity(), "已成功加入黑名单");
            } else {
                ToastMessage.showText(getActivity(), "加入黑名单失败");
            }
        } else if (Status.LOADING.equals(booleanResource.status)) {
            dialog.setMessage(R.string.progress_message_black_list_adding);
            dialog.show();
        } else if (Status.ERROR.equals(booleanResource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "加入黑名单出错" + booleanResource.message);
        }
    }

    /* ***** 列表事件 ***** */

    @Override
    public void onClickVideoItem(View view, int position, RecommendVideoItemEntity itemEntity) {
        // The two cached values are only required to be non-null; the access check below reads the
        // VIP state through `SettingHelper`, not through these fields.
        if (mMyInfoEntity == null || mMyVipEntity == null) {
            return;
        }
        // Playing a video needs VIP status or a current-user gender of "2"; otherwise the buy-VIP
        // prompt opens. The tapped view is passed to the player along with the video's ids and
        // URL.
        if (SettingHelper.isCurrentUserVip(this)
                || SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            UserVideoPlayerNewActivity.open(getActivity(),
                    view,
                    itemEntity.userId,
                    itemEntity.videoId,
                    itemEntity.videoUrl);
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    @Override
    public boolean onLongClickVideoItem(View view, RecommendVideoItemEntity itemEntity) {
        // Returning false leaves the long press unconsumed; it starts no menu or blacklist action.
        return false;
    }

    @Override
    public void onRefresh() {
        videoViewModel.setLoadRecommendVideoListArgs(System.currentTimeMillis());
    }
}
