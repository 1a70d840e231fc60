/*
 * Shows the user's blacklist as a divided vertical list and lets them open or remove an entry.
 * BlackListViewModel feeds two streams observed from onCreate: the load stream fills the list or
 * shows an empty or error message, and the delete stream reports removals started by a long press.
 * A tap on an entry opens that user's profile. Both streams share one progress dialog, so a
 * loading state from either shows it and a success or error from either dismisses it.
 */
package com.evtemex.happysex.ui.activities;

import android.graphics.drawable.Drawable;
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
import com.evtemex.happysex.db.entity.BlackListItemEntity;
import com.evtemex.happysex.ui.adapter.BlackListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.BlackListItemCallback;
import com.evtemex.happysex.ui.viewmodel.BlackListViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class BlackListActivity extends BaseActivity implements BlackListItemCallback {

    private TextView tv_error;
    private RecyclerView recyclerView;
    private BlackListAdapter mListAdapter;
    private BlackListViewModel viewModel;

    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal);
        // requireNonNull throws if the divider drawable cannot be resolved, so a missing resource
        // fails at startup instead of drawing no divider.
        decoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(decoration);

        mListAdapter = new BlackListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        viewModel = new ViewModelProvider(this).get(BlackListViewModel.class);
        // The observer is tied to this activity's lifecycle, so results arrive only while it is
        // active and stop after it is destroyed.
        viewModel.loadBlackList().observe(this, this::onLoadBlackListResourceChanged);

        // This is subscribed up front so that a later setDeleteBlackItem call from the long-press
        // menu reports its outcome here.
        viewModel.deleteBlack().observe(this, this::onDeleteBlackListItemResourceChanged);
    }

    public void onDeleteBlackListItemResourceChanged(Resource<Boolean> res) {
        if (res == null) {
            return;
        }

        if (Status.SUCCESS.equals(res.status)) {
            dialog.dismiss();

            // Only a Boolean true counts as a deletion; null or false data on SUCCESS is shown as
            // a failure. A real success gives no message.
            if (res.data == null || !res.data) {
                ToastMessage.showText(this, "删除失败");
            }

        } else if (Status.LOADING.equals(res.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(res.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "删除黑名单出错", res);
        }
    }

    public void onLoadBlackListResourceChanged(Resource<List<BlackListItemEntity>> res) {
        if (res == null) {
            return;
        }

        if (Status.SUCCESS.equals(res.status)) {
            dialog.dismiss();
            onLoadDataCompleted(res.data);
        } else if (Status.LOADING.equals(res.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(res.status)) {
            dialog.dismiss();
            // The error text takes the place of the list, reusing the same view that shows the
            // empty-list message.
            onLoadDataFailed(res.message);
        }
    }

    public void onLoadDataCompleted(List<BlackListItemEntity> list) {
        // A null list and an empty list are handled the same way: the message view replaces the
        // RecyclerView, and the adapter keeps whatever it held before.
        if (list == null || list.isEmpty()) {
            tv_error.setText("黑名单是空的~");
            tv_error.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        tv_error.setVisibility(View.GONE);

        recyclerView.setVisibility(View.VISIBLE);
        mListAdapter.setData(list);
    }

    public void onLoadDataFailed(String msg) {
        tv_error.setText(msg);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClickBlackListItem(BlackListItemEntity blackItemEntity) {
        UserInfoNewActivity.open(this, blackItemEntity.userId);
    }

    @Override
    public boolean onLongClickBlackItem(View view, BlackListItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //指定下拉列表的显示数据
        builder.setItems(R.array.black_list_item_menu, (dialog, which) -> {
            // The index of the chosen entry is ignored, so picking any menu entry deletes the
            // pressed item.
            viewModel.setDeleteBlackItem(itemEntity);
        });
        builder.show();

        // Returning true marks the long press as handled, so it does not also count as a click.
        return true;
    }
}
