/*
 * Shows article summaries in a RecyclerView through a view-binding layout. Rows are inflated with
 * a LayoutInflater supplied by the caller rather than one taken from the parent. The first setData
 * stores the list and reports all rows inserted. Later calls diff the stored list against the new
 * one by articleId, swap the list, and dispatch the resulting changes. Every holder is bound with
 * the whole list and the shared callback.
 */
package com.evtemex.happysex.ui.modules.article.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.databinding.ItemLwArticleBinding;
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity;
import com.evtemex.happysex.ui.viewcallback.LwArticleSummaryCallback;
import com.evtemex.happysex.ui.modules.article.viewholders.LwArticleSummaryViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class LwArticleSummaryListAdapter extends RecyclerView.Adapter<LwArticleSummaryViewHolder> {
    
    /**
     * Public reference to the caller's list, not a copy. It stays null until the first setData,
     * and getItemCount counts that as zero rows. Replacing it directly skips all change
     * notification.
     */
    public List<LwArticleSummaryEntity> items;

    /**
     * Used for every row inflation, so its context decides the theme the rows are inflated with.
     */
    private final LayoutInflater layoutInflater;

    private final LwArticleSummaryCallback callback;

    public LwArticleSummaryListAdapter(LayoutInflater layoutInflater, LwArticleSummaryCallback callback) {
        this.layoutInflater = layoutInflater;
        this.callback = callback;
    }

    /**
     * data must be non-null, because its size is read on both paths. Hand in a fresh list instance
     * each time: if the stored list is mutated and passed again, the diff compares one object with
     * itself and dispatches nothing.
     */
    public void setData(final List<LwArticleSummaryEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // Synchronous diff with move detection. Example: old articleIds [a1, a2] and new [a3,
            // a1, a2] give one insertion at 0, after which a1 and a2 are compared with
            // areContentsTheSame.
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
                    LwArticleSummaryEntity oldEntity = items.get(oldItemPosition);
                    LwArticleSummaryEntity newEntity = data.get(newItemPosition);
                    return StringUtils.equals(oldEntity.articleId, newEntity.articleId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LwArticleSummaryEntity oldEntity = items.get(oldItemPosition);
                    LwArticleSummaryEntity newEntity = data.get(newItemPosition);
                    // Compared through getters rather than fields. A matched article is rebound
                    // only when its title, image URL, summary or article time differs.
                    return TextUtils.equals(oldEntity.getTitle(), newEntity.getTitle()) &&
                            TextUtils.equals(oldEntity.getImgUrl(), newEntity.getImgUrl()) &&
                            TextUtils.equals(oldEntity.getSummary(), newEntity.getSummary()) &&
                            oldEntity.getArticleTime() == newEntity.getArticleTime();
                }
            });
            // Swapped after calculateDiff, whose callbacks read items as the old list. It is
            // swapped before dispatch, so getItemCount and the rebinds it triggers reflect the new
            // list.
            items = data;
            result.dispatchUpdatesTo(this);
        }

    }

    @NonNull
    @Override
    public LwArticleSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The binding is inflated against parent for layout params but not attached, because
        // RecyclerView attaches the row itself.
        return new LwArticleSummaryViewHolder(ItemLwArticleBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LwArticleSummaryViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
