/*
 * Shows visitor rows in a RecyclerView, and each bind receives the whole list and the
 * constructor's callback. setData keeps the caller's list; the first call inserts all rows, and
 * later calls diff against the previous list before replacing it. A row keeps its identity by
 * userId and redraws when nickname, avatar or logTime differ.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.VisitorItemEntity;
import com.evtemex.happysex.ui.viewcallback.VisitorItemCallback;
import com.evtemex.happysex.ui.viewholders.VisitorItemViewHolder;

import java.util.List;

public class VisitorsAdapter extends RecyclerView.Adapter<VisitorItemViewHolder> {
    /**
     * This list is public, so outside code can read it or assign it directly. Only setData
     * notifies the RecyclerView.
     */
    public List<VisitorItemEntity> items;
    private final VisitorItemCallback callback;

    public VisitorsAdapter(VisitorItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call must pass a non-null list. After that, updates are computed by comparing
     * lists, so passing the same list object after editing it produces no visible change.
     */
    public void setData(final List<VisitorItemEntity> data) {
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
                    VisitorItemEntity oldItem = items.get(oldItemPosition);
                    VisitorItemEntity newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    VisitorItemEntity oldItem = items.get(oldItemPosition);
                    VisitorItemEntity newItem = data.get(newItemPosition);
                    // Nickname and avatar are compared null-safely, and logTime by value. A change
                    // in any other field of the same visitor is not redrawn.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.avatar, newItem.avatar)
                            && oldItem.logTime == newItem.logTime;
                }
            });
            // The list must be replaced before dispatch because RecyclerView reads getItemCount
            // and binds rows from items while the updates are applied.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public VisitorItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VisitorItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_visitor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VisitorItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
