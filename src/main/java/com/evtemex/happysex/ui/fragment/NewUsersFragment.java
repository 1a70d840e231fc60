/*
 * Shows a swipe-to-refresh list of new users, opens a user's profile on tap and offers a
 * long-press menu that asks the blacklist view model to add that user. onViewCreated builds the
 * refresh widget, list, progress dialog and two fragment-scoped view models, subscribes to the
 * user-list and add-to-blacklist streams, and then requests the first load with false. A swipe
 * requests it again with true. The list stream's status drives the refresh spinner and fills the
 * adapter, while the blacklist stream's status drives the progress dialog and a result toast.
 */
package com.evtemex.happysex.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.NewUserItemEntity;
import com.evtemex.happysex.ui.activities.UserInfoNewActivity;
import com.evtemex.happysex.ui.adapter.NewUserListAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.NewUserItemCallback;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

public class NewUsersFragment extends BaseFragment implements NewUserItemCallback, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Used only as the log tag in onDataCompleted.
     */
    private static final String tag = "NewUsersFragment";

    /**
     * All view and view-model fields are assigned in onViewCreated and stay null before it runs,
     * so the callbacks below rely on that setup having happened.
     */
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private NewUserListAdapter mListAdapter;
    private UserViewModel userViewModel;
    private BlackListViewModel blackListViewModel;
    private ProgressDialog dialog;

    public NewUsersFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_new_users, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The refresh widget must be bound before the observers are attached, because a LOADING
        // state calls setRefreshing on it.
        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                requireActivity(), DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here at setup instead of leaving
        // the decoration without a drawable.
        itemDecoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(requireContext(), R.drawable.divider_user_list)));
        recyclerView.addItemDecoration(itemDecoration);


        // Passing this fragment as the item callback routes taps and long presses back to
        // onClickUserItem and onLongClickUserItem.
        mListAdapter = new NewUserListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // Touches outside the dialog do not close it, so it stays up until a SUCCESS or ERROR
        // state dismisses it.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // outlive view recreation but are not shared with other fragments.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);

        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        userViewModel.loadNewUserList().observe(getViewLifecycleOwner(), this::onLoadUserListResourceChanged);
        blackListViewModel.addBlack().observe(getViewLifecycleOwner(), this::onAddBlackResourceChanged);

        // The load is triggered only after both observers are attached, so its LOADING state
        // already reaches the spinner; the first load passes false and a swipe passes true.
        userViewModel.setLoadNewUserListArg(false);
    }

    /**
     * SUCCESS stops the spinner and hands the data on, LOADING starts it, and ERROR stops it
     * without any message; a null resource or any other status is ignored.
     */
    private void onLoadUserListResourceChanged(Resource<List<NewUserItemEntity>> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            //noinspection DataFlowIssue
            mSwipeRefreshWidget.setRefreshing(false);
            onDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            //noinspection DataFlowIssue
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            //noinspection DataFlowIssue
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    /**
     * A null list leaves the adapter's current contents in place, while an empty list is passed
     * through and replaces them.
     */
    private void onDataCompleted(List<NewUserItemEntity> data) {
        if (data == null) return;

        XLog.d(tag, "data size - {}",data.size());

        mListAdapter.setData(data);
    }

    /**
     * SUCCESS counts as a failure unless data is exactly true, so both null and false show the
     * failure toast; ERROR shows a toast with resource.message appended.
     */
    private void onAddBlackResourceChanged(Resource<Boolean> resource) {
        if (resource == null) return;
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(getActivity(), "加入黑名单失败");
            }else {
                ToastMessage.showText(getActivity(), "已成功加入黑名单");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            // The message is set before show so the dialog never appears with stale text from an
            // earlier use.
            dialog.setMessage(R.string.progress_message_black_list_adding);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "加入黑名单出错" + resource.message);
        }
    }

    @Override
    public void onClickUserItem(NewUserItemEntity itemEntity) {
        // requireActivity throws if the fragment is no longer attached when the tap arrives.
        UserInfoNewActivity.open(requireActivity(), itemEntity.userId);
    }

    @Override
    public boolean onLongClickUserItem(View itemView, NewUserItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The chosen index is not read, so every entry in user_list_menu sends the same
        // add-to-blacklist request.
        builder.setItems(R.array.user_list_menu, (dialog, which) -> {
            // Setting these arguments is what starts the addBlack() stream observed in
            // onViewCreated, whose states arrive in onAddBlackResourceChanged.
            blackListViewModel.setAddBlackListArgs(itemEntity.userId, itemEntity.nickname, itemEntity.headImg);
        });
        builder.show();
        // Returning true consumes the long press so it is not also handled as a click.
        return true;
    }

    @Override
    public void onRefresh() {
        // The widget is already spinning when this runs; the following LOADING state sets it again
        // and SUCCESS or ERROR stops it.
        userViewModel.setLoadNewUserListArg(true);
    }

}
