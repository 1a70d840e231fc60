/*
 * Shows one received-gift record: the sender's circle-cropped avatar and nickname, the gift's
 * name, image and count, and the time it was logged. bind picks the entity at the holder's adapter
 * position, setItemData writes every view, and bindEvent replaces the click listener so that a
 * recycled holder reports only the entity it now shows.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyGiftItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyGiftItemCallback;
import com.evtemex.happysex.utils.Utils;

import java.util.List;

public class MyGiftItemViewHolder extends RecyclerView.ViewHolder {
    private TextView tv_nickname;
    private ImageView iv_avatar;
    private TextView tvGiftName;
    private ImageView ivGiftImg;
    private TextView tvGiftCount;
    private TextView tvTime;

    public MyGiftItemViewHolder(View itemView) {
        super(itemView);
        tv_nickname = (TextView) itemView.findViewById(R.id.tv_nickname);
        iv_avatar = (ImageView) itemView.findViewById(R.id.iv_img);
        tvGiftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
        ivGiftImg = (ImageView) itemView.findViewById(R.id.iv_gift_img);
        tvGiftCount = (TextView) itemView.findViewById(R.id.tv_gift_count);
        tvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    public void bind(List<MyGiftItemEntity> items, MyGiftItemCallback clickCallback) {
        int position = getAdapterPosition();
        // Index comes from getAdapterPosition, so items must be the same list the adapter counts.
        MyGiftItemEntity item = items.get(position);

        setItemData(item);
        bindEvent(item, clickCallback);
    }

    void setItemData(MyGiftItemEntity itemEntity) {
        tv_nickname.setText(itemEntity.nickname);

        RequestOptions opts = RequestOptions.circleCropTransform();
        // The placeholder stays in the view until the avatar loads or if it fails, and a new
        // request into the same view supersedes the previous cell's load.
        Glide.with(itemView)
                .load(itemEntity.avatar)
                .apply(opts)
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(iv_avatar);

        Glide.with(itemView)
                .load(itemEntity.imgUrl)
                .placeholder(R.drawable.gift_place_holder)
                .into(ivGiftImg);

        tvGiftName.setText(itemEntity.name);
        // The count is passed as the format argument of a string resource rather than joined into
        // text, so the resource decides the wording around the number.
        String countFmt = itemView.getResources().getString(R.string.my_gift_item_count_format, itemEntity.count);

        tvGiftCount.setText(countFmt);
        // logTime is turned into display text by the shared helper that the photo comment rows
        // also use for their times.
        tvTime.setText(Utils.toDynamicItemTimeDisplay(itemEntity.logTime));
    }

    private void bindEvent(MyGiftItemEntity itemEntity, MyGiftItemCallback callback) {
        // Only a plain click is handled here; this holder registers no long-press listener.
        itemView.setOnClickListener(v -> callback.onClickMyGiftItem(itemEntity));
    }
}
