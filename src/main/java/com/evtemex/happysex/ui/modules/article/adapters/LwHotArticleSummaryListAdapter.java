/*
 * Displays article summary entities in a RecyclerView, with each row inflated through
 * ItemLwHotArticleBinding using the caller's LayoutInflater. Initially items is null, so the first
 * setData stores the list and announces a range insert. After that, every new list is diffed
 * against the current one, pairing rows by articleId and flagging a pair as changed when title,
 * image URL, summary or article time differs.
 */
package com.evtemex.happysex.ui.modules.article.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.databinding.ItemLwHotArticleBinding;
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity;
import com.evtemex.happysex.ui.viewcallback.LwHotArticleSummaryCallback;
import com.evtemex.happysex.ui.modules.article.viewholders.LwHotArticleSummaryViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class LwHotArticleSummaryListAdapter extends RecyclerView.Adapter<LwHotArticleSummaryViewHolder> {

    /**
     * Held for the adapter's lifetime and used in onCreateViewHolder for every row.
     */
    private final LayoutInflater layoutInflater;

    private final LwHotArticleSummaryCallback callback;

    /**
     * Public field where null means no data yet, so getItemCount reports 0.
     */
    public List<LwHotArticleSummaryEntity> items;

    public LwHotArticleSummaryListAdapter(LayoutInflater layoutInflater, LwHotArticleSummaryCallback callback) {
        this.layoutInflater = layoutInflater;
        this.callback = callback;
    }

    /**
     * A null argument fails on data.size() on the first call and in getNewListSize later, and the
     * list itself is stored rather than copied.
     */
    public void setData(final List<LwHotArticleSummaryEntity> data) {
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
                    LwHotArticleSummaryEntity oldEntity = items.get(oldItemPosition);
                    LwHotArticleSummaryEntity newEntity = data.get(newItemPosition);
                    return StringUtils.equals(oldEntity.articleId, newEntity.articleId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LwHotArticleSummaryEntity oldEntity = items.get(oldItemPosition);
                    LwHotArticleSummaryEntity newEntity = data.get(newItemPosition);
                    // Example: old ids x, y and a new list holding only y with a new title yields
                    // a removal of x and a change for y.
                    return TextUtils.equals(oldEntity.getTitle(), newEntity.getTitle())
                            && TextUtils.equals(oldEntity.getImgUrl(), newEntity.getImgUrl())
                            && TextUtils.equals(oldEntity.getSummary(), newEntity.getSummary())
                            && oldEntity.getArticleTime() == newEntity.getArticleTime();
                }
            });

            // Swapping first means rebinds triggered by the dispatched events read the new
            // entities.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public LwHotArticleSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LwHotArticleSummaryViewHolder(ItemLwHotArticleBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LwHotArticleSummaryViewHolder holder, int position) {
        // The position is not passed on; bind receives the whole list and the callback.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
}
