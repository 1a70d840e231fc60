/*
 * Shows shell shelf entries in a RecyclerView. The callback from the constructor goes to every
 * bind. setData stores the caller's list and, on later calls, runs DiffUtil against the previous
 * list before swapping it in. Rows keep their identity by id and redraw when sellingPrice,
 * discountPrice or shellCount differ.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.dto.ShellShelfItem;
import com.evtemex.happysex.ui.viewcallback.ShellShelfItemCallback;
import com.evtemex.happysex.ui.viewholders.ShellShelfItemViewHolder;

import java.util.List;

public class ShellShelfListAdapter extends RecyclerView.Adapter<ShellShelfItemViewHolder> {
    private List<ShellShelfItem> items;
    private final ShellShelfItemCallback callback;

    public ShellShelfListAdapter(ShellShelfItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call requires a non-null list and inserts every row at once. After that, items
     * stays non-null and every update goes through the diff, which finds nothing if the same
     * mutated instance is passed again.
     */
    public void setData(final List<ShellShelfItem> data) {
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
                    ShellShelfItem oldItem = items.get(oldItemPosition);
                    ShellShelfItem newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.id, newItem.id);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ShellShelfItem oldItem = items.get(oldItemPosition);
                    ShellShelfItem newItem = data.get(newItemPosition);
                    // Both prices go through TextUtils.equals, which accepts null on either side.
                    // shellCount is compared through its own equals method, so the old item's
                    // shellCount must not be null.
                    return TextUtils.equals(oldItem.sellingPrice, newItem.sellingPrice)
                            && TextUtils.equals(oldItem.discountPrice, newItem.discountPrice)
                            && oldItem.shellCount.equals(newItem.shellCount);
                }
            });
            // The swap has to come before dispatch, because RecyclerView reads the item count and
            // rebinds from items during the dispatch.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public ShellShelfItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ShellShelfItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shell_shelf, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ShellShelfItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
