/*
 * Lists article summaries in a RecyclerView, inflating each row through a view binding with a
 * LayoutInflater supplied by the caller. The first setData call takes the list as is and reports
 * every row as inserted. Later calls diff by articleId and compare title, image URL, summary and
 * article time through the entity getters to decide which paired rows changed. The holder gets the
 * full list and the callback when bound.
 */
package com.evtemex.happysex.ui.modules.article.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.databinding.ItemLwChoiceArticleBinding;
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity;
import com.evtemex.happysex.ui.viewcallback.LwChoiceArticleSummaryCallback;
import com.evtemex.happysex.ui.modules.article.viewholders.LwChoiceArticleSummaryViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class LwChoiceArticleSummaryListAdapter extends RecyclerView.Adapter<LwChoiceArticleSummaryViewHolder> {

    /**
     * Used for every row instead of an inflater built from the parent's context.
     */
    private final LayoutInflater layoutInflater;

    private final LwChoiceArticleSummaryCallback callback;

    /**
     * Public and null until the first setData, and getItemCount returns 0 while it is null.
     */
    public List<LwChoiceArticleSummaryEntity> items;

    public LwChoiceArticleSummaryListAdapter(LayoutInflater layoutInflater, LwChoiceArticleSummaryCallback callback) {
        this.layoutInflater = layoutInflater;
        this.callback = callback;
    }

    /**
     * data must be non-null on both paths and is kept by reference.
     */
    public void setData(final List<LwChoiceArticleSummaryEntity> data) {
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
                    LwChoiceArticleSummaryEntity oldEntity = items.get(oldItemPosition);
                    LwChoiceArticleSummaryEntity newEntity = data.get(newItemPosition);
                    // Two null articleIds count as the same article, since StringUtils.equals is
                    // null-safe.
                    return StringUtils.equals(oldEntity.articleId, newEntity.articleId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    LwChoiceArticleSummaryEntity oldEntity = items.get(oldItemPosition);
                    LwChoiceArticleSummaryEntity newEntity = data.get(newItemPosition);
                    // Example: an article whose summary is edited keeps its articleId and is
                    // rebound in place, while a new articleId is reported as an insert.
                    return TextUtils.equals(oldEntity.getTitle(), newEntity.getTitle())
                            && TextUtils.equals(oldEntity.getImgUrl(), newEntity.getImgUrl())
                            && TextUtils.equals(oldEntity.getSummary(), newEntity.getSummary())
                            && oldEntity.getArticleTime() == newEntity.getArticleTime();
                }
            });

            // Assigning before dispatchUpdatesTo keeps getItemCount consistent with the insert and
            // remove events being sent.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public LwChoiceArticleSummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new LwChoiceArticleSummaryViewHolder(ItemLwChoiceArticleBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final LwChoiceArticleSummaryViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
}
