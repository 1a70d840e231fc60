/*
 * Shows the gifts offered in a picker as a RecyclerView. Each row uses the item_gift_picker layout
 * and gets a holder sized by the Size given at construction. setData reports every row inserted
 * the first time. Afterwards it diffs by giftId, swaps the list and dispatches the changes. Every
 * holder is bound with the full list and the shared callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.GiftItemEntity;
import com.evtemex.happysex.ui.viewcallback.GiftItemCallback;
import com.evtemex.happysex.ui.viewholders.GiftPickerViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class GiftPickerListAdapter extends RecyclerView.Adapter<GiftPickerViewHolder> {

    private final GiftItemCallback callback;
    private List<GiftItemEntity> items;
    /**
     * Fixed for the adapter's lifetime and handed to every new holder, so a different row size
     * needs a new adapter. Holders already created keep the size they were given.
     */
    private final Size itemSize;

    public GiftPickerListAdapter(GiftItemCallback callback, Size itemSize) {
        this.callback = callback;
        this.itemSize = itemSize;
    }

    /**
     * data must be non-null. Pass a new list instance for each update, because diffing the stored
     * list against itself after an in-place change finds nothing to dispatch.
     */
    public void setData(final List<GiftItemEntity> data) {
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // Synchronous diff on the calling thread. Example: old giftIds [g1, g2, g3] and new
            // [g1, g3] give a single removal at position 1.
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
                    GiftItemEntity oldEntity = items.get(oldItemPosition);
                    GiftItemEntity newEntity = data.get(newItemPosition);
                    return StringUtils.equals(oldEntity.giftId, newEntity.giftId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    GiftItemEntity oldEntity = items.get(oldItemPosition);
                    GiftItemEntity newEntity = data.get(newItemPosition);
                    // A matched gift is rebound only when imgUrl, price or discount differ. A
                    // change in price or discount alone is enough to refresh the row.
                    return StringUtils.equals(oldEntity.imgUrl, newEntity.imgUrl) &&
                            oldEntity.price == newEntity.price &&
                            oldEntity.discount == newEntity.discount;
                }
            });
            // Must follow calculateDiff, whose callbacks read items as the old list. It must also
            // precede dispatch, so rebinds see the new gifts.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public GiftPickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemRoot = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gift_picker, parent, false);
        // Each holder is created with the shared itemSize alongside its freshly inflated,
        // unattached row view.
        return new GiftPickerViewHolder(itemRoot, itemSize);
    }

    @Override
    public void onBindViewHolder(@NonNull final GiftPickerViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
