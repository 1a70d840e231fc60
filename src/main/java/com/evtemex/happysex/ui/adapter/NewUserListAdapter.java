/*
 * Lists newly joined users from the list given to setData. The first call stores the list and
 * announces every row as inserted. Later calls compute a diff against the stored list, replace it
 * and dispatch only the changes. Identity rests on uid plus userId. The content check covers the
 * profile text, tags, flags, body data and log time, so an edit to any of these rebinds that row.
 * Each holder receives the full list and the callback when bound.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.NewUserItemEntity;
import com.evtemex.happysex.ui.viewcallback.NewUserItemCallback;
import com.evtemex.happysex.ui.viewholders.NewUserItemViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class NewUserListAdapter extends RecyclerView.Adapter<NewUserItemViewHolder> {
    /**
     * Public and null until the first setData; getItemCount treats null as an empty list.
     */
    public List<NewUserItemEntity> items;
    private final NewUserItemCallback callback;

    public NewUserListAdapter(NewUserItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must not be null, because its size is read on both paths. The adapter keeps the
     * caller's list object itself.
     */
    public void setData(final List<NewUserItemEntity> data) {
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
                    NewUserItemEntity oldItem = items.get(oldItemPosition);
                    NewUserItemEntity newItem = data.get(newItemPosition);
                    // Both ids must match. A row whose uid changes while userId stays the same is
                    // treated as a removal plus an insertion.
                    return StringUtils.equals(oldItem.uid, newItem.uid)
                            && StringUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    NewUserItemEntity oldItem = items.get(oldItemPosition);
                    NewUserItemEntity newItem = data.get(newItemPosition);
                    // Every listed field must match. For example, the same user with vip changed
                    // yields one change event and a rebind of that position. The last five fields
                    // are compared with ==.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.headImg, newItem.headImg)
                            && TextUtils.equals(oldItem.signText, newItem.signText)
                            && StringUtils.equals(oldItem.tags, newItem.tags)
                            && oldItem.vip == newItem.vip
                            && oldItem.bodyHeight == newItem.bodyHeight
                            && oldItem.birthday == newItem.birthday
                            && oldItem.audioSign == newItem.audioSign
                            && oldItem.logTime == newItem.logTime;
                }
            });
            // Must follow calculateDiff, which reads items as the old list, and precede
            // dispatchUpdatesTo, so the new size is what RecyclerView queries.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public NewUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_user, parent, false);
        return new NewUserItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NewUserItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
