/*
 * Lists recommended user profiles in a RecyclerView, with one layout and
 * RecommendUserItemViewHolder for every row. setData inserts the first list wholesale and diffs
 * each later list against the one on screen. The new list is stored after the diff is computed and
 * before its updates are dispatched to the adapter. Binding gives the holder the entire list plus
 * the callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.RecommendUserItemEntity;
import com.evtemex.happysex.ui.viewcallback.RecommendUserItemCallback;
import com.evtemex.happysex.ui.viewholders.RecommendUserItemViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class CommunityRecommendAdapter extends RecyclerView.Adapter<RecommendUserItemViewHolder> {

    /**
     * Null until setData first runs; after that it is the caller's own list object.
     */
    public List<RecommendUserItemEntity> items;

    private final RecommendUserItemCallback callback;

    public CommunityRecommendAdapter(RecommendUserItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first list is announced as a range insert from position 0, and later lists are applied
     * through the dispatched diff.
     */
    public void setData(final List<RecommendUserItemEntity> data) {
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
                    // Both uid and userId must match for two entries to be the same user;
                    // otherwise the old row is removed and the new one inserted.
                    RecommendUserItemEntity old = items.get(oldItemPosition);
                    RecommendUserItemEntity entity = data.get(newItemPosition);
                    return StringUtils.equals(old.uid, entity.uid)
                            && StringUtils.equals(old.userId, entity.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Ten fields decide whether a matched row is redrawn; this set includes both
                    // audioSign and value. Changes in fields outside this set leave the row's
                    // current binding in place.
                    RecommendUserItemEntity old = items.get(oldItemPosition);
                    RecommendUserItemEntity entity = data.get(newItemPosition);
                    return TextUtils.equals(old.nickname, entity.nickname)
                            && TextUtils.equals(old.headImg, entity.headImg)
                            && TextUtils.equals(old.signText, entity.signText)
                            && StringUtils.equals(old.tags, entity.tags)
                            && old.vip == entity.vip
                            && old.bodyHeight == entity.bodyHeight
                            && old.birthday == entity.birthday
                            && old.audioSign == entity.audioSign
                            && old.value == entity.value
                            && old.logTime == entity.logTime;
                }
            });

            // Set only after calculateDiff has read items as the old list, and before dispatch, so
            // the notified RecyclerView sees the new contents.
            this.items = data;

            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public RecommendUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendUserItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_user, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final RecommendUserItemViewHolder holder, int position) {
        // The holder is given the whole list and the callback rather than one entry, and picks the
        // entry to show inside bind.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Returns 0 until the first setData call.
        return items == null ? 0 : items.size();
    }
}
