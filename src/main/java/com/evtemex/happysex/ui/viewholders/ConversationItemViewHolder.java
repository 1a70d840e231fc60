/*
 * Renders one conversation row in a RecyclerView list. bind picks the entity at the holder's
 * current adapter position, setData fills avatar, name, last-message preview, time and unread
 * badge, and bindEvent sends row clicks and long-clicks to the given callback. Every view is
 * written on each bind, even with empty values, so a recycled holder keeps nothing from its
 * previous row.
 */
package com.evtemex.happysex.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.content.ChatMsgHelper;
import com.evtemex.happysex.db.entity.ConversationItemEntity;
import com.evtemex.happysex.ui.viewcallback.ConversationItemCallback;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class ConversationItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_time;
    private TextView tv_content;
    private TextView tvNewCount;

    public ConversationItemViewHolder(View itemView) {
        super(itemView);

        iv_avatar = itemView.findViewById(R.id.iv_img);
        tv_name = itemView.findViewById(R.id.tv_nickname);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_content = itemView.findViewById(R.id.tv_message);
        tvNewCount = itemView.findViewById(R.id.tv_new_count);
    }

    /**
     * The list must be the one the adapter indexes, because the entity is chosen by
     * getAdapterPosition, not by a passed position.
     */
    public void bind(List<ConversationItemEntity> data,
                     @NonNull ConversationItemCallback callback) {
        ConversationItemEntity itemEntity = data.get(getAdapterPosition());
        setData(itemEntity);
        bindEvent(itemEntity, callback);
    }

    private void setData(@NonNull ConversationItemEntity itemEntity) {
        // A null or empty nickname falls back to Utils.toBase64String of userId, so the name slot
        // is never blank.
        tv_name.setText(TextUtils.isEmpty(itemEntity.nickname) ? Utils.toBase64String(itemEntity.userId) : itemEntity.nickname);
        String msgContent = ChatMsgHelper.toDisplay(itemView.getContext(), itemEntity.msgContent);
        tv_content.setText(TextUtils.isEmpty(msgContent) ? "" : msgContent);
        // Counts above 99 collapse to "...", so 150 shows "..." and 7 shows "7". At zero the badge
        // is INVISIBLE, which keeps its layout space so the row does not shift.
        String unreadText = itemEntity.unReadCount > 99 ? "..." : String.valueOf(itemEntity.unReadCount);
        tvNewCount.setText(unreadText);
        tvNewCount.setVisibility(itemEntity.unReadCount > 0 ? View.VISIBLE : View.INVISIBLE);

        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView).load(itemEntity.portrait)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        // The time appears only with a non-blank message and is otherwise cleared, so a reused row
        // never shows an old timestamp.
        if (StringUtils.isNotBlank(itemEntity.msgContent)) {
            String text = Utils.toMessageTimeDisplay(itemEntity.logTime);
            tv_time.setText(text);
        } else {
            tv_time.setText("");
        }
    }

    private void bindEvent(final ConversationItemEntity itemEntity
            , @NonNull ConversationItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickConversationItem(itemEntity));
        itemView.setOnLongClickListener(v -> callback.onLongClickConversationItem(v, itemEntity));
    }

}
