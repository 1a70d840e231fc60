/*
 * Binds one followed contact into a list row: the nickname, plus a circle-cropped avatar with a
 * default placeholder. Taps and long presses on the whole row are forwarded to the callback
 * together with the bound entity.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowingItemEntity;
import com.evtemex.happysex.ui.viewcallback.FollowingItemCallback;

import java.util.List;

public class FollowingItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_nickname;
    private ImageView iv_avatar;

    public FollowingItemViewHolder(View itemView) {
        super(itemView);
        tv_nickname = itemView.findViewById(R.id.tv_nickname);
        iv_avatar = itemView.findViewById(R.id.iv_img);
    }

    public void bind(List<FollowingItemEntity> items, FollowingItemCallback callback) {
        int adapterPosition = getAdapterPosition();
        // Reads the entity at the current adapter position, so the holder must be attached at a
        // valid position when bind runs.
        final FollowingItemEntity itemData = items.get(adapterPosition);
        setItemData(itemData);
        bindEvent(itemData, callback);
    }

    void setItemData(FollowingItemEntity itemData) {
        tv_nickname.setText(itemData.nickname);
        // circleCropTransform turns the loaded image into a round avatar, and the placeholder is
        // shown until the load finishes.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(itemView)
                .load(itemData.headImg)
                .apply(options)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);
    }

    void bindEvent(final FollowingItemEntity itemEntity, FollowingItemCallback callback) {

        // Both listeners are set again on every bind, so a recycled row refers to the entity it
        // shows now.
        itemView.setOnClickListener(v -> {
            callback.onClickContactsItem(itemEntity);
        });

        itemView.setOnLongClickListener(v -> {
            // The callback's boolean return tells the view whether the long press was consumed.
            return callback.onLongClickItem(v, itemEntity);
        });
    }
}
