/*
 * Shows rich ranking rows in a RecyclerView. The callback given at construction is passed to every
 * bind. setData keeps the caller's list by reference: the first call announces all rows as
 * inserted, and each later call computes a DiffUtil diff against the held list before replacing
 * it. The holder receives the full list rather than a single item.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.RankRichEntity;
import com.evtemex.happysex.ui.viewcallback.RichRankItemCallback;
import com.evtemex.happysex.ui.viewholders.RichRankItemViewHolder;

import java.util.List;

/**
 * Rich ranking rows. A row keeps its identity by userId and redraws when logTime or any field
 * it shows (nickname, avatar, vip, birthday, gender, height, rank) differs.
 */
public class RichRankListAdapter extends RecyclerView.Adapter<RichRankItemViewHolder> {
    /**
     * This field is public, so it can be read or replaced from outside without any notification.
     * Only setData tells the RecyclerView about a change.
     */
    public List<RankRichEntity> items;
    private final RichRankItemCallback callback;

    public RichRankListAdapter(RichRankItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call requires non-null data. Later calls compare old and new by element. Handing
     * back the same list object after mutating it yields an empty diff, so a fresh list is needed
     * for changes to show.
     */
    public void setData(final List<RankRichEntity> data) {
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
                    RankRichEntity oldItem = items.get(oldItemPosition);
                    RankRichEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    RankRichEntity oldItem = items.get(oldItemPosition);
                    RankRichEntity newItem = data.get(newItemPosition);
                    // TextUtils.equals treats two nulls as equal, so a null nickname, avatar or
                    // gender on both sides still counts as unchanged. The remaining fields are
                    // compared with ==.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.avatar, newItem.avatar)
                            && oldItem.logTime == newItem.logTime
                            && oldItem.vip == newItem.vip
                            && oldItem.birthday == newItem.birthday
                            && TextUtils.equals(oldItem.gender, newItem.gender)
                            && oldItem.bodyHeight == newItem.bodyHeight
                            && oldItem.rankIndex == newItem.rankIndex;
                }
            });
            // The list is swapped before dispatch so that getItemCount and binding during the
            // update see the new rows.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public RichRankItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RichRankItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_rich, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RichRankItemViewHolder holder, int position) {
        // The holder gets the whole list plus the callback, with no position argument.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
