/*
 * Lists the comments on one active item, whose id arrives as an intent extra set by open().
 * onCreate builds the list, registers one observer for the comment list and one for deletions, and
 * only then passes the id to the view model to start the load. List results switch between the
 * message view and the list, and delete results show a toast on failure or error. Tapping a
 * comment opens that commenter's profile, and a long press offers a menu that deletes the comment.
 * One progress dialog is shared by loading and deleting.
 */
package com.evtemex.happysex.ui.activities;

import android.content.Intent;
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
import com.evtemex.happysex.content.ReportHelper;
import com.evtemex.happysex.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.ui.adapter.MyActiveCommentListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.MyActiveCommentItemCallback;
import com.evtemex.happysex.ui.viewmodel.ActiveViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class ActiveCommentListActivity extends BaseActivity implements MyActiveCommentItemCallback {

    private static final String TAG = "ActiveCommentListActivity";

    /**
     * Read from the launch intent; it stays null if the extra is missing and is still passed to
     * the load call.
     */
    private String mActiveId;

    private TextView tv_error;
    private RecyclerView recyclerView;
    private MyActiveCommentListAdapter mListAdapter;

    private ProgressDialog dialog;
    private ActiveViewModel activeViewModel;

    public static void open(BaseActivity activity, String activeId) {
        Intent intent = new Intent(activity, ActiveCommentListActivity.class);
        // This key must match the one read in onCreate, or the id arrives as null.
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", activeId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_comment_list);
        setupBackButton();
        setupTitle();

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        tv_error = findViewById(R.id.tv_message);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.item_divider_horizontal_1);
        // requireNonNull makes a missing divider drawable fail here, in onCreate, rather than
        // later while the list is drawn.
        decoration.setDrawable(Objects.requireNonNull(drawable));
        recyclerView.addItemDecoration(decoration);

        mListAdapter = new MyActiveCommentListAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        Intent intent = getIntent();
        if (intent != null) {
            mActiveId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
        }

        activeViewModel = new ViewModelProvider(this).get(ActiveViewModel.class);
        activeViewModel.loadActiveCommentList().observe(this, this::onLoadActiveCommentListResourceChanged);
        activeViewModel.deleteComment().observe(this, this::onDeleteActiveCommentResourceChanged);

        // The load starts last, after the adapter and both observers are in place.
        activeViewModel.setLoadCommentListArgs(mActiveId);
    }

    public void onLoadActiveCommentListResourceChanged(Resource<List<ActiveCommentItemEntity>> resource) {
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

    public void onLoadDataCompleted(List<ActiveCommentItemEntity> list) {
        // A null or empty list shows the text "无评论~" and hides the list, so an empty result is not
        // shown as a blank screen.
        if (list == null || list.isEmpty()) {
            tv_error.setText("无评论~");
            tv_error.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }

        tv_error.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mListAdapter.setData(list);
    }

    public void onLoadDataFailed(String errorMessage) {
        // The error message takes the list's place in the same message view.
        tv_error.setText(errorMessage);
        tv_error.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    public void onDeleteActiveCommentResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            // A non-null true result shows nothing here; null or false is reported as a failure
            // toast.
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(this, "删除失败");
            }

        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();

        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            // The toast gets the whole resource, and then the error message is also sent to the
            // exception reporter.
            ToastMessage.showText(this, "删除动态评论出错", resource);
            // 上报异常信息
            ReportHelper.reportException(resource.message);
        }
    }

    @Override
    public void onClickCommentItem(ActiveCommentItemEntity itemEntity) {
        UserInfoNewActivity.open(this, itemEntity.userId);
    }

    @Override
    public boolean onLongClickActiveCommentItem(View v, ActiveCommentItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The chosen index is not checked, so any entry in the menu array deletes the pressed
        // comment by its id.
        builder.setItems(R.array.my_active_comment_item_menu, (dialog, which) -> activeViewModel.setDeleteCommentArgs(itemEntity.commentId));
        builder.show();
        // Returns true to report the long press as handled.
        return true;
    }
}
