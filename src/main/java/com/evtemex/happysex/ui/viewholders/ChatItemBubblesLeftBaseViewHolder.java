/*
 * Fills the parts shared by every left-side chat bubble: avatar, tap targets, a progress indicator
 * and an optional timestamp. Content-specific views are left to subclasses, which call this setup
 * first. The avatar comes from chatCallback.getUserAvatar() rather than from the entity, so it
 * depends only on what the callback returns, not on the message.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ChatItemEntity;
import com.evtemex.happysex.ui.viewcallback.ChatCallback;

import org.apache.android.commons.lang3.StringUtils;

public class ChatItemBubblesLeftBaseViewHolder extends BaseChatItemViewHolder {
    /**
     * These fields are package-private so subclasses in this package can reuse them; the
     * red-packet holder, for example, uses the content view.
     */
    ImageView iv_avatar;
    ProgressBar progressBar;
    View v_content_view;
    TextView tv_time;

    public ChatItemBubblesLeftBaseViewHolder(@NonNull View itemView) {
        super(itemView);
        iv_avatar = itemView.findViewById(R.id.iv_img);
        progressBar = itemView.findViewById(R.id.progressBar);
        v_content_view = itemView.findViewById(R.id.rl_content);
        tv_time = itemView.findViewById(R.id.tv_time);
    }

    @Override
    public void setup(ChatItemEntity itemEntity, ChatCallback chatCallback) {
        // image avatar
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView)
                .load(chatCallback.getUserAvatar())
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        iv_avatar.setOnClickListener(v -> {
            chatCallback.onClickUserAvatar(itemEntity);
        });

        // click event
        v_content_view.setOnClickListener(v -> {
            chatCallback.onClickChatItem(v, itemEntity);
        });

        // long click event
        v_content_view.setOnLongClickListener(v -> chatCallback.onLongClickChatItem(v, itemEntity));

        // progress state
        progressBar.setVisibility(1 == itemEntity.status ? View.VISIBLE : View.GONE);

        // show time
        if (1 == itemEntity.showTime) {
            String time = ChatMsgHelper.toChatMsgTimeString(itemEntity.logTime);
            if (StringUtils.isNotBlank(time)) {
                tv_time.setText(time);
                tv_time.setVisibility(View.VISIBLE);
            } else {
                tv_time.setVisibility(View.GONE);
            }
        } else {
            tv_time.setVisibility(View.GONE);
        }
    }
}
