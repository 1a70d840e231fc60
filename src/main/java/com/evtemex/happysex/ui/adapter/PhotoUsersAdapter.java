/*
 * Shows a grid of users with their photos, each image view given a fixed size at creation. setData
 * stores the first list and announces all rows as inserted. After that it diffs the old list
 * against the new one by userId, replaces the list and dispatches only the changes. A row is
 * rebound when the nickname, head thumbnail, photo URL or photo thumbnail changed. Every bind
 * passes the full list and the callback to the holder.
 */
package com.evtemex.happysex.ui.adapter;

import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.PhotoUserEntity;
import com.evtemex.happysex.ui.viewcallback.PhotoUserItemCallback;
import com.evtemex.happysex.ui.viewholders.PhotoUserItemViewHolder;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class PhotoUsersAdapter extends RecyclerView.Adapter<PhotoUserItemViewHolder> {
    /**
     * Public and null until the first setData; getItemCount returns 0 for null.
     */
    public List<PhotoUserEntity> items;
    private final Point itemSize;
    private final PhotoUserItemCallback callback;

    /**
     * Takes itemSize before the callback, the reverse of the other sized adapters.
     */
    public PhotoUsersAdapter(Point itemSize, PhotoUserItemCallback callback) {
        this.itemSize = itemSize;
        this.callback = callback;
    }

    /**
     * data must not be null. The caller's list object is kept as is, so edits made to it
     * afterwards are not announced.
     */
    public void setData(final List<PhotoUserEntity> data) {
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
                    PhotoUserEntity old = items.get(oldItemPosition);
                    PhotoUserEntity newItem = data.get(newItemPosition);
                    // userId alone identifies a row. For example, old [u1, u2] and new [u2, u3]
                    // give u1 removed, u3 inserted and u2 kept.
                    return TextUtils.equals(old.userId, newItem.userId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    PhotoUserEntity old = items.get(oldItemPosition);
                    PhotoUserEntity newItem = data.get(newItemPosition);
                    // Called only for rows with the same userId. A new photoUrl, for example,
                    // yields a change event for that row. The last field is compared with
                    // StringUtils.
                    return TextUtils.equals(old.nickname, newItem.nickname)
                            && TextUtils.equals(old.headImgThumb, newItem.headImgThumb)
                            && TextUtils.equals(old.photoUrl, newItem.photoUrl)
                            && StringUtils.equals(old.photoThumbUrl, newItem.photoThumbUrl);
                }
            });
            // Must come after the diff, whose callback reads items as the old list, and before
            // dispatch, so the new count is used.
            items = data;
            result.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    @Override
    public PhotoUserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_user, parent, false);
        ImageView imageView = view.findViewById(R.id.iv_photo);
        // The cast needs iv_photo to sit directly in a FrameLayout in item_photo_user. The width
        // and height are set once per holder and kept across recycling.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = itemSize.x;
        layoutParams.height = itemSize.y;
        imageView.setLayoutParams(layoutParams);
        return new PhotoUserItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoUserItemViewHolder viewHolder, int position) {
        viewHolder.bind(items, callback);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


}
