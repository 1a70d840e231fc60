/*
 * Feeds a RecyclerView with wallet log entries, inflating each row from item_wallet_log and
 * letting the view holder fill it. setData is the only method that changes the list. Its first
 * call announces the whole range as inserted. Later calls diff the old list against the new one by
 * userId, remark and logTime and dispatch only the changes. The callback given at construction is
 * handed to every bound holder.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.WalletLogItem;
import com.evtemex.happysex.ui.viewcallback.WalletLogItemCallback;
import com.evtemex.happysex.ui.viewholders.WalletLogItemViewHolder;

import java.util.List;

public class WalletLogItemAdapter extends RecyclerView.Adapter<WalletLogItemViewHolder> {
    /**
     * Null until the first setData call, and getItemCount treats null as an empty list. setData
     * stores the caller's list by reference.
     */
    public List<WalletLogItem> items;
    private final WalletLogItemCallback callback;

    public WalletLogItemAdapter(WalletLogItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null because its size is read on both paths. Example: an old list with
     * three userIds and a new list with those three plus one more gives a single insert
     * notification at the new row's position.
     */
    public void setData(final List<WalletLogItem> data) {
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
                    WalletLogItem oldItem = items.get(oldItemPosition);
                    WalletLogItem newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    WalletLogItem oldItem = items.get(oldItemPosition);
                    WalletLogItem newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.userId, newItem.userId)
                            && TextUtils.equals(oldItem.remark, newItem.remark)
                            && oldItem.logTime == newItem.logTime;
                }
            });
            // The swap must come after calculateDiff, which reads the old list through items, and
            // before dispatchUpdatesTo, so that rebinds triggered by the dispatch read the new
            // list.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public WalletLogItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WalletLogItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_log, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final WalletLogItemViewHolder holder, int position) {
        // The holder receives the whole list rather than the position, so it decides for itself
        // which entry to show.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
