/*
 * Lists nearby users from the list handed to setData. The first call stores the list and announces
 * all rows as inserted. Later calls diff the stored list against the new one, swap in the new list
 * and dispatch only the differences. Two rows count as the same user only when both uid and userId
 * match, and they are rebound only when the nickname or head image changed. Each holder gets the
 * full list and the callback on bind.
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
import com.evtemex.happysex.db.entity.NearbyUserItemEntity;
import com.evtemex.happysex.ui.viewcallback.NearbyUserItemCallback;
import com.evtemex.happysex.ui.viewholders.NearbyUserItemViewHolder;

import java.util.List;

public class NearbyUserListAdapter extends RecyclerView.Adapter<NearbyUserItemViewHolder> {
    /**
     * Null until the first setData, and getItemCount reports 0 in that state.
     */
    private List<NearbyUserItemEntity> items;
    private final NearbyUserItemCallback callback;

    public NearbyUserListAdapter(NearbyUserItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must not be null. For example, a first call with 20 entries announces positions 0 to 19
     * as inserted without computing any diff.
     */
    public void setData(final List<NearbyUserItemEntity> data) {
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
                    NearbyUserItemEntity oldItem = items.get(oldItemPosition);
                    NearbyUserItemEntity newItem = data.get(newItemPosition);
                    // Both ids must match. If userId matches but uid differs, the old row is
                    // removed and a new one inserted rather than updated in place.
                    return TextUtils.equals(oldItem.uid, newItem.uid)
                            && TextUtils.equals(oldItem.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    NearbyUserItemEntity oldItem = items.get(oldItemPosition);
                    NearbyUserItemEntity newItem = data.get(newItemPosition);
                    // A change in any other field produces no change event, so such a row keeps
                    // its old binding until it is rebound for another reason.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.headImg, newItem.headImg);
                }
            });
            // Assigned after the diff because the callback reads items as the old list, and before
            // dispatch so the new count is visible.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public NearbyUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nearby_user, parent, false);
        return new NearbyUserItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final NearbyUserItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
