/*
 * Shows the user's conversations from ChatViewModel, switching between the list and an empty-state
 * text, and forwards the unread-message count to the host through MainCallback. A long press opens
 * a menu that deletes the conversation. The delete resource's states drive a shared progress
 * dialog and failure toasts. A notification banner appears when notifications are disabled, and
 * its buttons open the system setting or just hide the banner. The host activity must implement
 * MainCallback, because onAttach throws otherwise.
 */
package com.evtemex.happysex.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ConversationItemEntity;
import com.evtemex.happysex.ui.activities.ChatActivity;
import com.evtemex.happysex.ui.adapter.ConversationsAdapter;
import com.evtemex.happysex.ui.base.BaseFragment;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewcallback.ConversationItemCallback;
import com.evtemex.happysex.ui.viewcallback.MainCallback;
import com.evtemex.happysex.ui.viewmodel.ChatViewModel;
import com.evtemex.happysex.utils.NotificationUtils;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.utils.ViewUtils;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;

import java.util.List;
import java.util.Objects;

public class MainTabConversationsFragment extends BaseFragment implements ConversationItemCallback {

    private RecyclerView recyclerView;
    private TextView tv_empty;
    /**
     * A single progress dialog is reused for every delete. Outside touches cannot cancel it, so it
     * stays up until a SUCCESS or ERROR state dismisses it.
     */
    private ProgressDialog dialog;
    private ChatViewModel chatViewModel;
    private ConversationsAdapter mListAdapter;
    private View dialogNotifySetting;

    /**
     * Non-null only between onAttach and onDetach. The unread-count handler checks it before use.
     */
    private MainCallback callback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof MainCallback) {
            callback = (MainCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement MainCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab_conversations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_empty = view.findViewById(R.id.tv_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.item_divider_online);
        Objects.requireNonNull(drawable);
        dividerItemDecoration.setDrawable(drawable);
        recyclerView.addItemDecoration(dividerItemDecoration);

        mListAdapter = new ConversationsAdapter(this);
        recyclerView.setAdapter(mListAdapter);

        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);

        dialogNotifySetting = view.findViewById(R.id.dialog_notify_setting);
        // The banner root's handler does nothing, but registering a listener makes the view
        // clickable, so taps on the banner are consumed by it.
        view.findViewById(R.id.dialog_notify_setting).setOnClickListener(v -> onClickNotifySettingDialogView());
        view.findViewById(R.id.dialog_notify_setting_open).setOnClickListener(v -> onClickNotifySettingOpenBtn());
        view.findViewById(R.id.dialog_notify_setting_close).setOnClickListener(v -> onClickNotifySettingDialogCloseBtn());

        // The banner is only ever made visible here, at view creation. Once hidden by either
        // button, it stays hidden until the view is recreated.
        if (!NotificationUtils.isNotificationEnable(requireContext())) {
            dialogNotifySetting.setVisibility(View.VISIBLE);
        }

        chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);

        chatViewModel.loadConversationItems().observe(this.getViewLifecycleOwner(), this::onConversationItemsChanged);
        chatViewModel.loadMsgUnReadCount().observe(this.getViewLifecycleOwner(), this::onMsgUnReadCountChanged);
        chatViewModel.deleteConversationItem().observe(this.getViewLifecycleOwner(), this::onDeleteConversationItemResourceChanged);
    }

    /**
     * LOADING shows the dialog with the delete message. SUCCESS dismisses it and still toasts
     * "delete failed" when the data is null or false. ERROR dismisses it and toasts a delete
     * error.
     */
    private void onDeleteConversationItemResourceChanged(Resource<Boolean> resource) {
        if (resource == null) {
            return;
        }

        if (Status.SUCCESS.equals(resource.status)) {
            dialog.dismiss();
            if (resource.data == null || !resource.data) {
                ToastMessage.showText(getActivity(), "删除失败");
            }
        } else if (Status.LOADING.equals(resource.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(resource.status)) {
            dialog.dismiss();
            ToastMessage.showText(getActivity(), "删除出错");
        }
    }

    /**
     * A null count is forwarded as 0. Updates arriving while detached are dropped.
     */
    private void onMsgUnReadCountChanged(Integer integer) {
        if (callback != null) {
            callback.onConversationsStatusChanged(integer == null ? 0 : integer);
        }
    }

    /**
     * Null or empty shows the empty view without updating the adapter, so the adapter keeps its
     * previous rows while they are hidden.
     */
    private void onConversationItemsChanged(List<ConversationItemEntity> list) {
        if (list == null || list.isEmpty()) {
            ViewUtils.showErrorView(tv_empty, recyclerView);
        } else {
            ViewUtils.showContentView(tv_empty, recyclerView);
            mListAdapter.setData(list);
        }
    }

    @Override
    public void onClickConversationItem(ConversationItemEntity itemEntity) {
        String toUserId = itemEntity.userId;
        String toUserName = itemEntity.nickname;
        String toUserPortrait = itemEntity.portrait;

        // Passes the peer's id, nickname and portrait from the list item so the chat screen can
        // start with them.
        ChatActivity.open(getActivity(), toUserId, toUserName, toUserPortrait);
    }

    @Override
    public boolean onLongClickConversationItem(View view, ConversationItemEntity itemEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        // The chosen index is not checked, so every entry in the menu leads to deleting this
        // conversation. The deletion result arrives through
        // onDeleteConversationItemResourceChanged.
        builder.setItems(R.array.message_item_menu, (dialog1, which) -> chatViewModel.setDeleteConversationItemArgs(itemEntity));
        builder.show();
        // Returning true marks the long press as handled, so no normal click fires after it.
        return true;
    }

    private void onClickNotifySettingDialogCloseBtn() {
        dialogNotifySetting.setVisibility(View.GONE);
    }

    private void onClickNotifySettingOpenBtn() {
        // The banner is hidden right after the settings screen opens, whether or not the user
        // actually enables notifications there.
        NotificationUtils.openNotificationSetting(requireContext());

        dialogNotifySetting.setVisibility(View.GONE);
    }

    private void onClickNotifySettingDialogView() {
    }
}
