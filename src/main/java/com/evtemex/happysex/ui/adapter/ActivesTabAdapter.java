/*
 * Feeds a list of user activity entries into a RecyclerView, with one row layout per entry kind.
 * setData installs the first list directly and runs later lists through a DiffUtil pass.
 * getItemViewType maps each entry's type string to a view-type constant, and onCreateViewHolder
 * inflates the matching holder for that constant. Binding is left to the holders, which receive
 * the whole list and the shared callback.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback;
import com.evtemex.happysex.ui.viewholders.UserActiveBaseItemViewHolder;
import com.evtemex.happysex.ui.viewholders.UserActiveImageItemViewHolder;
import com.evtemex.happysex.ui.viewholders.UserActiveShortVideoItemViewHolder;
import com.evtemex.happysex.ui.viewholders.UserActiveTextItemViewHolder;
import com.evtemex.happysex.ui.viewholders.UserActiveUnknownItemViewHolder;

import java.util.List;

public class ActivesTabAdapter extends RecyclerView.Adapter<UserActiveBaseItemViewHolder> {
    /**
     * View-type codes are returned by getItemViewType and read back in onCreateViewHolder. 0 is
     * the fallback for any unrecognised type.
     */
    private static final int ITEM_UNKNOWN = 0;
    private static final int ITEM_TYPE_TEXT = 1;
    private static final int ITEM_TYPE_IMAGES = 2;
    private static final int ITEM_TYPE_SHORT_VIDEO = 3;

    /**
     * Holds the caller's list reference, and is null until the first setData.
     */
    private List<UserActiveItemEntity> items;
    private final UserActiveItemCallback callback;

    public ActivesTabAdapter(UserActiveItemCallback callback) {
        this.callback = callback;
    }

    public void setData(final List<UserActiveItemEntity> data) {
        // On the first call the list is kept as given and all of its rows are announced as
        // inserted at position 0. A null list here throws on data.size().
        if (items == null) {
            items = data;
            notifyItemRangeInserted(0, data.size());
        } else {
            // Later calls diff the old list against the new one on the calling thread. The new
            // list reference is stored, so passing the same list object again after changing it
            // compares the list with itself and reports no change. Callers therefore pass a fresh
            // list.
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
                    UserActiveItemEntity oldItem = items.get(oldItemPosition);
                    UserActiveItemEntity newItem = data.get(newItemPosition);
                    // Entries match by activeId. TextUtils.equals counts two null ids as equal, so
                    // entries without an id match each other.
                    return TextUtils.equals(oldItem.activeId, newItem.activeId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    UserActiveItemEntity oldItem = items.get(oldItemPosition);
                    UserActiveItemEntity newItem = data.get(newItemPosition);
                    // Every field listed must match for a row to be left alone. Type is included,
                    // so an entry that switches from "text" to "images" is reported as changed,
                    // and getItemViewType then yields 2 for it.
                    return TextUtils.equals(oldItem.type, newItem.type) &&
                            TextUtils.equals(oldItem.nickname, newItem.nickname) &&
                            TextUtils.equals(oldItem.avatar, newItem.avatar) &&
                            TextUtils.equals(oldItem.gender, newItem.gender) &&
                            TextUtils.equals(oldItem.text, newItem.text) &&
                            TextUtils.equals(oldItem.thumbUrls, newItem.thumbUrls) &&
                            TextUtils.equals(oldItem.urls, newItem.urls) &&
                            TextUtils.equals(oldItem.location, newItem.location) &&
                            oldItem.likeCount == newItem.likeCount &&
                            oldItem.commentCount == newItem.commentCount &&
                            oldItem.scanCount == newItem.scanCount &&
                            oldItem.liked == newItem.liked &&
                            oldItem.logTime == newItem.logTime;
                }
            });
            // The new list is stored before dispatching, so the counts and rows the adapter
            // reports agree with the notifications.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        String type = items.get(position).type;
        // The string constants are on the left of equals, so a null type falls through to
        // ITEM_UNKNOWN instead of throwing.
        if ("text".equals(type)) return ITEM_TYPE_TEXT;
        if ("images".equals(type)) return ITEM_TYPE_IMAGES;
        if ("shortVideo".equals(type)) return ITEM_TYPE_SHORT_VIDEO;
        return ITEM_UNKNOWN;
    }

    @NonNull
    @Override
    public UserActiveBaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, an entry of type "shortVideo" gets code 3 and is inflated from the
        // short-video layout. Any code other than 1 to 3 gets the unknown holder.
        if (ITEM_TYPE_TEXT == viewType) {
            return new UserActiveTextItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_text, parent, false));
        } else if (ITEM_TYPE_IMAGES == viewType) {
            return new UserActiveImageItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_images, parent, false));
        } else if (ITEM_TYPE_SHORT_VIDEO == viewType) {
            return new UserActiveShortVideoItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_short_video, parent, false));
        } else {
            return new UserActiveUnknownItemViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fate_active_unknown, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final UserActiveBaseItemViewHolder holder, int position) {
        // The position is not passed on. bind receives the full list and the callback.
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        // Reports zero before the first setData, so the list draws nothing instead of failing.
        return items == null ? 0 : items.size();
    }
}
