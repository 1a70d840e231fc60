/*
 * Shows a grid of pickable videos in a RecyclerView, and the adapter tracks one selected entry.
 * setData keeps the caller's list and, after the first call, diffs by id and path. setSelectedItem
 * stores the selection and rebinds every row. onBindViewHolder passes the list, the selection and
 * the callback to the holder. The constructor's itemSize fixes each thumbnail's width and height
 * when a row view is created.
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
import com.evtemex.happysex.db.entity.PickerVideoItemEntity;
import com.evtemex.happysex.ui.viewcallback.VideoPickerItemCallback;
import com.evtemex.happysex.ui.viewholders.VideoPickerViewHolder;

import java.util.List;

public class VideoPickerListAdapter extends RecyclerView.Adapter<VideoPickerViewHolder> {
    private final VideoPickerItemCallback callback;
    /**
     * x is used as the thumbnail width in pixels and y as its height. The values are applied once
     * per created view, not per bind.
     */
    private final Point itemSize;
    private List<PickerVideoItemEntity> items;
    /**
     * Selection is independent of setData and is never cleared by it, so it can refer to an entry
     * that is no longer in the list.
     */
    private PickerVideoItemEntity selected;

    public VideoPickerListAdapter(VideoPickerItemCallback callback, Point itemSize) {
        this.callback = callback;
        this.itemSize = itemSize;
    }

    /**
     * The first call requires a non-null list. Later calls diff against the held list, so the same
     * mutated instance yields no updates.
     */
    public void setData(final List<PickerVideoItemEntity> data) {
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
                    PickerVideoItemEntity oldItem = items.get(oldItemPosition);
                    PickerVideoItemEntity newItem = data.get(newItemPosition);
                    // Identity is the id alone. An entry whose path changes while its id stays the
                    // same is reported as changed, not as a removal plus an insertion.
                    return oldItem.id == newItem.id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    PickerVideoItemEntity oldItem = items.get(oldItemPosition);
                    PickerVideoItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.path, newItem.path);
                }
            });
            // The new list is stored before dispatch so RecyclerView sees the new count and items
            // while it applies the updates.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    public void setSelectedItem(PickerVideoItemEntity itemEntity) {
        this.selected = itemEntity;
        // A full rebind redraws both the previously selected row and the newly selected one
        // without looking up their positions.
        this.notifyDataSetChanged();
    }

    public PickerVideoItemEntity getSelected() {
        return this.selected;
    }

    @NonNull
    @Override
    public VideoPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_video, parent, false);

        ImageView ivPhoto = convertView.findViewById(R.id.iv_photo);
        // The cast requires iv_photo's parent in item_picker_video to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPhoto.getLayoutParams();
        params.width = this.itemSize.x;
        params.height = this.itemSize.y;
        ivPhoto.setLayoutParams(params);

        return new VideoPickerViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull final VideoPickerViewHolder holder, int position) {
        holder.bind(items, this.selected, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
