package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback;
import com.evtemex.happysex.ui.viewholders.MyActiveImageItemViewHolder;
import com.evtemex.happysex.ui.viewholders.MyActiveItemViewHolder;
import com.evtemex.happysex.ui.viewholders.MyActiveTextItemViewHolder;
import com.evtemex.happysex.ui.viewholders.MyActiveVideoItemViewHolder;

import java.util.List;

/**
 * Own actives in three layouts, chosen from the entity's type string.
 */
public class MyActiveListAdapter extends RecyclerView.Adapter<MyActiveItemViewHolder> {
    /**
     * View type ids; getItemViewType only ever returns these three.
     */
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGES = 2;
    private static final int ITEM_TYPE_SHORT_VIDEO = 3;

    private final MyActiveItemCallback callback;

    public MyActiveListAdapter(MyActiveItemCallback callback) {
        this.callback = callback;
    }

    private List<ActiveItemEntity> items;

    /**
     * data must not be null. The first call inserts everything; later calls diff by activeId.
     */
    public void setData(final List<ActiveItemEntity> data) {
        if (items == null) {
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
                    ActiveItemEntity oldEntity = items.get(oldItemPosition);
                    ActiveItemEntity newEntity = data.get(newItemPosition);
                    return TextUtils.equals(oldEntity.activeId, newEntity.activeId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ActiveItemEntity oldEntity = items.get(oldItemPosition);
                    ActiveItemEntity newEntity = data.get(newItemPosition);
                    // type is part of the contents, so an active whose type changes counts as
                    // changed and is rebound rather than moved. Counter changes such as likes or
                    // comments also rebind the row.
                    return TextUtils.equals(oldEntity.type, newEntity.type)
                            && TextUtils.equals(oldEntity.text, newEntity.text)
                            && TextUtils.equals(oldEntity.thumbUrls, newEntity.thumbUrls)
                            && TextUtils.equals(oldEntity.urls, newEntity.urls)
                            && TextUtils.equals(oldEntity.location, newEntity.location)
                            && oldEntity.likeCount == newEntity.likeCount
                            && oldEntity.commentCount == newEntity.commentCount
                            && oldEntity.scanCount == newEntity.scanCount
                            && oldEntity.logTime == newEntity.logTime;
                }
            });

            // Set before dispatch so getItemViewType and bind calls during the update read the new
            // list.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, so items is non-null here.
        String type = this.items.get(position).type;

        // The literal comes first, so a null type is safe and falls through to text.
        if ("text".equals(type)) {
            return  ITEM_TYPE_TEXT;
        } else if ("images".equals(type)) {
            return  ITEM_TYPE_IMAGES;
        } else if ("shortVideo".equals(type)) {
            return  ITEM_TYPE_SHORT_VIDEO;
        }

        // Unknown or missing types display with the text layout.
        return ITEM_TYPE_TEXT;
    }

    @NonNull
    @Override
    public MyActiveItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ITEM_TYPE_TEXT == viewType) {
            return new MyActiveTextItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_text, parent, false));
        } else if (ITEM_TYPE_IMAGES == viewType) {
            return new MyActiveImageItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_images, parent, false));
        } else if (ITEM_TYPE_SHORT_VIDEO == viewType) {
            return new MyActiveVideoItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_short_video, parent, false));
        }

        // Not reached with the ids from getItemViewType; any other viewType gets the text layout.
        return new MyActiveTextItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_active_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyActiveItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }
}
