/*
 * Fills one cell of a grid of the user's own photos with the image and its like and comment
 * counts, and sends taps and long presses to a callback. bind looks up the entity at the holder's
 * adapter position, then setItemData and setItemCallback run in turn, writing views and listeners
 * again on each bind so a recycled cell shows nothing from its last item.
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
import com.evtemex.happysex.ui.viewcallback.MyPhotoItemCallback;

import java.util.List;

public class MyPhotoItemViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_photo;

    private TextView tv_like_count;

    private TextView tv_comment_count;

    public MyPhotoItemViewHolder(View itemView) {
        super(itemView);
        iv_photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        tv_like_count = (TextView) itemView.findViewById(R.id.tv_like_count);
        tv_comment_count = (TextView) itemView.findViewById(R.id.tv_comment_count);
    }

    public void bind(List<MyPhotoItemEntity> data, MyPhotoItemCallback mPhotoItemCallback) {
        int position = getAdapterPosition();
        // getAdapterPosition indexes data directly, so data must match the list the adapter shows.
        MyPhotoItemEntity itemEntity = data.get(position);
        setItemData(itemEntity);
        setItemCallback(itemEntity, mPhotoItemCallback);
    }

    public void setItemData(MyPhotoItemEntity itemData) {
        tv_like_count.setText(String.valueOf(itemData.likeCount));
        tv_comment_count.setText(String.valueOf(itemData.commentCount));
        // The thumbnail is preferred; when thumbUrl is null or "" the full imgUrl is loaded
        // instead, e.g. thumbUrl "" with imgUrl "a.jpg" loads "a.jpg".
        String imgUrl = TextUtils.isEmpty(itemData.thumbUrl) ? itemData.imgUrl : itemData.thumbUrl;
        Glide.with(itemView).load(imgUrl).into(iv_photo);
    }

    public void setItemCallback(MyPhotoItemEntity itemEntity, MyPhotoItemCallback mPhotoItemCallback) {
        // The position is taken at tap time so the callback sees the item's current index after
        // any inserts or removals.
        itemView.setOnClickListener(v -> mPhotoItemCallback.onClickPhotoItem(v, getAdapterPosition(), itemEntity));
        itemView.setOnLongClickListener(v -> mPhotoItemCallback.onLongClickMyPhotoItem(v, itemEntity));

    }
}
