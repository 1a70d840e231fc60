/*
 * Shows the user's own actives in a RecyclerView. setData installs a list and tells the
 * RecyclerView what changed, getItemViewType maps each item's type string to one of four view
 * types, and onCreateViewHolder inflates the binding for that type. The items list is the only
 * shared state: it stays null until the first setData, and getItemCount reports 0 until then, so
 * no other method reads a null list. Row actions go to the MyActiveItemCallback given at
 * construction.
 */
package com.evtemex.happysex.ui.modules.actives.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.databinding.ItemMyActiveImagesBinding;
import com.evtemex.happysex.databinding.ItemMyActiveShortVideoBinding;
import com.evtemex.happysex.databinding.ItemMyActiveTextBinding;
import com.evtemex.happysex.databinding.ItemMyActiveUnknownBinding;
import com.evtemex.happysex.ui.modules.actives.adapters.data.MyActiveItem;
import com.evtemex.happysex.ui.modules.actives.viewholders.MyActivesImageItemViewHolder;
import com.evtemex.happysex.ui.modules.actives.viewholders.MyActivesItemViewHolder;
import com.evtemex.happysex.ui.modules.actives.viewholders.MyActivesTextItemViewHolder;
import com.evtemex.happysex.ui.modules.actives.viewholders.MyActivesUnknownItemViewHolder;
import com.evtemex.happysex.ui.modules.actives.viewholders.MyActivesVideoItemViewHolder;
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback;

import java.util.List;

/**
 * Own actives in three layouts, chosen from the entity's type string.
 */
public class MyActivesAdapter extends RecyclerView.Adapter<MyActivesItemViewHolder> {
    /**
     * View type ids; getItemViewType only ever returns these four.
     */
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGES = 2;
    private static final int ITEM_TYPE_SHORT_VIDEO = 3;
    private static final int ITEM_TYPE_UNKNOWN = 4;

    /**
     * Used for every row binding; each view is inflated against the parent for its layout params
     * but not attached, since RecyclerView attaches it.
     */
    private final LayoutInflater layoutInflater;

    private final MyActiveItemCallback callback;

    public MyActivesAdapter(LayoutInflater layoutInflater, MyActiveItemCallback callback) {
        this.layoutInflater = layoutInflater;
        this.callback = callback;
    }

    /**
     * Holds the caller's list object itself, not a copy; null means setData has not yet run.
     */
    private List<MyActiveItem> items;

    /**
     * -1 when the item is not in the list.
     */
    public int indexOf(MyActiveItem item) {
        // List.indexOf matches by MyActiveItem equality, not by activeId as the diff in setData
        // does.
        return items == null ? -1 : items.indexOf(item);
    }

    /**
     * data must not be null. The first call inserts everything; later calls diff by activeId.
     */
    public void setData(final List<MyActiveItem> data) {
        // An empty first list still leaves items non-null, so the next call diffs. For example, a
        // first call with five items inserts positions 0 to 4, and a later change from [A, B, C]
        // to [B, C, D] removes A and inserts D.
        if (items == null) {
            // Callers must pass a new list each time: changing this same list in place and passing
            // it back would diff it against itself and report no change.
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // The callback reads items at call time, so this has to finish before items is
            // swapped.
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
                    MyActiveItem oldEntity = items.get(oldItemPosition);
                    MyActiveItem newEntity = data.get(newItemPosition);
                    // TextUtils.equals treats two null ids as equal, so actives without an id
                    // match each other.
                    return TextUtils.equals(oldEntity.getActiveId(), newEntity.getActiveId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    MyActiveItem oldEntity = items.get(oldItemPosition);
                    MyActiveItem newEntity = data.get(newItemPosition);
                    // type is part of the contents, so an active whose type changes counts as
                    // changed and is rebound rather than moved. Counter changes such as likes or
                    // comments also rebind the row.
                    return TextUtils.equals(oldEntity.getType(), newEntity.getType())
                            && TextUtils.equals(oldEntity.getText(), newEntity.getText())
                            && TextUtils.equals(oldEntity.getThumbUrls(), newEntity.getThumbUrls())
                            && TextUtils.equals(oldEntity.getUrls(), newEntity.getUrls())
                            && TextUtils.equals(oldEntity.getLocation(), newEntity.getLocation())
                            && oldEntity.getLikeCount() == newEntity.getLikeCount()
                            && oldEntity.getCommentCount() == newEntity.getCommentCount()
                            && oldEntity.getScanCount() == newEntity.getScanCount()
                            && oldEntity.getLogTime() == newEntity.getLogTime();
                }
            });

            // Set before dispatch so getItemViewType and bind calls during the update read the new
            // list.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * Matching is case-sensitive. For example, "text" gives 1, "shortVideo" gives 3, and "video"
     * or null gives 4.
     */
    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so items is non-null here.
        String type = this.items.get(position).getType();

        // The literal comes first, so a null type is safe and falls through to text.
        if ("text".equals(type)) {
            return  ITEM_TYPE_TEXT;
        } else if ("images".equals(type)) {
            return  ITEM_TYPE_IMAGES;
        } else if ("shortVideo".equals(type)) {
            return  ITEM_TYPE_SHORT_VIDEO;
        }

        // Unknown or missing types display with the unknown layout.
        return ITEM_TYPE_UNKNOWN;
    }

    @NonNull
    @Override
    public MyActivesItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 4, and any id not listed, falls to the unknown layout, so every id getItemViewType
        // returns has a holder.
        if (ITEM_TYPE_TEXT == viewType) {
            return new MyActivesTextItemViewHolder(ItemMyActiveTextBinding.inflate(layoutInflater, parent, false));
        } else if (ITEM_TYPE_IMAGES == viewType) {
            return new MyActivesImageItemViewHolder(ItemMyActiveImagesBinding.inflate(layoutInflater, parent, false));
        } else if (ITEM_TYPE_SHORT_VIDEO == viewType) {
            return new MyActivesVideoItemViewHolder(ItemMyActiveShortVideoBinding.inflate(layoutInflater, parent, false));
        }

        return new MyActivesUnknownItemViewHolder(ItemMyActiveUnknownBinding.inflate(layoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyActivesItemViewHolder holder, int position) {
        holder.setData(items, callback);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
}
