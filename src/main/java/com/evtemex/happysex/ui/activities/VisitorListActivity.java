/*
 * Loads the visitor records through VisitorsViewModel and lists them in a vertical RecyclerView
 * with dividers, or shows a message in place of the list when there are none or loading fails. The
 * progress dialog follows the resource status, and tapping a row opens that visitor's profile.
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
import com.evtemex.happysex.db.entity.VisitorItemEntity;
import com.evtemex.happysex.ui.adapter.VisitorsAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.VisitorItemCallback;
import com.evtemex.happysex.ui.viewmodel.VisitorsViewModel;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class VisitorListActivity extends BaseActivity implements VisitorItemCallback {
    private ProgressDialog dialog;
    private TextView tv_error;
    private RecyclerView recyclerView;
    private VisitorsAdapter mListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_list);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = (TextView)findViewById(R.id.tv_message);
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecorator = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        // requireNonNull makes a missing divider drawable fail here at creation, not later inside
        // the decoration.
        itemDecorator.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(getApplicationContext(),
                R.drawable.item_divider_horizontal)));
        recyclerView.addItemDecoration(itemDecorator);
        mListAdapter = new VisitorsAdapter(this);
        recyclerView.setAdapter(mListAdapter);


        VisitorsViewModel viewModel = new ViewModelProvider(this).get(VisitorsViewModel.class);
        // The observer is bound to this activity's lifecycle, and every status it emits goes to
        // onLoadVisitorItemsResourceChanged.
        viewModel.loadVisitorItems().observe(this, this::onLoadVisitorItemsResourceChanged);
    }

    /**
     *
     * @param resource :: loadVisitorItems()
     */
    public void onLoadVisitorItemsResourceChanged(Resource<List<VisitorItemEntity>> resource) {
        if (resource == null) {
            return;
        }

        // SUCCESS and ERROR both close the dialog before switching between the list and the
        // message view.
        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            this.onLoadDataCompleted(resource.data);
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_loading);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            this.onLoadDataFailed(resource.message);
        }
    }


    /**
     * loadVisitorItems() onSuccess.
     * 加载访问记录数据完成
     * @param data
     */
    public void onLoadDataCompleted(List<VisitorItemEntity> data) {
        // A null list and an empty list are handled alike: the list is hidden and the fixed
        // no-records text takes its place.
        if (data == null || data.isEmpty()) {
            tv_error.setText("无访问记录");
            tv_error.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // Hiding the message and showing the list clears any earlier empty or error state
            // before the new data is set.
            tv_error.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mListAdapter.setData(data);
        }
    }


    /**
     * loadVisitorItems() onFailed
     * @param message
     */
    public void onLoadDataFailed(String message) {
        // The server message is shown as it is; a null message leaves the text view empty while
        // the list stays hidden.
        tv_error.setText(message);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClickVisitorItem(VisitorItemEntity itemEntity) {
        UserInfoNewActivity.open(this, itemEntity.userId);
    }
}
