/*
 * Shows one grid page of emoji in a RecyclerView. setData keeps the first list and announces all
 * of it as inserted. Later lists are diffed with DiffUtil, so only changed cells are redrawn. Each
 * holder binds from the full list and the shared callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.media.emoji.EmojiIcon;
import com.evtemex.happysex.ui.viewcallback.EmojiItemCallback;
import com.evtemex.happysex.ui.viewholders.ExpGridViewHolder;

import java.util.List;

public class ChatExpGridAdapter extends RecyclerView.Adapter<ExpGridViewHolder> {

    private List<EmojiIcon> items;
    private final EmojiItemCallback callback;

    public ChatExpGridAdapter(EmojiItemCallback callback) {
        this.callback = callback;
    }

    public void setData(List<EmojiIcon> data) {
        // The first call needs a non-null list, and the reference is kept as given.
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
                    EmojiIcon oldItem = items.get(oldItemPosition);
                    EmojiIcon newItem = data.get(newItemPosition);
                    // An emoji is identified by its surrogates string. Two entries with the same
                    // surrogates but different names count as the same cell, so areContentsTheSame
                    // fails and that cell is rebound in place.
                    return TextUtils.equals(oldItem.surrogates, newItem.surrogates);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    EmojiIcon oldItem = items.get(oldItemPosition);
                    EmojiIcon newItem = data.get(newItemPosition);
                    return TextUtils.equals(oldItem.name, newItem.name);
                }
            });
            // Stored before dispatch so the counts agree with the notifications.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public ExpGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExpGridViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_exp_2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ExpGridViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Zero before the first setData.
        return items == null ? 0 : items.size();
    }
}
