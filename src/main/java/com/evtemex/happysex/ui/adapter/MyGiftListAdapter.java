/*
 * Lists gift entities in a RecyclerView and updates it with DiffUtil whenever a new list arrives.
 * The first call to setData stores the list and announces all rows as inserted. Every later call
 * computes a diff that pairs rows by itemId and treats a pair as changed if nickname, avatar,
 * image URL, giftId, count, price or discount differs, then installs the new list and dispatches
 * the result.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.MyGiftItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyGiftItemCallback;
import com.evtemex.happysex.ui.viewholders.MyGiftItemViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class MyGiftListAdapter extends RecyclerView.Adapter<MyGiftItemViewHolder> {
    private final MyGiftItemCallback callback;

    /**
     * Null before the first setData, and getItemCount maps that to 0.
     */
    private List<MyGiftItemEntity> items;

    public MyGiftListAdapter(MyGiftItemCallback callback) {
        this.callback = callback;
    }

    /**
     * The argument must not be null and is held by reference, so the adapter reads whatever that
     * list contains at bind time.
     */
    public void setData(final List<MyGiftItemEntity> data) {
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
                    MyGiftItemEntity oldEntity = items.get(oldItemPosition);
                    MyGiftItemEntity newEntity = data.get(newItemPosition);
                    // StringUtils.equals is null-safe, so two rows with a null itemId are paired
                    // as the same item.
                    return StringUtils.equals(oldEntity.itemId, newEntity.itemId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    MyGiftItemEntity oldEntity = items.get(oldItemPosition);
                    MyGiftItemEntity newEntity = data.get(newItemPosition);
                    // Example: a row with the same itemId whose count goes from 1 to 3 is reported
                    // as a change at that position, so only that row is rebound.
                    return TextUtils.equals(oldEntity.nickname, newEntity.nickname)
                            && TextUtils.equals(oldEntity.avatar, newEntity.avatar)
                            && StringUtils.equals(oldEntity.imgUrl, newEntity.imgUrl)
                            && StringUtils.equals(oldEntity.giftId, newEntity.giftId)
                            && oldEntity.count == newEntity.count
                            && oldEntity.price == newEntity.price
                            && oldEntity.discount == newEntity.discount;
                }
            });

            // Replacing the list before dispatch lets the notifications read the new sizes and
            // contents.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public MyGiftItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyGiftItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyGiftItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
}
