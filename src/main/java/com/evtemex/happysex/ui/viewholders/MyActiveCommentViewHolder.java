/*
 * Binds one comment on the user's own posts into a row: a round avatar with a placeholder, the
 * nickname, a time text built from logTime, and the comment text. A row tap and a long press are
 * forwarded to the callback with the comment entity, and the callback's result decides whether the
 * long press is consumed.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyActiveCommentItemCallback;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

public class MyActiveCommentViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_nickname;
    private ImageView iv_avatar;
    private TextView tv_time;
    private TextView tv_comment;

    public MyActiveCommentViewHolder(View itemView) {
        super(itemView);

        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_avatar);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_comment = itemView.findViewById(R.id.tv_comment);
    }

    public void bind(List<ActiveCommentItemEntity> items, MyActiveCommentItemCallback callback) {
        int adapterPosition = getAdapterPosition();
        // Uses the current adapter position as the index, so that position must be valid when bind
        // is called.
        final ActiveCommentItemEntity itemData = items.get(adapterPosition);
        setItemData(itemData);
        setItemCallback(itemData, callback);
    }

    public void setItemData(ActiveCommentItemEntity itemData) {
        // The circle crop gives a round avatar, and the default avatar drawable fills the view
        // until the image arrives.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView)
                .load(itemData.imgUrl)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
        tv_nickname.setText(itemData.nickname);
        // The raw logTime is turned into display text by Utils.toDynamicItemTimeDisplay rather
        // than by a fixed date pattern.
        tv_time.setText(Utils.toDynamicItemTimeDisplay(itemData.logTime));
        tv_comment.setText(itemData.text);
    }

    public void setItemCallback(ActiveCommentItemEntity itemEntity, MyActiveCommentItemCallback callback) {
        // Both listeners are replaced on each bind so a reused row acts on the comment it
        // currently shows.
        itemView.setOnClickListener(v -> {
            callback.onClickCommentItem(itemEntity);
        });
        itemView.setOnLongClickListener(v -> {
            // Returning the callback's value lets it decide whether the long press is consumed.
            return callback.onLongClickActiveCommentItem(v, itemEntity);
        });
    }
}
