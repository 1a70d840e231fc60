/*
 * Shows conversation entries in a RecyclerView, one item_conversation row each. The first setData
 * call stores the list and announces every row as inserted. Later calls diff the stored list
 * against the new one, matching rows by userId and comparing the displayed fields, then swap in
 * the new list and dispatch the resulting inserts, removals, moves and changes. Every bound holder
 * receives the whole current list together with the shared callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ConversationItemEntity;
import com.evtemex.happysex.ui.viewcallback.ConversationItemCallback;
import com.evtemex.happysex.ui.viewholders.ConversationItemViewHolder;

import java.util.List;

public class ConversationsAdapter extends RecyclerView.Adapter<ConversationItemViewHolder> {

    /**
     * Holds the caller's list reference, not a copy, and stays null until the first setData;
     * getItemCount treats null as zero rows. Because the field is public, any outside replacement
     * needs its own notify call, since setData is the only place here that notifies.
     */
    public List<ConversationItemEntity> items;

    private final ConversationItemCallback callback;

    public ConversationsAdapter(ConversationItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null, because its size is read on both paths. Pass a new list instance each
     * time: if the stored list is mutated and passed again, old and new are the same object, the
     * diff sees no change and no rows refresh.
     */
    public void setData(final List<ConversationItemEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // calculateDiff runs synchronously on the calling thread and, in this overload, also
            // detects moves. Example: old userIds [a, b, c] and new [b, c, d] give a removal at 0
            // and an insertion at 2, and b and c are then checked with areContentsTheSame.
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
                    ConversationItemEntity oldEntity = items.get(oldItemPosition);
                    ConversationItemEntity newEntity = data.get(newItemPosition);
                    return TextUtils.equals(oldEntity.userId, newEntity.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ConversationItemEntity oldEntity = items.get(oldItemPosition);
                    ConversationItemEntity newEntity = data.get(newItemPosition);
                    // Only these fields decide whether a matched row is rebound, so a change to
                    // any other entity field leaves the row showing stale values.
                    return TextUtils.equals(oldEntity.userId, newEntity.userId) &&
                            TextUtils.equals(oldEntity.nickname, newEntity.nickname) &&
                            oldEntity.unReadCount == newEntity.unReadCount &&
                            TextUtils.equals(oldEntity.msgContent, newEntity.msgContent) &&
                            TextUtils.equals(oldEntity.portrait, newEntity.portrait) &&
                            oldEntity.logTime == newEntity.logTime;
                }
            });
            // The swap must come after calculateDiff, whose callbacks read items as the old list.
            // It must also come before dispatch, so getItemCount and the rebinds triggered by the
            // dispatched events see the new list.
            items = data;
            result.dispatchUpdatesTo(this);
        }

    }

    @NonNull
    @Override
    public ConversationItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ConversationItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_conversation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ConversationItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
