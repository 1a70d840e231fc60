/*
 * Shows a pull-to-refresh list of featured users under a bar that cycles broadcast messages, and
 * lets the user open a profile, start a chat or add someone to the blacklist. onViewCreated wires
 * the views, then subscribes to four LiveData sources: the user's own info, the featured list,
 * blacklist-add results and broadcasts. Each result arrives as a Resource whose status drives the
 * spinner, the progress dialog or toasts. The cached own-info gates chat clicks, and a long press
 * feeds the blacklist view model, whose result comes back through onAddBlackResourceChanged.
 */
package com.evtemex.happysex.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.BroadcastItemEntity;
import com.evtemex.happysex.db.entity.FeaturedUserItemEntity;
import com.evtemex.happysex.db.entity.MyInfoEntity;
import com.evtemex.happysex.ui.activities.ChatActivity;
import com.evtemex.happysex.ui.activities.UserInfoNewActivity;
import com.evtemex.happysex.ui.adapter.CommunityFeaturedAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.FeaturedUserItemCallback;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class FeaturedUsersFragment extends BaseFragment implements FeaturedUserItemCallback,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag passed to XLog when the list size is reported.
     */
    private static final String tag = "FeaturedUsersFragment";

    private CommunityFeaturedAdapter mListAdapter;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private ProgressDialog dialog;

    private UserViewModel userViewModel;
    private BlackListViewModel blackListViewModel;

    /**
     * Stays null until the own-info load reports SUCCESS, and onClickUserChat ignores clicks until
     * then.
     */
    private MyInfoEntity mMyInfoEntity;

    /**
     * Parent bar of the flipper; it is hidden when the broadcast list is empty and shown
     * otherwise.
     */
    private View marqueeViewBar;
    private ViewFlipper viewFlipper;

    public FeaturedUsersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_featured_users, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        marqueeViewBar = view.findViewById(R.id.marqueeview_bar);
        viewFlipper = view.findViewById(R.id.viewFlipper);
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mListAdapter = new CommunityFeaturedAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // Shared by every blacklist request; it cannot be dismissed by an outside touch, so it
        // stays up until a SUCCESS or ERROR result dismisses it.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // ====== view model
        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);

        // Every observer is bound to the view lifecycle, so callbacks stop when the view is
        // destroyed even if the fragment lives on.
        userViewModel.loadMyInfo().observe(getViewLifecycleOwner(), this::onLoadMyInfoResourceChanged);
        userViewModel.loadFeaturedUserList().observe(getViewLifecycleOwner(), this::onLoadUserListResourceChanged);
        blackListViewModel.addBlack().observe(getViewLifecycleOwner(), this::onAddBlackResourceChanged);
        appViewModel.loadBroadcastList().observe(getViewLifecycleOwner(), this::onLoadBroadcastListChanged);
        // Set only after the list observer is attached; onRefresh sets the same argument with
        // true, while the first load passes false.
        userViewModel.setLoadFeaturedUserListArg(false);
    }

    /**
     * A null list is ignored and leaves the bar as it was, while an empty list hides the bar
     * without touching the flipper's old children.
     */
    private void onLoadBroadcastListChanged(List<BroadcastItemEntity> broadcast) {
        if (broadcast == null)
            return;

        if (broadcast.isEmpty()) {
            marqueeViewBar.setVisibility(View.GONE);
            return;
        } else {
            marqueeViewBar.setVisibility(View.VISIBLE);
        }

        // Old children are removed first so a new broadcast list replaces the messages instead of
        // adding to them.
        if (viewFlipper.getChildCount() > 0) {
            viewFlipper.removeAllViews();
        }

        // One single-line TextView per broadcast item, cut with an ellipsis at the end, so the
        // flipper gets exactly as many children as the list has items.
        for (BroadcastItemEntity itemEntity : broadcast) {
            TextView textView = new TextView(requireContext());
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // The item text is parsed as HTML, so tags in it become styled spans rather than
            // literal text.
            textView.setText(Html.fromHtml(itemEntity.text));
            viewFlipper.addView(textView);
        }
    }

    /**
     * 加载 myInfo 信息
     */
    public void onLoadMyInfoResourceChanged(Resource<MyInfoEntity> resource) {
        if (resource == null)
            return;

        // Statuses other than SUCCESS are ignored, so a failed reload keeps the last info that
        // loaded.
        if (Status.SUCCESS.equals(resource.status)) {
            this.mMyInfoEntity = resource.data;
        }
    }

    private void onLoadUserListResourceChanged(Resource<List<FeaturedUserItemEntity>> resource) {
        if (resource == null)
            return;

        // LOADING turns the spinner on, and SUCCESS and ERROR turn it off; any other status leaves
        // it as it is.
        if (Status.SUCCESS.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    /**
     * Null data leaves the adapter's current rows in place.
     */
    private void onDataCompleted(List<FeaturedUserItemEntity> data) {
        if (data == null)
            return;

        XLog.d(tag, "data size - {}", data.size());
        mListAdapter.setData(data);
    }

    private void onAddBlackResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A SUCCESS with null or false data still counts as a failure, so the success toast
            // appears only when the data is true.
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(getActivity(), "加入黑名单失败");
            } else {
                ToastMessage.showText(getActivity(), "已成功加入黑名单");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // LOADING reuses the shared dialog; the SUCCESS and ERROR branches are the ones that
            // close it.
            dialog.setMessage(R.string.progress_message_black_list_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "加入黑名单出错" + resource.message);
        }
    }

    @Override
    public void onRefresh() {
        // Asks for the featured list again with true; the result arrives through
        // onLoadUserListResourceChanged, which stops the spinner.
        userViewModel.setLoadFeaturedUserListArg(true);
    }

    /**
     * 点击列表，跳转聊天
     *
     * @param itemEntity 目标用户
     */
    @Override
    public void onClickUserChat(FeaturedUserItemEntity itemEntity) {
        // Returns without feedback while own-info is not loaded yet.
        if (mMyInfoEntity == null)
            return;

        if (StringUtils.isBlank(mMyInfoEntity.nickname)) {
            ToastMessage.showText(this, R.string.user_nickname_empty_tip);
            return;
        }

        String userId = itemEntity.userId;
        String nickname = itemEntity.nickname;
        String headThumbImg = itemEntity.headThumbImg;
        // Chat needs the target's id, nickname and thumbnail; if any one of them is null, empty or
        // whitespace, the click does nothing.
        if (StringUtils.isAnyBlank(userId, nickname, headThumbImg)) {
            // todo 提示条目扩展信息错误，重新加载信息或打开用户信息界面
            return;
        }

        ChatActivity.open(this, userId, nickname, headThumbImg);
    }

    /**
     * 点击列表，开用户信息
     *
     * @param itemEntity 目标用户
     */
    @Override
    public void onClickUserItem(FeaturedUserItemEntity itemEntity) {
        // Unlike chat, opening a profile needs neither own-info nor any check on the item.
        UserInfoNewActivity.open(requireActivity(), itemEntity.userId);
    }

    /**
     * 长按列表
     */
    @Override
    public boolean onLongClickUserItem(View view, FeaturedUserItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The click handler does not read which, so choosing any entry of the menu sends the
        // user's id, nickname and headImg to the blacklist request.
        builder.setItems(R.array.user_list_menu, (dialog, which) -> {
            blackListViewModel.setAddBlackListArgs(itemEntity.userId, itemEntity.nickname, itemEntity.headImg);
        });
        builder.show();
        // Returning true consumes the long press, so it is not also handled as a normal click.
        return true;
    }
}
