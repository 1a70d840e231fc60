/*
 * Fills one cell of a grid of private photos with the image and its like and comment counts, and
 * passes taps and long presses to a private-photo callback. It takes the same photo entity as the
 * public photo cell and fills it the same way; only the callback type differs. bind picks the
 * entity by adapter position, then fills views and listeners on each bind.
 */
package com.evtemex.happysex.ui.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyPhotoItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyPrivatePhotoItemCallback;

import java.util.List;

public class MyPrivatePhotoItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_photo;

    private TextView tv_like_count;

    private TextView tv_comment_count;

    public MyPrivatePhotoItemViewHolder(View itemView) {
        super(itemView);
        iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        tv_like_count = (TextView) itemView.findViewById(R.id.tv_like_count);
        tv_comment_count = (TextView) itemView.findViewById(R.id.tv_comment_count);
    }

    public void bind(List<MyPhotoItemEntity> data, MyPrivatePhotoItemCallback itemCallback) {
        int position = getAdapterPosition();
        // The position indexes data as is, so data must be the list the adapter is drawing.
        MyPhotoItemEntity item = data.get(position);
        setItemData(item);
        setItemCallback(item, itemCallback);
    }

    public void setItemData(MyPhotoItemEntity itemData) {
        tv_like_count.setText(String.valueOf(itemData.likeCount));
        tv_comment_count.setText(String.valueOf(itemData.commentCount));
        // An empty or null thumbUrl falls back to imgUrl, e.g. thumbUrl null with imgUrl "b.jpg"
        // loads "b.jpg"; otherwise the thumbnail is loaded.
        String imgUrl = TextUtils.isEmpty(itemData.thumbUrl) ? itemData.imgUrl : itemData.thumbUrl;
        Glide.with(itemView).load(imgUrl).into(iv_photo);
    }

    public void setItemCallback(MyPhotoItemEntity itemEntity, MyPrivatePhotoItemCallback itemCallback) {
        // Reading the position inside the listener gives the index at tap time, not the one from
        // the last bind.
        itemView.setOnClickListener(v -> itemCallback.onClickPhotoItem(v, getAdapterPosition(), itemEntity));
        itemView.setOnLongClickListener(v -> itemCallback.onLongClickMyPhotoItem(v, itemEntity));

    }
}
