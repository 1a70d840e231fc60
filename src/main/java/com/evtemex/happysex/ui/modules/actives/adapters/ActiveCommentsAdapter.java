/*
 * Lists the comments on an activity entry in a RecyclerView and inflates each row through a
 * generated view binding. setData installs the first list directly and announces all rows as
 * inserted. Later lists are diffed by DiffUtil against the current one, and only the differences
 * are dispatched. Holders bind from the whole list and the shared callback.
 */
package com.evtemex.happysex.ui.modules.actives.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.databinding.ItemActiveCommentBinding;
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.ui.viewcallback.ActiveCommentItemCallback;
import com.evtemex.happysex.ui.modules.actives.viewholders.ActiveCommentItemViewHolder;

import java.util.List;

public class ActiveCommentsAdapter extends RecyclerView.Adapter<ActiveCommentItemViewHolder> {
    private List<ActiveCommentItemEntity> items;
    private final ActiveCommentItemCallback callback;

    public ActiveCommentsAdapter(ActiveCommentItemCallback callback) {
        this.callback = callback;
    }

    public void setData(final List<ActiveCommentItemEntity> data) {
        // A null first list throws on data.size(). The list reference is kept, so a caller who
        // passes the same edited object again gets no visible update.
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
                    ActiveCommentItemEntity oldItem = items.get(oldItemPosition);
                    ActiveCommentItemEntity newItem = data.get(newItemPosition);
                    // Comments match by commentId, read through accessors, and two null ids count
                    // as equal.
                    return TextUtils.equals(oldItem.getCommentId(), newItem.getCommentId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ActiveCommentItemEntity oldItem = items.get(oldItemPosition);
                    ActiveCommentItemEntity newItem = data.get(newItemPosition);
                    // A matched comment is rebound when its nickname, text, userId or logTime
                    // differs. For example, edited text under the same commentId produces a change
                    // notice, not a removal and an insertion.
                    return TextUtils.equals(oldItem.getNickname(), newItem.getNickname()) &&
                            TextUtils.equals(oldItem.getText(), newItem.getText()) &&
                            TextUtils.equals(oldItem.getUserId(), newItem.getUserId()) &&
                            oldItem.getLogTime() == newItem.getLogTime();
                }
            });
            // Stored before dispatch so the reported count agrees with the changes.
            this.items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public ActiveCommentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding inflates the row without attaching it to the parent, and RecyclerView
        // attaches the row itself.
        return new ActiveCommentItemViewHolder(ItemActiveCommentBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ActiveCommentItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
