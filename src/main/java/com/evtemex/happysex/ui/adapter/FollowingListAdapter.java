/*
 * Shows followed-user entries in a RecyclerView using the item_following layout. The first setData
 * stores the list and reports all rows inserted. Later calls diff the stored list against the new
 * one, where an entry is the same item only if both uid and userId match. The list is then swapped
 * and the changes dispatched. Every holder gets the whole list and the shared callback when bound.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowingItemEntity;
import com.evtemex.happysex.ui.viewcallback.FollowingItemCallback;
import com.evtemex.happysex.ui.viewholders.FollowingItemViewHolder;

import java.util.List;

public class FollowingListAdapter extends RecyclerView.Adapter<FollowingItemViewHolder> {

    private final FollowingItemCallback callback;
    /**
     * Caller's list reference; null before the first setData, which getItemCount reports as an
     * empty list.
     */
    private List<FollowingItemEntity> items;

    public FollowingListAdapter(FollowingItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null. Each update should be a new list instance, because mutating and
     * re-passing the stored list gives the diff two references to one object, and it reports no
     * changes.
     */
    public void setData(final List<FollowingItemEntity> data) {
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
                    FollowingItemEntity oldEntity = items.get(oldItemPosition);
                    FollowingItemEntity newEntity = data.get(newItemPosition);
                    // Example: uid equal but userId different makes DiffUtil treat the pair as
                    // separate items, giving a removal and an insertion instead of an in-place
                    // change.
                    return TextUtils.equals(oldEntity.uid, newEntity.uid) &&
                            TextUtils.equals(oldEntity.userId, newEntity.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowingItemEntity oldEntity = items.get(oldItemPosition);
                    FollowingItemEntity newEntity = data.get(newItemPosition);
                    // Only nickname and headImg decide whether a matched row is rebound. No
                    // timestamp or other field is checked.
                    return TextUtils.equals(oldEntity.nickname, newEntity.nickname) &&
                            TextUtils.equals(oldEntity.headImg, newEntity.headImg);
                }
            });
            // Assigned after calculateDiff, which reads the old list through items, and before
            // dispatch, so getItemCount and the rebinds match the new list.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public FollowingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FollowingItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_following, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FollowingItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
