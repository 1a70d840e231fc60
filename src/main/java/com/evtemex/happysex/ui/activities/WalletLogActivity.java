/*
 * Shows the wallet log as a scrolling list driven by a view-model resource. onCreate builds the
 * progress dialog, the message text view and the list with its divider and adapter before it
 * subscribes to the view model, because every callback touches those fields. Each resource update
 * goes through onLoadWalletLogListResourceChanged, which shows or dismisses the dialog and then
 * routes to either the list or the message view. A single text view serves both the empty state
 * and the error state.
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
import com.evtemex.happysex.dto.WalletLogItem;
import com.evtemex.happysex.ui.adapter.WalletLogItemAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.WalletLogItemCallback;
import com.evtemex.happysex.ui.viewmodel.WalletViewModel;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class WalletLogActivity extends BaseActivity implements WalletLogItemCallback {

    private ProgressDialog dialog;
    private TextView tv_error;
    private RecyclerView recyclerView;
    private WalletLogItemAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_log);

        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        // Touching outside the dialog does not cancel it, so it stays up until a SUCCESS or ERROR
        // resource dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final DividerItemDecoration itemDecoration
                = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal);
        // requireNonNull fails at once in onCreate if the divider drawable can't be resolved,
        // instead of handing null to the decoration.
        itemDecoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(itemDecoration);
        mListAdapter = new WalletLogItemAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        WalletViewModel viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
        // Subscribes only after all views exist, and each emitted resource is passed to the
        // handler below.
        viewModel.loadWalletLogList().observe(this, this::onLoadWalletLogListResourceChanged);
    }

    public void onLoadWalletLogListResourceChanged(Resource<List<WalletLogItem>> listResource) {
        // A null resource is ignored, and so is any status other than the three checked, which
        // leaves the screen unchanged.
        if (listResource == null) return;
        if (Status.SUCCESS.equals(listResource.status)) {
            dialog.dismiss();
            onLoadDataCompleted(listResource.data);
        } else if (Status.LOADING.equals(listResource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(listResource.status)) {
            dialog.dismiss();
            onLoadDataFailed(listResource.message);
        }
    }

    public void onLoadDataCompleted(List<WalletLogItem> items) {
        // Null and empty lists both show the fixed placeholder text and hide the list. Only a
        // non-empty list reaches the adapter. Its first setData inserts every row, and later calls
        // diff against the previous list.
        if (items == null || items.isEmpty()) {
            tv_error.setText("无记录");
            tv_error.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mListAdapter.setData(items);
        }
    }

    public void onLoadDataFailed(String message) {
        // The error message replaces whatever the shared text view held, and the list is hidden
        // even if data was loaded earlier.
        tv_error.setText(message);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClickVisitorItem(WalletLogItem item) {

    }

}
