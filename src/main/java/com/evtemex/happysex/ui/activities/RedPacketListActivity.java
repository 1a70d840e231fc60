/*
 * Shows a list of red packet records. onCreate builds a vertical RecyclerView with a divider and
 * an adapter, then observes the list resource from RedPacketViewModel. Each emission goes to
 * onLoadRedPacketListResourceChanged, which shows the progress dialog while loading. On success or
 * error it dismisses the dialog and hands off to onLoadDataCompleted or onLoadDataFailed. Those
 * two switch between the message TextView and the list, so after a result exactly one of them is
 * visible.
 */
package com.evtemex.happysex.ui.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.RedPacketItem;
import com.evtemex.happysex.ui.adapter.RedPacketListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.RedPacketViewModel;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class RedPacketListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private RedPacketListAdapter mListAdapter;
    private TextView tv_error;

    private ProgressDialog dialog;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_red_packet_list);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // A touch outside the dialog won't dismiss it, so the loading indicator stays up until the
        // SUCCESS or ERROR branch below closes it.
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);
        recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // VERTICAL orientation draws horizontal lines between stacked rows, which matches the
        // vertical LinearLayoutManager set above.
        DividerItemDecoration horizontalDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable horizontalDivider = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal);
        // requireNonNull throws right here if the divider drawable can't be resolved, instead of
        // passing null on to setDrawable.
        horizontalDecoration.setDrawable(Objects.requireNonNull(horizontalDivider));
        recyclerView.addItemDecoration(horizontalDecoration);

        mListAdapter = new RedPacketListAdapter();
        recyclerView.setAdapter(mListAdapter);

        // The ViewModel is scoped to this activity, and the observer is bound to its lifecycle, so
        // updates stop once the activity is destroyed.
        new ViewModelProvider(this).get(RedPacketViewModel.class).loadRedPacketList()
                .observe(this, this::onLoadRedPacketListResourceChanged);
    }

    // region 加载红包数据

    public void onLoadRedPacketListResourceChanged(Resource<List<RedPacketItem>> resource) {

        // A null resource is ignored and the current view state stays as it is.
        if (resource == null) return;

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

    public void onLoadDataCompleted(List<RedPacketItem> items) {

        // A null list and an empty list are treated the same: the empty-records message shows and
        // the list hides. setData is skipped in that case, so the adapter keeps whatever rows it
        // held before.
        if (items == null || items.isEmpty()) {
            tv_error.setText("还没有红包记录~");
            tv_error.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        tv_error.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mListAdapter.setData(items);
    }

    public void onLoadDataFailed(String message) {
        // The resource's error message is shown as it is; a null message leaves the view with
        // empty text.
        tv_error.setText(message);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
    // endregion
}
