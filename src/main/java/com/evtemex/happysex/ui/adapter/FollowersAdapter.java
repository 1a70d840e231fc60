/*
 * Shows follower entries in a RecyclerView using the item_followers layout. setData adopts the
 * first list and reports every row inserted. On later calls it computes a DiffUtil result keyed on
 * userId, swaps the list, and dispatches inserts, removals, moves and changes. Every holder is
 * bound with the full list and the shared callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowerItemEntity;
import com.evtemex.happysex.ui.viewcallback.FollowerItemCallback;
import com.evtemex.happysex.ui.viewholders.FollowerItemViewHolder;

import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<FollowerItemViewHolder> {

    /**
     * Public reference to the caller's list, not a copy. It is null until the first setData, and
     * getItemCount maps that to zero rows.
     */
    public List<FollowerItemEntity> items;
    private final FollowerItemCallback callback;

    public FollowersAdapter(FollowerItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null, since data.size() is read on both paths. Give a new list instance for
     * each update: re-passing the same mutated list makes old and new identical, so no changes are
     * dispatched.
     */
    public void setData(final List<FollowerItemEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // Synchronous diff with move detection. Example: old userIds [x, y] and new [y, x] are
            // reported as a move, and each pair is then checked with areContentsTheSame.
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
                    FollowerItemEntity oldEntity = items.get(oldItemPosition);
                    FollowerItemEntity newEntity = data.get(newItemPosition);
                    return TextUtils.equals(oldEntity.userId, newEntity.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    FollowerItemEntity oldEntity = items.get(oldItemPosition);
                    FollowerItemEntity newEntity = data.get(newItemPosition);
                    // userId is not compared again here. Only nickname, headImg and logTime
                    // trigger a rebind.
                    return TextUtils.equals(oldEntity.nickname, newEntity.nickname) &&
                            TextUtils.equals(oldEntity.headImg, newEntity.headImg) &&
                            oldEntity.logTime == newEntity.logTime;
                }
            });
            // Swapped after the diff, whose callbacks read items as the old list, and before
            // dispatch, so the rebinds it triggers see the new entries.
            items = data;
            result.dispatchUpdatesTo(this);
        }

    }

    @NonNull
    @Override
    public FollowerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FollowerItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_followers, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FollowerItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
