/*
 * Shows a list of users in the current user's city, driven by two LiveData streams: the user's
 * city location and the same-city user list. `onViewCreated` builds the list UI, wires observers
 * to the view lifecycle and asks for an initial list load. Each city location emission updates the
 * location label. It then asks `userViewModel` to reload the list, passing `true` only when the
 * city differs from the last one seen. Long-pressing a row offers a menu that adds that user to
 * the blacklist; its progress and outcome are reported through a shared progress dialog and
 * toasts. The single `tv_error` view is reused for location failures, an empty list and load
 * errors.
 */
package com.evtemex.happysex.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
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
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.MyCityLocationEntity;
import com.evtemex.happysex.db.entity.SameCityUserItemEntity;
import com.evtemex.happysex.ui.activities.LocationActivity;
import com.evtemex.happysex.ui.activities.UserInfoNewActivity;
import com.evtemex.happysex.ui.adapter.CommunityCityListAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.viewcallback.SameCityUserItemCallback;
import com.evtemex.happysex.ui.viewmodel.AppViewModel;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.evtemex.xlog.XLog;

import java.util.List;
import java.util.Objects;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 同城
 */
public class SameCityUsersFragment extends BaseFragment
        implements SameCityUserItemCallback, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "SameCityUsersFragment";

    private UserViewModel userViewModel;
    private BlackListViewModel blackListViewModel;

    /**
     * Last city applied to the list; null until the first successful location, and compared
     * against each new location to decide whether the list must be reloaded.
     */
    private String city;

    //列表
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private CommunityCityListAdapter mListAdapter;
    /**
     * Shared message view: location failures, the empty-list text and list load errors all write
     * into it, so whichever handler ran last decides its text and visibility.
     */
    private TextView tv_error;
    private RecyclerView recyclerView;

    //dialog
    private ProgressDialog dialog;

    //section of location
    private TextView tvLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_same_city_users, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        // Pulling down calls `onRefresh`, which requests a reload with the argument `true`.
        mSwipeRefreshWidget.setOnRefreshListener(this);
        tv_error = view.findViewById(R.id.tv_message);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        DividerItemDecoration itemDecoration =
                new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        // `requireNonNull` throws right here if the divider drawable cannot be resolved, instead
        // of failing later inside the decoration.
        Objects.requireNonNull(itemDecoration).setDrawable(
                Objects.requireNonNull(ContextCompat.
                        getDrawable(requireContext(), R.drawable.divider_user_list)));
        recyclerView.addItemDecoration(itemDecoration);
        mListAdapter = new CommunityCityListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // One progress dialog per view, reused for every blacklist request; touching outside does
        // not close it, so only a SUCCESS or ERROR result dismisses it.
        dialog = new ProgressDialog(requireActivity());
        dialog.setCanceledOnTouchOutside(false);

        view.findViewById(R.id.v_location).setOnClickListener(v -> onClickLocationBtn());
        tvLocation = view.findViewById(R.id.tv_location);

        // ViewModels come from a provider scoped to this fragment, so all three are kept across
        // configuration changes, while the observers below are bound to the view lifecycle and
        // detach when the view is destroyed.
        this.userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        this.blackListViewModel = new ViewModelProvider(this).get(BlackListViewModel.class);

        AppViewModel appViewModel = new ViewModelProvider(this).get(AppViewModel.class);
        userViewModel.loadSameCityUserList().observe(getViewLifecycleOwner(), this::onLoadUserListResourceChanged);
        appViewModel.loadMyCityLocation().observe(getViewLifecycleOwner(), this::onMyCityLocationChanged);
        blackListViewModel.addBlack().observe(getViewLifecycleOwner(), this::onAddBlackResourceChanged);

        // Initial list request with `false`, sent before any city location has arrived; the
        // location observer may later send `true`.
        userViewModel.setLoadSameCityUserListArg(false);
    }

    /* ***** Location ***** */

    private void onMyCityLocationChanged(Resource<MyCityLocationEntity> myCityLocationEntityResource) {
        // A null emission carries no status, so it is ignored rather than treated as an error.
        if (myCityLocationEntityResource == null) {
            return;
        }
        if (Status.SUCCESS.equals(myCityLocationEntityResource.status)) {
            onLoadMyLocationCompleted(myCityLocationEntityResource.data);
        } else if (Status.LOADING.equals(myCityLocationEntityResource.status)) {
            XLog.d(TAG, "正在加载城市位置");
        } else if (Status.ERROR.equals(myCityLocationEntityResource.status)) {
            ToastMessage.showText(this, "加载城市位置出错", myCityLocationEntityResource);
            ReportHelper.reportException(myCityLocationEntityResource.message);
        }
    }

    private void onLoadMyLocationCompleted(final MyCityLocationEntity entity) {
        // A missing entity and a blank city name both count as a failed location and show the same
        // error text with a tap-to-relocate action.
        if (entity == null) {
            onLoadLocationFailed(getString(R.string.nearby_user_location_error_text));
            return;
        }
        XLog.d(TAG, "country - {}, province - {}, city - {}", entity.country, entity.province, entity.city);
        if (StringUtils.isBlank(entity.city)) {
            onLoadLocationFailed(getString(R.string.nearby_user_location_error_text));
            return;
        }
        tvLocation.setText(entity.city);
        onLoadLocationSuccess();

        // On the first location `city` is null, so `StringUtils.equals(null, "A")` is false and
        // `true` is sent. A later emission with the same "A" sends `false`. A change to "B" sends
        // `true` again. `city` is updated only after the comparison, so the comparison always sees
        // the previous value.
        userViewModel.setLoadSameCityUserListArg(!StringUtils.equals(city, entity.city));
        city = entity.city;
    }

    private void onLoadLocationSuccess() {
        tv_error.setText("");
        tv_error.setVisibility(View.GONE);
        // Clears the tap-to-relocate listener that `onLoadLocationFailed` installs, so the shared
        // message view stops opening the location screen.
        tv_error.setOnClickListener(null);
        mSwipeRefreshWidget.setVisibility(View.VISIBLE);
    }

    private void onLoadLocationFailed(String errMsg) {
        // Hides the whole refreshable list area, not just the RecyclerView, so no stale list
        // remains visible under the location error.
        mSwipeRefreshWidget.setVisibility(View.GONE);
        this.tv_error.setText(errMsg);
        this.tv_error.setVisibility(View.VISIBLE);
        tv_error.setOnClickListener(v -> onClickLocationBtn());
    }

    /* ***** 加载数据 ***** */

    private void onLoadUserListResourceChanged(Resource<List<SameCityUserItemEntity>> userItemEntityResource) {
        if (userItemEntityResource == null) {
            return;
        }
        if (Status.SUCCESS.equals(userItemEntityResource.status)) {
            // The refresh spinner follows the resource status: it turns on for LOADING and off for
            // both SUCCESS and ERROR, so it cannot stay spinning after a finished load.
            mSwipeRefreshWidget.setRefreshing(false);
            onLoadDataCompleted(userItemEntityResource.data);

        } else if (Status.LOADING.equals(userItemEntityResource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);

        } else if (Status.ERROR.equals(userItemEntityResource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            onLoadDataFailed(userItemEntityResource.message);
        }
    }

    public void onLoadDataCompleted(final List<SameCityUserItemEntity> data) {
        // Null and empty lists are treated alike: the list is hidden and the empty-list text is
        // shown in the shared message view.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_error.setText(R.string.same_city_user_empty);
            tv_error.setVisibility(View.VISIBLE);
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mListAdapter.setData(data);
        }
    }

    /**
     * Only the RecyclerView is hidden here; the swipe container stays visible, so pull-to-refresh
     * remains available after a load error.
     */
    public void onLoadDataFailed(String errMsg) {
        tv_error.setText(errMsg);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /* ***** 黑名单 ***** */

    private void onAddBlackResourceChanged(Resource<Boolean> booleanResource) {
        if (booleanResource == null) {
            return;
        }
        if (Status.SUCCESS.equals(booleanResource.status)) {
            dialog.dismiss();
            // `data` is a boxed Boolean, so it is null-checked before unboxing; null and false
            // both show the failure toast.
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
    public void onClickUserItem(SameCityUserItemEntity itemEntity) {
        // Opening a profile needs either VIP status or a current-user gender equal to "2"; any
        // other user gets the buy-VIP prompt instead.
        if (SettingHelper.isCurrentUserVip(this)
                || SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            UserInfoNewActivity.open(requireActivity(), itemEntity.userId);
        } else {
            PromptBuyVipDialog.open(this);
        }
    }

    @Override
    public boolean onLongClickUserItem(View view, SameCityUserItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // Whichever menu entry is chosen, the click sends that user's id, nickname and avatar to
        // `blackListViewModel`; the result arrives through `onAddBlackResourceChanged`.
        builder.setItems(R.array.user_list_menu, (dialog1, which) -> blackListViewModel.setAddBlackListArgs(itemEntity.userId, itemEntity.nickname, itemEntity.headImg));
        builder.show();
        // Returning true consumes the long press, so it does not also trigger a normal click.
        return true;
    }

    @Override
    public void onRefresh() {
        // A manual refresh always passes `true`, the same value sent when the city changes.
        userViewModel.setLoadSameCityUserListArg(true);
    }

    /* ***** Click ***** */

    private void onClickLocationBtn() {
        LocationActivity.open(requireActivity());
    }
}
