/*
 * Shows a grid of the user's photo entities, with each image sized to a fixed width and height
 * given at construction. setData replaces the list. It diffs the old list against the new one by
 * photoId and content fields, swaps in the new list, then dispatches insert, remove, move and
 * change events, so RecyclerView redraws only what changed. Each holder receives the whole list
 * and the callback on every bind. Because items starts as an empty list, the first setData also
 * goes through the diff and reports every new entry as inserted.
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
import com.evtemex.happysex.ui.viewcallback.MyPrivatePhotoItemCallback;
import com.evtemex.happysex.ui.viewholders.MyPrivatePhotoItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyPrivatePhotoListAdapter extends RecyclerView.Adapter<MyPrivatePhotoItemViewHolder> {
    /**
     * Starts non-null so getItemCount works before any setData; the field is public, and
     * getItemCount does no null check.
     */
    public List<MyPhotoItemEntity> items = new ArrayList<>();
    private final MyPrivatePhotoItemCallback callback;
    private final Point itemSize;

    public MyPrivatePhotoListAdapter(MyPrivatePhotoItemCallback callback, Point itemSize) {
        this.callback = callback;
        this.itemSize = itemSize;
    }

    /**
     * data must not be null, since its size is read in either branch. The adapter keeps this same
     * list object, so later edits to it by the caller are not announced to RecyclerView.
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
                    // Same photoId means same row, and two null ids also count as equal. For
                    // example, old [A, B] and new [B, C] give A removed, C inserted and B kept.
                    MyPhotoItemEntity old = items.get(oldItemPosition);
                    MyPhotoItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(old.photoId, newItem.photoId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Called only for rows with the same photoId. Any difference here, such as a
                    // new likeCount, becomes a change event that rebinds that row.
                    MyPhotoItemEntity old = items.get(oldItemPosition);
                    MyPhotoItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(old.imgUrl, newItem.imgUrl)
                            && TextUtils.equals(old.thumbUrl, newItem.thumbUrl)
                            && TextUtils.equals(old.description, newItem.description)
                            && old.likeCount == newItem.likeCount
                            && old.commentCount == newItem.commentCount
                            && old.logTime == newItem.logTime;
                }
            });
            // Must come after calculateDiff, whose callback reads items as the old list, and
            // before dispatch, so RecyclerView then sees the new size.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyPrivatePhotoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_photo_grid, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_photo);
        // The cast requires iv_photo to sit directly in a FrameLayout in item_my_photo_grid, or a
        // ClassCastException follows. The size is set once per holder and recycled holders keep
        // it, so a later change to the shared itemSize Point affects only holders created
        // afterwards.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = itemSize.x;
        layoutParams.height = itemSize.y;
        imageView.setLayoutParams(layoutParams);
        return new MyPrivatePhotoItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPrivatePhotoItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
