/*
 * Shows search results in a RecyclerView, with a separate view type for each result kind. setData
 * keeps the caller's list and, after the first call, diffs it against the previous one. A row
 * keeps its identity through the pair of type and contentId, and it redraws when nickname,
 * signText or tags change. getItemViewType turns the type string into an int. onCreateViewHolder
 * uses that int to pick a layout from arrays held by SearchItemViewHolder.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.dto.SearchResultItem;
import com.evtemex.happysex.ui.viewcallback.SearchItemCallback;
import com.evtemex.happysex.ui.viewholders.SearchItemViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.ArrayUtils;

public class SearchListAdapter extends RecyclerView.Adapter<SearchItemViewHolder> {
    public List<SearchResultItem> items;
    private final SearchItemCallback callback;

    public SearchListAdapter(SearchItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The first call must pass a non-null list, which is shown as a block insert. Later calls diff
     * old against new, so passing the same instance after an in-place edit dispatches nothing.
     */
    public void setData(final List<SearchResultItem> data) {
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
                    SearchResultItem oldItem = items.get(oldItemPosition);
                    SearchResultItem newItem = data.get(newItemPosition);
                    // Both fields must match. A "user" and an "article" that share a contentId are
                    // therefore separate rows.
                    return TextUtils.equals(oldItem.type, newItem.type) && TextUtils.equals(oldItem.contentId, newItem.contentId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    SearchResultItem oldItem = items.get(oldItemPosition);
                    SearchResultItem newItem = data.get(newItemPosition);
                    // Only these three fields are compared. A change elsewhere in an item with the
                    // same identity does not trigger a rebind.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.signText, newItem.signText)
                            && TextUtils.equals(oldItem.tags, newItem.tags);
                }
            });
            // The list is replaced before dispatching, so the adapter reports the new count while
            // RecyclerView applies the changes.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        SearchResultItem item = items.get(position);
        // Example: type "user" gives 1, "article" gives 2, and any other value, including null,
        // gives 0.
        if (TextUtils.equals(item.type, "user")) {
            return 1;
        } else if (TextUtils.equals(item.type, "article")) {
            return 2;
        }
        return 0;
    }

    @NonNull
    @Override
    public SearchItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ITEMS and LAYOUTS are read as parallel arrays. The position of viewType in ITEMS picks
        // the layout, so each of 0, 1 and 2 must appear in ITEMS to give a usable index.
        int index = ArrayUtils.indexOf(SearchItemViewHolder.ITEMS, viewType);
        return new SearchItemViewHolder(viewType, LayoutInflater.from(parent.getContext()).inflate(SearchItemViewHolder.LAYOUTS[index], parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final SearchItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
