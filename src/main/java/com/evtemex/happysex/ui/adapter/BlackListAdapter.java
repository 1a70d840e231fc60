/*
 * Shows blocked users in a RecyclerView using a single row layout. setData keeps the first list as
 * given and announces all of its rows as inserted. Later lists are diffed against the current one
 * by DiffUtil, and only the differences are dispatched. Holders bind from the full list and the
 * shared callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.BlackListItemEntity;
import com.evtemex.happysex.ui.viewcallback.BlackListItemCallback;
import com.evtemex.happysex.ui.viewholders.BlackListViewHolder;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListViewHolder> {
    private List<BlackListItemEntity> items;
    private final BlackListItemCallback callback;

    public BlackListAdapter(BlackListItemCallback callback) {
        this.callback = callback;
    }

    public void setData(final List<BlackListItemEntity> data) {
        // A null first list throws on data.size(). Passing the same list object again after
        // editing it diffs the list against itself and reports nothing.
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
                    BlackListItemEntity oldItem = items.get(oldItemPosition);
                    BlackListItemEntity newItem = data.get(newItemPosition);
                    // A row counts as the same user only when uid and userId both match. If either
                    // differs, the old row is removed and a new one is inserted.
                    return TextUtils.equals(oldItem.uid, newItem.uid) &&
                            TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    BlackListItemEntity oldItem = items.get(oldItemPosition);
                    BlackListItemEntity newItem = data.get(newItemPosition);
                    // Only nickname and avatar are compared, so a change to any other field does
                    // not rebind a matched row.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname) &&
                            TextUtils.equals(oldItem.avatar, newItem.avatar);
                }
            });
            // Stored before dispatch so that getItemCount agrees with the dispatched changes.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public BlackListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BlackListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_black_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BlackListViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Zero until setData is first called.
        return items == null ? 0 : items.size();
    }
}
