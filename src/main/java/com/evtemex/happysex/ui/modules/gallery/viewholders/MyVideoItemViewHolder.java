/*
 * Fills one cell of a video grid with a thumbnail, play and like counts and an approval-failure
 * marker, and passes taps and long presses to a callback. bind takes the entity at the holder's
 * current adapter position, fills the views, then installs listeners; both steps run on every bind
 * because a recycled holder still holds the previous entity's state.
 */
package com.evtemex.happysex.ui.modules.gallery.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyVideoItemCallback;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class MyVideoItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_photo;

    private TextView tv_play_count;

    private TextView tv_like_count;

    private ImageView ivAprFail;

    public MyVideoItemViewHolder(View itemView) {
        super(itemView);
        iv_photo = itemView.findViewById(R.id.iv_photo);
        tv_play_count = itemView.findViewById(R.id.tv_play_count);
        tv_like_count = itemView.findViewById(R.id.tv_like_count);
        ivAprFail = itemView.findViewById(R.id.iv_apr_fail);
    }

    public void bind(List<MyVideoItemEntity> data, MyVideoItemCallback callback) {
        int position = getAdapterPosition();
        // The list must be the one the adapter is showing, because the adapter position indexes it
        // directly.
        MyVideoItemEntity item = data.get(position);
        setItemData(item);
        setItemCallback(item, callback);
    }

    public void setItemData(MyVideoItemEntity itemEntity) {
        tv_play_count.setText(String.valueOf(itemEntity.getPlayCount()));
        tv_like_count.setText(String.valueOf(itemEntity.getLikeCount()));
        // The marker shows only when the approval state is the string "400"; any other value sets
        // GONE, so a recycled cell never keeps an old marker.
        ivAprFail.setVisibility(StringUtils.equals("400", itemEntity.getApprovalState()) ? View.VISIBLE : View.GONE);
        Glide.with(itemView).load(itemEntity.getVideoThumbUrl()).into(iv_photo);
    }

    public void setItemCallback(MyVideoItemEntity itemEntity, MyVideoItemCallback callback) {
        // The position is read when the tap happens, not at bind time, so the callback gets the
        // current index even if items moved without a rebind.
        itemView.setOnClickListener(v -> callback.onClickVideoItem(v, getAdapterPosition(), itemEntity));
        itemView.setOnLongClickListener(v -> callback.onLongClickVideoItem(v, itemEntity));
    }
}
