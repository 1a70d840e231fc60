/*
 * Shows comment entities in a RecyclerView and keeps the rows in step with each new list. The
 * first setData call adopts the list and reports a plain range insert. Later calls diff the old
 * list against the new one, matching rows by commentId and treating a matched row as unchanged
 * only when nickname, text, userId and logTime are all equal. Binding hands the holder the whole
 * list and the callback rather than one item.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ActiveCommentItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyActiveCommentItemCallback;
import com.evtemex.happysex.ui.viewholders.MyActiveCommentViewHolder;

import java.util.List;

public class MyActiveCommentListAdapter extends RecyclerView.Adapter<MyActiveCommentViewHolder> {
    private final MyActiveCommentItemCallback callback;

    /**
     * Null until the first setData call, and getItemCount reports 0 in the meantime.
     */
    private List<ActiveCommentItemEntity> items;

    public MyActiveCommentListAdapter(MyActiveCommentItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null, since its size is read on both paths, and the list is kept by
     * reference rather than copied.
     */
    public void setData(final List<ActiveCommentItemEntity> data) {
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
                    ActiveCommentItemEntity oldEntity = items.get(oldItemPosition);
                    ActiveCommentItemEntity newEntity = data.get(newItemPosition);
                    // TextUtils.equals counts two null ids as the same row.
                    return TextUtils.equals(oldEntity.commentId, newEntity.commentId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ActiveCommentItemEntity oldEntity = items.get(oldItemPosition);
                    ActiveCommentItemEntity newEntity = data.get(newItemPosition);
                    return TextUtils.equals(oldEntity.nickname, newEntity.nickname)
                            && TextUtils.equals(oldEntity.text, newEntity.text)
                            && TextUtils.equals(oldEntity.userId, newEntity.userId)
                            && oldEntity.logTime == newEntity.logTime;
                }
            });

            // The field is swapped before dispatching so that item counts and rebinds triggered by
            // the notifications read the new list. For example, old ids a, b and new ids a, c, b
            // yield one insert at position 1.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyActiveCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyActiveCommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyActiveCommentViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
}
