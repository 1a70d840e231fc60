/*
 * Shows recommended video entries in a RecyclerView, each using the item_recommend_video layout.
 * The first setData call adopts the given list and reports all rows inserted. Each later call
 * diffs old against new, treating two entries as the same only when both uid and userId match. It
 * then swaps in the new list and dispatches the computed changes. Every holder is bound with the
 * whole list and the shared callback.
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
import com.evtemex.happysex.db.entity.RecommendVideoItemEntity;
import com.evtemex.happysex.ui.viewcallback.RecommendVideoItemCallback;
import com.evtemex.happysex.ui.viewholders.RecommendVideoItemViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class FateRecommendVideosAdapter extends RecyclerView.Adapter<RecommendVideoItemViewHolder> {

    /**
     * Public and holding the caller's list reference; null before the first setData, which
     * getItemCount reports as zero rows. Replacing it from outside bypasses all change
     * notification.
     */
    public List<RecommendVideoItemEntity> items;

    private final RecommendVideoItemCallback callback;

    public FateRecommendVideosAdapter(RecommendVideoItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must be non-null, because its size is read on both paths. A fresh list instance is
     * needed for each update, since passing the mutated stored list again leaves nothing for the
     * diff to find.
     */
    public void setData(final List<RecommendVideoItemEntity> data) {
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
                    RecommendVideoItemEntity oldEntity = items.get(oldItemPosition);
                    RecommendVideoItemEntity newEntity = data.get(newItemPosition);
                    // Identity needs both keys to agree. Example: old (uid u1, userId 7) against
                    // new (uid u1, userId 8) counts as a different item, so DiffUtil reports a
                    // removal plus an insertion rather than a change.
                    return StringUtils.equals(oldEntity.uid, newEntity.uid) &&
                            StringUtils.equals(oldEntity.userId, newEntity.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    RecommendVideoItemEntity oldEntity = items.get(oldItemPosition);
                    RecommendVideoItemEntity newEntity = data.get(newItemPosition);
                    // The keys are left out here because areItemsTheSame has already matched them.
                    // A rebind happens only when nickname, headImg, likeCount or logTime differ.
                    return TextUtils.equals(oldEntity.nickname, newEntity.nickname) &&
                            TextUtils.equals(oldEntity.headImg, newEntity.headImg) &&
                            oldEntity.likeCount == newEntity.likeCount &&
                            oldEntity.logTime == newEntity.logTime;
                }
            });
            // items must still be the old list while calculateDiff runs, because the callbacks
            // read it. It must be the new list before dispatchUpdatesTo, so the triggered rebinds
            // and getItemCount use the new entries.
            items = data;
            result.dispatchUpdatesTo(this);
        }

    }

    @NonNull
    @Override
    public RecommendVideoItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewRoot = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recommend_video, parent, false);
        // Each holder wraps a freshly inflated row. It is not attached to parent here, because
        // RecyclerView attaches it.
        return new RecommendVideoItemViewHolder(viewRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecommendVideoItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
