/*
 * Shows followed users' posts in a RecyclerView with three row layouts, text, images and short
 * video, chosen from each entity's type string. getItemViewType maps that string to a numeric
 * code, and onCreateViewHolder turns the code into a matching holder subclass with its own layout.
 * setData works in two steps. The first call stores the list and reports every row as inserted.
 * Later calls diff old against new, keyed on activeId, before swapping the list and dispatching
 * the changes. Every holder is bound with the full list and the shared callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.happysex.ui.viewholders.FollowingActiveImageItemViewHolder;
import com.evtemex.happysex.ui.viewholders.FollowingActiveItemViewHolder;
import com.evtemex.happysex.ui.viewholders.FollowingActiveShortVideoItemViewHolder;
import com.evtemex.happysex.ui.viewholders.FollowingActiveTextItemViewHolder;

import java.util.List;

public class FateFollowingActivesAdapter extends RecyclerView.Adapter<FollowingActiveItemViewHolder> {


    /**
     * View type codes produced only by getItemViewType and consumed by onCreateViewHolder. Each
     * code selects both a layout and a FollowingActiveItemViewHolder subclass, so a new post kind
     * needs a new code handled in both methods.
     */
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGES = 2;
    private static final int ITEM_TYPE_SHORT_VIDEO = 3;

    private final FollowingActiveItemCallback callback;
    /**
     * Caller's list reference, null until the first setData; getItemCount reports zero while it is
     * null, so RecyclerView asks for no positions before then.
     */
    private List<FollowingActiveItemEntity> items;

    public FateFollowingActivesAdapter(FollowingActiveItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null, since its size is read on both paths. Pass a fresh list instance on
     * each call: mutating the stored list and passing it again makes old and new one object, so
     * the diff reports nothing.
     */
    public void setData(final List<FollowingActiveItemEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // Synchronous diff on the calling thread. Example: old activeIds [p1, p2] and new [p0,
            // p1, p2] give one insertion at 0, and p1 and p2 are then compared field by field.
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
                    FollowingActiveItemEntity oldEntity = items.get(oldItemPosition);
                    FollowingActiveItemEntity newEntity = data.get(newItemPosition);
                    return TextUtils.equals(oldEntity.activeId, newEntity.activeId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowingActiveItemEntity oldEntity = items.get(oldItemPosition);
                    FollowingActiveItemEntity newEntity = data.get(newItemPosition);
                    // type is part of the comparison, so a post whose type changes is reported as
                    // changed and gets rebound. The counts, liked flag and logTime are also
                    // compared, so a new like or comment count refreshes the row.
                    return TextUtils.equals(oldEntity.type, newEntity.type) &&
                            TextUtils.equals(oldEntity.nickname, newEntity.nickname) &&
                            TextUtils.equals(oldEntity.avatar, newEntity.avatar) &&
                            TextUtils.equals(oldEntity.gender, newEntity.gender) &&
                            TextUtils.equals(oldEntity.text, newEntity.text) &&
                            TextUtils.equals(oldEntity.thumbUrls, newEntity.thumbUrls) &&
                            TextUtils.equals(oldEntity.urls, newEntity.urls) &&
                            TextUtils.equals(oldEntity.location, newEntity.location) &&
                            oldEntity.likeCount == newEntity.likeCount &&
                            oldEntity.commentCount == newEntity.commentCount &&
                            oldEntity.scanCount == newEntity.scanCount &&
                            oldEntity.liked == newEntity.liked &&
                            oldEntity.logTime == newEntity.logTime;
                }
            });
            // Assigned after calculateDiff, which reads items as the old list, and before
            // dispatch, so rebinds and getItemViewType calls caused by the events see the new
            // entries.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * Example: type "images" maps to 2 and "shortVideo" to 3. A null type, or any string other
     * than the three listed, falls back to 1, so unknown posts render with the text layout instead
     * of failing.
     */
    @Override
    public int getItemViewType(int position) {
        FollowingActiveItemEntity item = items.get(position);
        String type = item.type;
        if ("text".equals(type)) return ITEM_TYPE_TEXT;
        else if ("images".equals(type)) return ITEM_TYPE_IMAGES;
        else if ("shortVideo".equals(type)) return ITEM_TYPE_SHORT_VIDEO;
        else return ITEM_TYPE_TEXT;
    }

    @NonNull
    @Override
    public FollowingActiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type code gets a fresh inflation with parent passed for layout params and
        // attachToRoot false. RecyclerView attaches the view itself. Any unrecognised code falls
        // back to the text holder.
        if (ITEM_TYPE_TEXT == viewType) {
            return new FollowingActiveTextItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_text, parent, false));
        } else if (ITEM_TYPE_IMAGES == viewType) {
            return new FollowingActiveImageItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_images, parent, false));
        } else if (ITEM_TYPE_SHORT_VIDEO == viewType) {
            return new FollowingActiveShortVideoItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_short_video, parent, false));
        } else {
            return new FollowingActiveTextItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_text, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FollowingActiveItemViewHolder holder, int position) {
        // The holder gets the whole list and the callback, not just the entry at this position.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
