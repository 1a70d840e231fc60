/*
 * Lists the users the current user follows and lets them unfollow one by long-pressing it.
 * FollowingViewModel supplies two observed streams: loadAttentionItems fills the list, and
 * cancelFollowing reports each unfollow. Both streams share one ProgressDialog whose message names
 * the job in progress. A long-press passes the item's userId to setCancelFollowingArgs, and
 * outcomes arrive through onDeleteResourceChanged. A tap opens the user's profile, and load
 * results switch between the RecyclerView and a message TextView.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.FollowingItemEntity;
import com.evtemex.happysex.ui.adapter.FollowingListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.FollowingItemCallback;
import com.evtemex.happysex.ui.viewmodel.FollowingViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

public class FollowingActivity extends BaseActivity implements FollowingItemCallback {
    private ProgressDialog dialog;
    private FollowingViewModel followingViewModel;
    private TextView tv_error;
    private RecyclerView recyclerView;
    private FollowingListAdapter mListAdapter;

    /**
     * Anchor view for the Snackbar shown when unfollowing fails with an error.
     */
    private View mainContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_following);
        setupBackButton();
        setupTitle();

        mainContent = findViewById(R.id.main_content);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(decoration);

        mListAdapter = new FollowingListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        followingViewModel = new ViewModelProvider(this).get(FollowingViewModel.class);
        // Both streams drive the same dialog. Whichever one last emits LOADING sets the message,
        // and a SUCCESS or ERROR from either stream dismisses it.
        followingViewModel.loadAttentionItems().observe(this, this::onLoadResourceChanged);
        followingViewModel.cancelFollowing().observe(this, this::onDeleteResourceChanged);

    }

    public void onLoadResourceChanged(Resource<List<FollowingItemEntity>> resource) {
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

    public void onDeleteResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // Null or false data on SUCCESS shows the failure toast. A true result shows nothing
            // from this method.
            if (resource.data == null || !resource.data) ToastMessage.showText(this, "取消失败");
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_attention_cancel);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            Snackbar.make(mainContent, "ERROR：" + resource.message, Snackbar.LENGTH_SHORT).show();
            // The error is both shown to the user and passed to ReportHelper with the same message
            // text.
            ReportHelper.reportException(resource.message);
        }
    }

    public void onLoadDataCompleted(List<FollowingItemEntity> data) {
        // A null list is handled like an empty one and shows the empty-following message instead
        // of the list.
        if (data == null || data.isEmpty()) {
            tv_error.setText(R.string.attention_empty);
            tv_error.setVisibility(View.VISIBLE);

            recyclerView.setVisibility(View.GONE);
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            mListAdapter.setData(data);
        }

    }

    /**
     * Shows the load error in the same TextView used for the empty message and hides the list. The
     * adapter's contents are not changed.
     */
    public void onLoadDataFailed(String errorMessage) {
        tv_error.setText(errorMessage);
        tv_error.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClickContactsItem(FollowingItemEntity contactsItemEntity) {
        UserInfoNewActivity.open(this, contactsItemEntity.userId);
    }

    @Override
    public boolean onLongClickItem(View view, final FollowingItemEntity contactsItemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The chosen entry's index `which` is not checked, so picking any item of
        // following_item_menu starts the unfollow for this row's userId. The lambda's dialog
        // parameter shadows the progress dialog field.
        builder.setItems(R.array.following_item_menu, (dialog, which) ->
                followingViewModel.setCancelFollowingArgs(contactsItemEntity.userId));
        builder.show();
        return true;
    }
}
