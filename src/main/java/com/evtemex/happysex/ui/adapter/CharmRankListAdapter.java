/*
 * Presents the charm ranking in a RecyclerView with a single row layout. The first setData keeps
 * the list and inserts every row. Later calls go through a DiffUtil pass and dispatch only what
 * changed. The holder binds each row from the whole list and the shared callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.RankCharmEntity;
import com.evtemex.happysex.ui.viewcallback.CharmRankItemCallback;
import com.evtemex.happysex.ui.viewholders.CharmRankItemViewHolder;

import java.util.List;

public class CharmRankListAdapter extends RecyclerView.Adapter<CharmRankItemViewHolder> {
    /**
     * Public, and holding the caller's own list. Any change made through this field bypasses the
     * diff and the notifications the RecyclerView relies on.
     */
    public List<RankCharmEntity> items;
    private final CharmRankItemCallback callback;

    public CharmRankListAdapter(CharmRankItemCallback callback) {
        this.callback = callback;
    }

    /**
     * Rows match by userId, and rebinding depends on logTime and every field the row shows
     * (nickname, avatar, vip, birthday, gender, height and rank). When users trade places, the
     * diff reports moves, and changes for the rows whose rank differs.
     */
    public void setData(final List<RankCharmEntity> data) {
        // First call only: a null list throws on data.size(), and no diff runs because there is
        // nothing to compare against.
        if (items == null) {
            this.items = data;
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
                    RankCharmEntity oldItem = items.get(oldItemPosition);
                    RankCharmEntity newItem = data.get(newItemPosition);
                    // TextUtils.equals treats two null userIds as equal, so entries without a
                    // userId match each other.
                    return TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    RankCharmEntity oldItem = items.get(oldItemPosition);
                    RankCharmEntity newItem = data.get(newItemPosition);
                    // String fields go through TextUtils.equals, where two nulls count as equal.
                    // The numeric and flag fields use ==.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname) &&
                            TextUtils.equals(oldItem.avatar, newItem.avatar) &&
                            oldItem.logTime == newItem.logTime &&
                            oldItem.vip == newItem.vip &&
                            oldItem.birthday == newItem.birthday &&
                            TextUtils.equals(oldItem.gender, newItem.gender) &&
                            oldItem.bodyHeight == newItem.bodyHeight &&
                            oldItem.rankIndex == newItem.rankIndex;
                }
            });
            // Assigned before dispatch so the item count and positions agree with what is
            // notified. Passing the same list object again diffs it with itself and shows nothing
            // new.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public CharmRankItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CharmRankItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rank_charm, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CharmRankItemViewHolder holder, int position) {
        // The holder receives the full list and the callback rather than the position.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
