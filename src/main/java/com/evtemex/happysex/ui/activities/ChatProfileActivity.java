/*
 * Shows a chat partner's nickname and round avatar from three intent extras written by open, with
 * actions to clear the chat history, file a report, or open the partner's profile. Clearing goes
 * through ChatViewModel: confirming the dialog passes userId to setClearChatItemsArgs, and the
 * clearChat stream observed in onCreate drives the progress dialog and a Snackbar anchored on
 * main_content. The background-upload handler follows the same loading, success and error pattern
 * with toasts instead. The partner's id, nickname and avatar fields are filled once in onCreate
 * and read later by the click handlers.
 */
package com.evtemex.happysex.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.ChatAttrItem;
import com.evtemex.happysex.ui.base.BaseActivity;
import com.evtemex.happysex.ui.dialog.ProgressDialog;
import com.evtemex.happysex.ui.viewmodel.ChatViewModel;
import com.evtemex.happysex.utils.ToastMessage;
import com.evtemex.happysex.vo.Resource;
import com.evtemex.happysex.vo.Status;
import com.google.android.material.snackbar.Snackbar;

import org.apache.android.commons.lang3.StringUtils;

public class ChatProfileActivity extends BaseActivity {
    /**
     * These keys must match between open and onCreate: PARAM1 carries the user id, PARAM2 the
     * nickname and PARAM3 the avatar URL.
     */
    private static final String EXTRA_PARAM1 = "com.evtemex.happysex.extra.PARAM1";
    private static final String EXTRA_PARAM2 = "com.evtemex.happysex.extra.PARAM2";
    private static final String EXTRA_PARAM3 = "com.evtemex.happysex.extra.PARAM3";

    private ChatViewModel viewModel;

    private View mainContent;

    private String userId;
    private String nickname;
    private String avatar;

    private ProgressDialog dialog;

    private ImageView iv_avatar;
    private TextView tv_nickname;

    /**
     * Any argument may be null or blank; updateView and the click handlers check the values before
     * using them.
     */
    public static void open(final Activity activity, String userId, String nickname, String avatar) {
        Intent intent = new Intent(activity, ChatProfileActivity.class);

        intent.putExtra(EXTRA_PARAM1, userId);
        intent.putExtra(EXTRA_PARAM2, nickname);
        intent.putExtra(EXTRA_PARAM3, avatar);

        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_profile);
        setupBackButton();
        setupTitle();

        mainContent = findViewById(R.id.main_content);

        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        iv_avatar = findViewById(R.id.iv_img);
        tv_nickname = findViewById(R.id.tv_nickname);

        // The listeners are attached before the extras are read, which works because each handler
        // reads the fields only when it is clicked.
        findViewById(R.id.item_clean_history).setOnClickListener(this::onClickClearChatHistoryItem);
        findViewById(R.id.item_report).setOnClickListener(this::onClickComplaintsItem);
        findViewById(R.id.iv_img).setOnClickListener(this::onClickUserAvatar);

        Intent intent = getIntent();
        // Without an intent the three fields stay null, so updateView keeps the layout's default
        // text and image and the avatar and report taps do nothing.
        if (intent != null) {
            userId = intent.getStringExtra(EXTRA_PARAM1);
            nickname = intent.getStringExtra(EXTRA_PARAM2);
            avatar = intent.getStringExtra(EXTRA_PARAM3);
        }

        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        viewModel.clearChat().observe(this, this::onClearChatResourceChanged);

        // This runs after the extras are read because it draws from nickname and avatar.
        updateView();
    }



    public void onClearChatResourceChanged(Resource<Boolean> res) {
        if (res == null) {
            return;
        }

        if (Status.SUCCESS.equals(res.status)) {
            dialog.dismiss();
            // Only a Boolean true counts as cleared; null or false data on SUCCESS shows the
            // failure Snackbar.
            if (res.data != null && res.data) {
                Snackbar.make(mainContent, "聊天记录已清空", Snackbar.LENGTH_SHORT).show();
            } else {
                Snackbar.make(mainContent, "清除聊天记录失败", Snackbar.LENGTH_SHORT).show();
            }
        } else if (Status.LOADING.equals(res.status)) {
            dialog.setMessage(R.string.progress_message_delete);
            dialog.show();
        } else if (Status.ERROR.equals(res.status)) {
            dialog.dismiss();
            Snackbar.make(mainContent, "删除出错 - " + res.message, Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Success with non-null data counts as done, and success with null data is reported as a
     * failure.
     */
    public void onUploadChatBackgroundChanged(Resource<ChatAttrItem> res) {
        if (res == null) {
            return;
        }

        if (Status.SUCCESS.equals(res.status)) {
            dialog.dismiss();
            if (res.data != null) {
                ToastMessage.showText(this, "设置完成");
            } else {
                ToastMessage.showText(this, "设置失败");
            }
        } else if (Status.LOADING.equals(res.status)) {
            dialog.setMessage(R.string.progress_message_uploading_setting);
            dialog.show();
        } else if (Status.ERROR.equals(res.status)) {
            dialog.dismiss();
            ToastMessage.showText(this, "设置聊天背景出错", res);
        }
    }


    private void updateView() {
        // A blank nickname leaves whatever text the layout provides.
        if (StringUtils.isNotBlank(nickname)) {
            tv_nickname.setText(nickname);
        }

        if (StringUtils.isNotBlank(avatar)) {
            // circleCropTransform makes the avatar round; the default avatar drawable shows while
            // the image loads.
            RequestOptions options = RequestOptions.circleCropTransform();
            Glide.with(this)
                    .load(avatar)
                    .apply(options)
                    .placeholder(R.drawable.ic_user_avatar_default)
                    .into(iv_avatar);
        }
    }

    public void onClickUserAvatar(View view) {
        // With a blank id the tap is ignored, because there is no profile to open.
        if (StringUtils.isNotBlank(userId)) {
            UserInfoNewActivity.open(this, userId);
        }
    }

    public void onClickClearChatHistoryItem(View view) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("确定要清空聊天记录？");
        normalDialog.setPositiveButton(
                R.string.dialog_fire,
                (dialog, which) -> viewModel.setClearChatItemsArgs(userId));
        // The empty handler makes Cancel just close the dialog without clearing anything.
        normalDialog.setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {});
        normalDialog.show();
    }

    public void onClickComplaintsItem(View view) {
        // Both values are required because ReportActivity.open takes both. TextUtils.isEmpty lets
        // whitespace through, so a nickname of " " passes here even though updateView would not
        // display it.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(nickname)) {
            ReportActivity.open(this, userId, nickname);
        }
    }
}
