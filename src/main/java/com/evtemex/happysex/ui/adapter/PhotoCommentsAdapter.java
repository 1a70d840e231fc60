/*
 * Shows the comments on a photo. setData first stores the list and announces all rows as inserted.
 * After that it diffs the stored list against each new one, keyed by commentId, before swapping
 * lists and dispatching the changes. A row is rebound when the commenter's name, portrait, text,
 * image, photo id or log time differ. Holders receive the whole list and the callback at bind
 * time.
 */
package com.evtemex.happysex.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.PhotoCommentEntity;
import com.evtemex.happysex.ui.viewcallback.PhotoCommentsItemCallback;
import com.evtemex.happysex.ui.viewholders.PhotoCommentItemViewHolder;

import java.util.List;

public class PhotoCommentsAdapter extends RecyclerView.Adapter<PhotoCommentItemViewHolder> {
    /**
     * Null before the first setData; getItemCount returns 0 until then.
     */
    private List<PhotoCommentEntity> items;
    private final PhotoCommentsItemCallback callback;

    public PhotoCommentsAdapter(PhotoCommentsItemCallback callback) {
        this.callback = callback;
    }

    /**
     * data must not be null. For example, a first call with 5 comments inserts positions 0 to 4
     * with no diff; later calls animate only the differences.
     */
    public void setData(final List<PhotoCommentEntity> data) {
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
                    PhotoCommentEntity oldItem = items.get(oldItemPosition);
                    PhotoCommentEntity newItem = data.get(newItemPosition);
                    // commentId alone decides identity, and two null ids count as equal, so a
                    // comment whose text was edited keeps its row and is only rebound.
                    return TextUtils.equals(oldItem.commentId, newItem.commentId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    PhotoCommentEntity oldItem = items.get(oldItemPosition);
                    PhotoCommentEntity newItem = data.get(newItemPosition);
                    // Called only for rows with the same commentId. A difference in any of these
                    // fields, including logTime, becomes a change event for that position.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.portrait, newItem.portrait)
                            && TextUtils.equals(oldItem.comment, newItem.comment)
                            && TextUtils.equals(oldItem.imgUrl, newItem.imgUrl)
                            && TextUtils.equals(oldItem.photoId, newItem.photoId)
                            && oldItem.logTime == newItem.logTime;
                }
            });
            // The order matters: the diff callback reads items as the old list, and dispatch must
            // see the new list.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public PhotoCommentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new PhotoCommentItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_photo_comment, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoCommentItemViewHolder holder, int position) {
        holder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
