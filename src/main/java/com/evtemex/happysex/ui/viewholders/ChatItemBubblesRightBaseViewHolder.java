/*
 * Binds the parts that every outgoing (right-side) bubble shares: the user's own avatar,
 * send-status indicators, click handlers and an optional time stamp. Subclasses call setup first
 * and then fill their own content views. Every click is routed to the ChatCallback together with
 * the bound entity. Each visibility is set on both branches, so a recycled holder does not keep
 * the previous message's state.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;

import org.apache.android.commons.lang3.StringUtils;

public class ChatItemBubblesRightBaseViewHolder extends BaseChatItemViewHolder {
    /**
     * These fields are package-private so that subclasses in this package can reach them, e.g. the
     * red packet holder sets v_content_view's activated state.
     */
    ImageView iv_avatar;
    ProgressBar progressBar;
    View iv_failed;
    View v_content_view;
    TextView tv_time;

    public ChatItemBubblesRightBaseViewHolder(View itemView) {
        super(itemView);
        iv_avatar = itemView.findViewById(R.id.iv_img);
        progressBar = itemView.findViewById(R.id.progressBar);
        v_content_view = itemView.findViewById(R.id.rl_content);
        tv_time = itemView.findViewById(R.id.tv_time);
        iv_failed = itemView.findViewById(R.id.iv_failed);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback callback) {
        // circleCropTransform crops the avatar into a circle; the default avatar drawable is shown
        // while the image loads.
        RequestOptions requestOptions = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(callback.getMyAvatar()).apply(requestOptions).placeholder(R.drawable.ic_user_avatar_default).into(iv_avatar);
        iv_avatar.setOnClickListener(v -> callback.onClickMyAvatar(itemEntity));
        // status 3: send failed
        iv_failed.setVisibility(3 == itemEntity.status ? View.VISIBLE : View.GONE);
        iv_failed.setOnClickListener(v -> callback.onClickFailedReSend(itemEntity));
        v_content_view.setOnClickListener(v -> callback.onClickChatItem(v, itemEntity));
        v_content_view.setOnLongClickListener(v -> callback.onLongClickChatItem(v, itemEntity));
        // status 1: sending
        progressBar.setVisibility(1 == itemEntity.status ? View.VISIBLE : View.GONE);
        // The time line is shown only when showTime is 1 and the formatted time string is not
        // blank; any other showTime value hides it.
        if (itemEntity.showTime == 1) {
            String timeStr = ChatMsgHelper.toChatMsgTimeString(itemEntity.logTime);
            if (StringUtils.isNotBlank(timeStr)) {
                tv_time.setText(timeStr);
                tv_time.setVisibility(View.VISIBLE);
            } else {
                tv_time.setVisibility(View.GONE);
            }
        } else {
            tv_time.setVisibility(View.GONE);
        }
    }
}
