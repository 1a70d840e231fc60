/*
 * Shows a grid of images to pick from, each image view sized to a fixed width and height. setData
 * either stores the first list and announces it as inserted, or diffs it against the stored list
 * by id and path and dispatches the changes. The selection set and the multi-select flag come from
 * the caller and are passed with the list and callback to every bind. The adapter itself does not
 * modify the set.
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
import com.evtemex.happysex.db.entity.PickerImageItemEntity;
import com.evtemex.happysex.ui.viewcallback.PhotoPickerItemCallback;
import com.evtemex.happysex.ui.viewholders.PhotoPickerViewHolder;

import java.util.List;
import java.util.Set;

public class PhotoPickerListAdapter extends RecyclerView.Adapter<PhotoPickerViewHolder> {

    /**
     * Width in x and height in y, applied to iv_photo once when each holder is created.
     */
    private final Point itemSize;
    private final PhotoPickerItemCallback callback;
    private List<PickerImageItemEntity> items;
    private final boolean isMulti;
    /**
     * The caller's set object, shared rather than copied. Selection changes made through it show
     * up in a row when that row is next bound.
     */
    private final Set<PickerImageItemEntity> selected;

    public PhotoPickerListAdapter(PhotoPickerItemCallback callback, Point itemSize, boolean isMulti, Set<PickerImageItemEntity> selected) {
        this.callback = callback;
        this.itemSize = itemSize;
        this.isMulti = isMulti;
        this.selected = selected;
    }

    /**
     * data must not be null. For example, a first call with 30 images announces positions 0 to 29
     * as inserted; later calls go through DiffUtil.
     */
    public void setData(final List<PickerImageItemEntity> data) {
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
                    PickerImageItemEntity oldItem = items.get(oldItemPosition);
                    PickerImageItemEntity newItem = data.get(newItemPosition);
                    // Identity is the id compared with ==, so two entries with equal ids are the
                    // same row whatever their path.
                    return oldItem.id == newItem.id;
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    PickerImageItemEntity oldItem = items.get(oldItemPosition);
                    PickerImageItemEntity newItem = data.get(newItemPosition);
                    // Only the path is compared, so a change in any other field does not trigger a
                    // rebind.
                    return TextUtils.equals(oldItem.path, newItem.path);
                }
            });
            // Set after the diff, which reads items as the old list, and before dispatch, so
            // RecyclerView sees the new size.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public PhotoPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_selection, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_photo);
        // iv_photo must be a direct child of a FrameLayout in item_image_selection for this cast
        // to succeed. Holders keep this size when recycled.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = itemSize.x;
        layoutParams.height = itemSize.y;
        imageView.setLayoutParams(layoutParams);
        return new PhotoPickerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoPickerViewHolder holder, final int position) {
        // Passes the full list, the shared selection set, the multi-select flag and the callback.
        holder.bind(items, selected, isMulti, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }



}
