/*
 * Shows the user's gift list, which it loads once through GiftViewModel when the activity is
 * created. A blocking progress dialog covers the load. When the load finishes, the screen shows
 * either the RecyclerView or the message TextView, never both. No refresh path exists, so the list
 * changes only when the observed LiveData emits again.
 */
package com.evtemex.happysex.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyGiftItemEntity;
import com.evtemex.happysex.ui.adapter.MyGiftListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.MyGiftItemCallback;
import com.evtemex.happysex.ui.viewmodel.GiftViewModel;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class MyGiftListActivity extends BaseActivity implements MyGiftItemCallback {
    private TextView tv_error;
    private RecyclerView recyclerView;
    private ProgressDialog dialog;

    private MyGiftListAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift_list);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // Outside touches cannot close the dialog, so it stays until the load reports SUCCESS or
        // ERROR.
        dialog.setCanceledOnTouchOutside(false);
        tv_error = findViewById(R.id.tv_message);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mDividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(mDividerItemDecoration);

        mListAdapter = new MyGiftListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        // The view model is held only in a local variable; the observer below, tied to this
        // activity's lifecycle, keeps the subscription.
        GiftViewModel viewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        viewModel.loadMyGiftList()
                .observe(this, this::onLoadMyGiftListResourceChanged);
    }

    /**
     * LOADING shows the dialog with a loading message. SUCCESS and ERROR both dismiss it before
     * updating the views. A null resource is ignored.
     */
    public void onLoadMyGiftListResourceChanged(Resource<List<MyGiftItemEntity>> resource) {
        if (resource == null) {
            return;
        }
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            onLoadCompleted(resource.data);

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            onLoadFailed(resource.message);
        }
    }

    /**
     * The error text is shown exactly as received, with no prefix, and the list is hidden.
     */
    public void onLoadFailed(String errorMessage) {
        recyclerView.setVisibility(View.GONE);
        tv_error.setVisibility(View.VISIBLE);
        tv_error.setText(errorMessage);
    }

    public void onLoadCompleted(List<MyGiftItemEntity> data) {
        // A null list is treated like an empty one: the list is hidden and the empty-list string
        // resource is shown.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_error.setText(R.string.error_my_gift_list_empty);
            tv_error.setVisibility(View.VISIBLE);

        } else {
            recyclerView.setVisibility(View.VISIBLE);
            // Clearing the text as well as hiding the view means no earlier error or empty message
            // stays behind in it.
            tv_error.setText(null);
            tv_error.setVisibility(View.GONE);
            mListAdapter.setData(data);
        }
    }

    @Override
    public void onClickMyGiftItem(MyGiftItemEntity itemEntity) {

    }
}
