/*
 * Shows the list of followers loaded from FollowersViewModel and opens a user's profile when a row
 * is tapped. onCreate builds a vertical RecyclerView with a divider, backed by a FollowersAdapter
 * that calls back into this activity through FollowerItemCallback, then observes loadFollowers.
 * Each Resource update toggles a shared ProgressDialog: SUCCESS is routed to onLoadDataCompleted
 * and ERROR to onLoadDataFailed. Both of those switch between the list and a single message
 * TextView, so after a load finishes exactly one of the two is visible.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowerItemEntity;
import com.evtemex.happysex.ui.adapter.FollowersAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.FollowerItemCallback;
import com.evtemex.happysex.ui.viewmodel.FollowersViewModel;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class FollowersActivity extends BaseActivity implements FollowerItemCallback {

    private TextView tv_error;
    private RecyclerView recyclerView;
    private FollowersAdapter mListAdapter;

    private ProgressDialog dialog;

    /**
     * Does nothing when the fragment is not attached, because getActivity() then returns null.
     */
    public static void open(@NonNull Fragment f) {
        if (f.getActivity() != null) {
            open(f.getActivity());
        }
    }

    public static void open(@NonNull Activity a) {
        Intent intent = new Intent(a, FollowersActivity.class);
        a.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here with a NullPointerException
        // rather than later, inside the decoration.
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(decoration);
        mListAdapter = new FollowersAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        FollowersViewModel viewModel = new ViewModelProvider(this).get(FollowersViewModel.class);
        viewModel.loadFollowers().observe(this, this::onLoadFollowersResourceChanged);

    }

    /**
     * LOADING shows the progress dialog with the loading message. SUCCESS and ERROR both dismiss
     * it before updating the views, so the dialog never stays up once a result arrives.
     */
    public void onLoadFollowersResourceChanged(Resource<List<FollowerItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            onLoadDataFailed(resource.message);
        }
    }

    public void onLoadDataCompleted(List<FollowerItemEntity> data) {
        // A null list is treated the same as an empty one: the empty-list message replaces the
        // RecyclerView.
        if (data == null || data.isEmpty()) {
            tv_error.setText(R.string.follower_list_empty);
            tv_error.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.GONE);
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            mListAdapter.setData(data);
        }

    }

    public void onLoadDataFailed(String errorMessage) {
        // The same TextView serves both the empty case and the error case. The adapter's data is
        // left untouched here, and only the visibility of the two views changes.
        tv_error.setText(errorMessage);
        tv_error.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
    }

    /**
     * A tap opens the profile screen for the entity's userId.
     */
    @Override
    public void onClickUserItem(FollowerItemEntity entity) {
        // 打开用户详情页面
        UserInfoNewActivity.open(this, entity.userId);
    }
}
