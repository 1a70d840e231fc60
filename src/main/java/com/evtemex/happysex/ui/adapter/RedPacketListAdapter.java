/*
 * Shows red packet rows in a RecyclerView. setData keeps the caller's list by reference. The first
 * call inserts every row. Later calls diff the held list against the new one, then swap the
 * reference. Rows keep their identity by packetId and redraw when val or recvTime differs. Each
 * bound holder is handed the whole current list.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.RedPacketItem;
import com.evtemex.happysex.ui.viewholders.RedPacketItemViewHolder;

import java.util.List;

public class RedPacketListAdapter extends RecyclerView.Adapter<RedPacketItemViewHolder> {
    private List<RedPacketItem> items;

    /**
     * The first call needs a non-null list, and after it items is never null again, so every later
     * call takes the diff path. If the same list instance is passed again after being changed in
     * place, old and new are identical and no change is dispatched.
     */
    public void setData(final List<RedPacketItem> data) {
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
                    RedPacketItem oldItem = items.get(oldItemPosition);
                    RedPacketItem newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.packetId, newItem.packetId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    RedPacketItem oldItem = items.get(oldItemPosition);
                    RedPacketItem newItem = data.get(newItemPosition);
                    // A row whose val is null on either side never counts as unchanged, so it is
                    // rebound on every update.
                    return oldItem.val != null && newItem.val != null && oldItem.val.equals(newItem.val) && oldItem.recvTime == newItem.recvTime;
                }
            });
            // The new list must be in place before dispatching, because RecyclerView calls
            // getItemCount and binds from items while it applies the updates.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public RedPacketItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RedPacketItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_packet_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RedPacketItemViewHolder holder, int position) {
        // Only the list is passed, not the position.
        holder.bind(items);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
