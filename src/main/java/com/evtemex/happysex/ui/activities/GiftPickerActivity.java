/*
 * Shows a grid of gifts to send to the user whose id comes in the launching intent, then sends the
 * chosen gift with a count. onCreate sizes a three-column grid and observes two view-model
 * streams. The gift-list stream fills the adapter or shows an empty or error text, and the send
 * stream closes the screen when a send succeeds. Tapping a gift opens a count prompt, whose
 * positive callback hands the arguments to the view model. One progress dialog is shared by both
 * streams: it is shown while either is loading and dismissed on success or error.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.GiftItemEntity;
import com.evtemex.happysex.ui.adapter.GiftPickerListAdapter;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.GiftNumPromptDialogFragment;
import com.evtemex.happysex.ui.dialog.GiftNumPromptDialogListener;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.GiftItemCallback;
import com.evtemex.happysex.ui.viewmodel.GiftViewModel;
import com.evtemex.happysex.ui.widget.GridSpacingItemDecoration;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.Utils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class GiftPickerActivity extends BaseActivity implements GiftItemCallback, GiftNumPromptDialogListener {

    private static final int COLUMN_SIZE = 3;

    private RecyclerView recyclerView;

    private TextView tv_empty;

    private GiftViewModel giftViewModel;

    private GiftPickerListAdapter mListAdapter;

    private ProgressDialog dialog;

    private String mUserId;

    /**
     * The user id travels under the PARAM1 extra key, which onCreate reads back. The custom open
     * animation pairs with the close animation in finish().
     */
    public static void open(Activity activity, String userId) {
        // 设置activity的动画
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(activity,
                R.anim.image_selection_open_enter, R.anim.image_selection_open_exit);
        Intent intent = new Intent(activity, GiftPickerActivity.class);
        intent.putExtra("com.evtemex.happysex.extra.PARAM1", userId);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_picker);
        setupBackButton();
        setupTitle();
        setMenu1Text(R.string.action_recharge, v -> openRecharge());

        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra("com.evtemex.happysex.extra.PARAM1");
        }

        dialog = new ProgressDialog(this);
        // The progress dialog cannot be dismissed by tapping outside it while loading or sending.
        dialog.setCanceledOnTouchOutside(false);

        tv_empty = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, COLUMN_SIZE);
        recyclerView.setLayoutManager(gridLayoutManager);

        int spacing = getResources().getDimensionPixelSize(R.dimen.gift_item_space_size);
        // The decoration is given the same column count as the layout manager so the gaps line up
        // with the columns.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(COLUMN_SIZE, spacing, false));

        // Each cell is a square whose side is the screen width minus one spacing, divided by
        // three; for example, a width of 1080 px and a spacing of 30 px give 350 px cells.
        int width = (Utils.getScreenWidth(getApplicationContext()) - spacing) / COLUMN_SIZE;
        Size itemSize = new Size(width, width);

        // 将处理用户点击事件的回调callback传递过去
        mListAdapter = new GiftPickerListAdapter(this, itemSize);
        recyclerView.setAdapter(mListAdapter);

        giftViewModel = new ViewModelProvider(this).get(GiftViewModel.class);
        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        giftViewModel.loadGiftList().observe(this, this::onLoadGiftListResourceChanged);
        giftViewModel.sentGift().observe(this, this::onSentGiftResourceChanged);
    }

    @Override
    public void finish() {
        super.finish();
        // Putting the close animation in finish() means it runs on every exit, including the one
        // after a successful send.
        overridePendingTransition(R.anim.image_selection_close_enter, R.anim.image_selection_close_exit);
    }

    private void openRecharge() {
        startActivity(new Intent(this, RechargeActivity.class));
    }

    /**
     * Null resources are ignored. On success with data true, it shows a toast and closes the
     * picker; on success with data false or null, it only shows a failure toast and keeps the
     * picker open.
     */
    public void onSentGiftResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data != null && resource.data) {
                ToastMessage.showText(this, "礼物发送成功");
                finish();
            } else {
                ToastMessage.showText(this, "发送礼物出错");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_sent_gift);
            // The dialog is shared with list loading, so its message is set again each time before
            // it is shown.
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, resource.message);
        }
    }

    /**
     * Handled the same way as the send stream, except that success fills the grid instead of
     * closing the screen.
     */
    public void onLoadGiftListResourceChanged(Resource<List<GiftItemEntity>> resource) {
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
     * Shows the error message in place of the grid.
     */
    public void onLoadFailed(String errorMessage) {
        recyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        tv_empty.setText(errorMessage);
    }

    public void onLoadCompleted(List<GiftItemEntity> data) {
        // Null and empty lists are treated alike: the grid is hidden and a fixed empty text is
        // shown.
        if (data == null || data.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tv_empty.setText(R.string.error_my_favorite_empty);
            tv_empty.setVisibility(View.VISIBLE);
            return;
        }

        recyclerView.setVisibility(View.VISIBLE);
        // Clears any earlier error or empty text before hiding the view.
        tv_empty.setText(null);
        tv_empty.setVisibility(View.GONE);
        mListAdapter.setData(data);
    }

    @Override
    public void onClickGiftItem(int index, GiftItemEntity itemEntity) {
        // Only the gift's id, name and image URL are passed; the chosen count comes back through
        // onGiftNumPromptPositiveClick.
        GiftNumPromptDialogFragment.open(this, itemEntity.giftId, itemEntity.name, itemEntity.imgUrl);
    }

    @Override
    public void onGiftNumPromptPositiveClick(String giftId, String name, String imgUrl, int num) {
        // Blank gift ids and counts of zero or less are dropped without any message. In this
        // class, this is the only place where the send arguments reach the view model.
        if (StringUtils.isNotBlank(giftId) && num > 0) {
            giftViewModel.setSentGiftArgs(mUserId, giftId, name, imgUrl, num);
        }
    }

    /**
     * Cancelling the prompt does nothing, so the picker stays open for another choice.
     */
    @Override
    public void onGiftNumPromptNegativeClick(String giftId, String name, String imgUrl, int num) {

    }
}
