/*
 * Shows photo entities in a grid of equally sized cells, with each image view sized from a Point
 * passed in at construction. setData diffs each incoming list against the current one, pairing
 * rows by photoId. A pair is treated as changed when image URL, thumbnail URL, description, like
 * count, comment count or logTime differs. Because items starts as an empty list, even the first
 * setData goes through the diff.
 */
package com.evtemex.happysex.ui.adapter;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyPhotoItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyPhotoItemCallback;
import com.evtemex.happysex.ui.viewholders.MyPhotoItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyPhotoListAdapter extends RecyclerView.Adapter<MyPhotoItemViewHolder> {
    private final MyPhotoItemCallback callback;
    /**
     * This field is public and can be reassigned from outside; it starts empty, so the adapter
     * reports 0 rows until data arrives.
     */
    public List<MyPhotoItemEntity> items = new ArrayList<>();
    /**
     * Cell size in pixels: x is the width and y is the height applied to each image view.
     */
    private final Point itemSize;

    public MyPhotoListAdapter(MyPhotoItemCallback callback, Point itemSize) {
        this.callback = callback;
        this.itemSize = itemSize;
    }

    /**
     * With the initial empty list, a first call with N rows diffs 0 old rows against N and
     * dispatches N inserts; data must be non-null.
     */
    public void setData(final List<MyPhotoItemEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return items.size();
                }

                @Override
                public int getNewListSize() {
                    return data.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    MyPhotoItemEntity oldEntity = items.get(oldItemPosition);
                    MyPhotoItemEntity newEntity = data.get(newItemPosition);
                    return TextUtils.equals(oldEntity.photoId, newEntity.photoId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    MyPhotoItemEntity oldEntity = items.get(oldItemPosition);
                    MyPhotoItemEntity newEntity = data.get(newItemPosition);
                    // Example: a photo whose like count rises from 5 to 6 keeps its photoId, so it
                    // is reported as a change rather than a removal plus an insert.
                    return TextUtils.equals(oldEntity.imgUrl, newEntity.imgUrl)
                            && TextUtils.equals(oldEntity.thumbUrl, newEntity.thumbUrl)
                            && TextUtils.equals(oldEntity.description, newEntity.description)
                            && oldEntity.likeCount == newEntity.likeCount
                            && oldEntity.commentCount == newEntity.commentCount
                            && oldEntity.logTime == newEntity.logTime;
                }
            });

            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyPhotoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_photo_grid, parent, false);
        ImageView iv = v.findViewById(R.id.iv_photo);
        // The cast assumes the image view sits directly inside a FrameLayout in
        // item_my_photo_grid; any other parent type throws ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv.getLayoutParams();
        // The size is fixed once at creation, so recycled holders keep it on every later bind.
        layoutParams.width = itemSize.x;
        layoutParams.height = itemSize.y;
        iv.setLayoutParams(layoutParams);
        return new MyPhotoItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyPhotoItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // This reads the field without a null check, so items must stay non-null.
        return items.size();
    }
}
