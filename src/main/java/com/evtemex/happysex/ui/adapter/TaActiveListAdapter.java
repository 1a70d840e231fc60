/*
 * Shows a user's activity feed in a RecyclerView with three row layouts: text, images and short
 * video. The type string on each entity chooses the view type, and the view type chooses which
 * holder subclass and layout are built. All three holders share the TaActiveItemViewHolder base
 * and are bound with the full list and the constructor's callback. setData keeps the caller's list
 * and diffs later lists against it by activeId.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.TaActiveItemEntity;
import com.evtemex.happysex.ui.viewcallback.TaActiveItemCallback;
import com.evtemex.happysex.ui.viewholders.TaActiveImageItemViewHolder;
import com.evtemex.happysex.ui.viewholders.TaActiveItemViewHolder;
import com.evtemex.happysex.ui.viewholders.TaActiveShortVideoItemViewHolder;
import com.evtemex.happysex.ui.viewholders.TaActiveTextItemViewHolder;

import java.util.List;

public class TaActiveListAdapter extends RecyclerView.Adapter<TaActiveItemViewHolder> {
    /**
     * These values are returned by getItemViewType and matched again in onCreateViewHolder, so the
     * two methods must agree on them.
     */
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGES = 2;
    private static final int ITEM_TYPE_SHORT_VIDEO = 3;

    private List<TaActiveItemEntity> items;

    private final TaActiveItemCallback callback;

    public TaActiveListAdapter(TaActiveItemCallback callback) {
        this.callback = callback;
    }

    /**
     * A non-null list is required on the first call, which is announced as a range insert. Later
     * calls diff old against new by element, so a new list object is needed for in-place edits to
     * produce any change.
     */
    public void setData(final List<TaActiveItemEntity> data) {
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
                    TaActiveItemEntity oldItem = items.get(oldItemPosition);
                    TaActiveItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.activeId, newItem.activeId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    TaActiveItemEntity oldItem = items.get(oldItemPosition);
                    TaActiveItemEntity newItem = data.get(newItemPosition);
                    // Type is part of the content check, so an entry that keeps its activeId but
                    // changes type is treated as changed and rebound. The counts, the liked flag
                    // and logTime are compared by value. The string fields use the null-safe
                    // TextUtils.equals.
                    return TextUtils.equals(oldItem.type, newItem.type)
                            && TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.avatar, newItem.avatar)
                            && TextUtils.equals(oldItem.gender, newItem.gender)
                            && TextUtils.equals(oldItem.text, newItem.text)
                            && TextUtils.equals(oldItem.thumbUrls, newItem.thumbUrls)
                            && TextUtils.equals(oldItem.urls, newItem.urls)
                            && TextUtils.equals(oldItem.location, newItem.location)
                            && oldItem.likeCount == newItem.likeCount
                            && oldItem.commentCount == newItem.commentCount
                            && oldItem.scanCount == newItem.scanCount
                            && oldItem.liked == newItem.liked
                            && oldItem.logTime == newItem.logTime;
                }
            });
            // The swap must come before dispatch so that getItemCount and getItemViewType read the
            // new list while updates are applied.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or unrecognized type falls through to the text layout. For example, "video" maps
        // to ITEM_TYPE_TEXT, not ITEM_TYPE_SHORT_VIDEO.
        String type = items.get(position).type;
        if ("text".equals(type)) {
            return ITEM_TYPE_TEXT;
        } else if ("images".equals(type)) {
            return ITEM_TYPE_IMAGES;
        } else if ("shortVideo".equals(type)) {
            return ITEM_TYPE_SHORT_VIDEO;
        }
        return ITEM_TYPE_TEXT;
    }

    @NonNull
    @Override
    public TaActiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ITEM_TYPE_TEXT == viewType) {
            return new TaActiveTextItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ta_active_text, parent, false));
        } else if (ITEM_TYPE_IMAGES == viewType) {
            return new TaActiveImageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ta_active_images, parent, false));
        } else if (ITEM_TYPE_SHORT_VIDEO == viewType) {
            return new TaActiveShortVideoItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ta_active_short_video, parent, false));
        }
        // getItemViewType only returns the three constants, so this branch only runs for some
        // other viewType. It builds the text row, the same as the first branch.
        return new TaActiveTextItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ta_active_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TaActiveItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
