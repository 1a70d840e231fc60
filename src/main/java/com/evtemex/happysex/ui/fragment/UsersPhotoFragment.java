/*
 * Shows a three-column grid of photo users with pull-to-refresh. After the fragment observes
 * loadPhotoUserList, it triggers the first load with argument false, and each refresh sends true.
 * The Resource status drives the refresh spinner, and a successful list goes to the adapter.
 * Tapping a user opens that user's info screen for VIP users or when the current gender equals
 * "2"; anyone else gets the buy-VIP prompt.
 */
package com.evtemex.happysex.ui.fragment;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.SettingHelper;
import com.evtemex.happysex.db.entity.PhotoUserEntity;
import com.evtemex.happysex.ui.activities.UserInfoNewActivity;
import com.evtemex.happysex.ui.adapter.PhotoUsersAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.PromptBuyVipDialog;
import com.evtemex.happysex.ui.viewcallback.PhotoUserItemCallback;
import com.evtemex.happysex.ui.viewmodel.UserViewModel;
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;

public class UsersPhotoFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, PhotoUserItemCallback {

    private SwipeRefreshLayout mSwipeRefreshWidget;

    private UserViewModel userViewModel;

    private PhotoUsersAdapter mListAdapter;

    /**
     * One column count is shared by the layout manager, the spacing decoration and the cell size
     * calculation, so changing it keeps all three consistent.
     */
    private static final int COLUMN_SIZE = 3;

    public UsersPhotoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photo_users, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSwipeRefreshWidget = view.findViewById(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorAccent);
        mSwipeRefreshWidget.setOnRefreshListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        GridLayoutManager layoutManager =
                new GridLayoutManager(requireContext(), COLUMN_SIZE);
        recyclerView.setLayoutManager(layoutManager);

        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_image_item_space_size);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_SIZE, spacing, false));

        // Spacing is subtracted once, then the width is split per column with integer division.
        // For example, a 1080 px screen with 12 px spacing gives (1080 - 12) / 3 = 356 px square
        // cells.
        int gridViewImageSize = (Utils.getScreenWidth(requireContext()) - spacing) / COLUMN_SIZE;
        Point limitImageSize = new Point(gridViewImageSize, gridViewImageSize);
        mListAdapter = new PhotoUsersAdapter(limitImageSize, this);
        recyclerView.setAdapter(mListAdapter);

        // ViewModelProvider returns one cached instance per owner and class, so userViewModel and
        // the local viewModel below are the same object, and onRefresh reaches the LiveData
        // observed here.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);

        UserViewModel viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        viewModel.loadPhotoUserList().observe(getViewLifecycleOwner(), resource ->
                this.onLoadUserListResourceChanged(resource));
        // The first load is triggered only after the observer is attached, with false where
        // onRefresh passes true.
        viewModel.setLoadPhotoUserListArg(false);
    }

    /**
     * A null resource is ignored. ERROR only stops the spinner, so the grid keeps whatever list it
     * last showed.
     */
    private void onLoadUserListResourceChanged(Resource<List<PhotoUserEntity>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
            this.onDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(true);
        } else if (Status.ERROR.equals(resource.status)) {
            mSwipeRefreshWidget.setRefreshing(false);
        }
    }

    private void onDataCompleted(List<PhotoUserEntity> data) {
        // A SUCCESS carrying a null list leaves the adapter's current data in place.
        if (data == null) {
            return;
        }

        mListAdapter.setData(data);
    }

    @Override
    public void onRefresh() {
        userViewModel.setLoadPhotoUserListArg(true);
    }

    @Override
    public void onClickPhotoUserItem(PhotoUserEntity entity) {
        // Either condition alone opens the profile; gender is compared as the string "2".
        if (SettingHelper.isCurrentUserVip(this)
                || SettingHelper.equalsCurrentUserGender(requireContext(), "2")) {
            UserInfoNewActivity.open(requireActivity(), entity.userId);
        } else {
            PromptBuyVipDialog.open(this);
        }
    }
}
