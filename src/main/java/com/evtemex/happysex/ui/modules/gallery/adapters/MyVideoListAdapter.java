/*
 * Shows a grid of the user's videos, each preview image sized to a fixed width and height given at
 * construction. setData diffs the current list against the new one by video id and content fields,
 * swaps in the new list and dispatches the resulting changes. Since items starts as an empty list,
 * the first setData also takes the diff path and reports every entry as inserted. Each holder
 * receives the whole list and the callback on bind.
 */
package com.evtemex.happysex.ui.modules.gallery.adapters;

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
import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyVideoItemCallback;
import com.evtemex.happysex.ui.modules.gallery.viewholders.MyVideoItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MyVideoListAdapter extends RecyclerView.Adapter<MyVideoItemViewHolder> {
    /**
     * Starts as an empty list so getItemCount can read it before any data arrives; the field is
     * public.
     */
    public List<MyVideoItemEntity> items = new ArrayList<>();
    private final MyVideoItemCallback callback;
    private final Point itemSize;

    public MyVideoListAdapter(MyVideoItemCallback callback, Point itemSize) {
        this.callback = callback;
        this.itemSize = itemSize;
    }

    /**
     * data must not be null, because its size is read on both paths. The adapter keeps this list
     * object itself, not a copy.
     */
    public void setData(final List<MyVideoItemEntity> data) {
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
                    MyVideoItemEntity old = items.get(oldItemPosition);
                    MyVideoItemEntity newItem = data.get(newItemPosition);
                    // Rows match when the video ids are equal, two nulls included. For example,
                    // old [v1, v2] and new [v2] give one removal at position 0.
                    return TextUtils.equals(old.getVideoId(), newItem.getVideoId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    MyVideoItemEntity old = items.get(oldItemPosition);
                    MyVideoItemEntity newItem = data.get(newItemPosition);
                    // Called only for rows with the same video id. A changed play count or update
                    // time, for example, produces a change event and a rebind of that row.
                    return TextUtils.equals(old.getVideoUrl(), newItem.getVideoUrl())
                            && TextUtils.equals(old.getVideoThumbUrl(), newItem.getVideoThumbUrl())
                            && old.getPlayCount() == newItem.getPlayCount()
                            && old.getUpdateTime() == newItem.getUpdateTime();
                }
            });
            // The diff callback reads items as the old list, so the swap must follow
            // calculateDiff. Dispatch comes after it so RecyclerView sees the new list.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyVideoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_videos, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_photo);
        // iv_photo must be a direct child of a FrameLayout in item_my_videos for this cast to
        // work. The size is fixed per holder at creation and survives recycling.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = itemSize.x;
        layoutParams.height = itemSize.y;
        imageView.setLayoutParams(layoutParams);
        return new MyVideoItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // No null check, so this relies on items never being set to null through the public field.
        return items.size();
    }
}
