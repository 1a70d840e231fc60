/*
 * Shows one device image in a picker grid, with a selection marker in multi-select mode, and
 * reports taps on the image. bind takes the entity at the holder's adapter position, setItemData
 * draws the image and sets the marker's state from the shared selected set, and setItemCallback
 * adds the tap listener.
 */
package com.evtemex.happysex.ui.viewholders;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.PickerImageItemEntity;
import com.evtemex.happysex.ui.viewcallback.PhotoPickerItemCallback;

import java.util.List;
import java.util.Set;

public class PhotoPickerViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_image;
    private ImageView iv_selector;

    public PhotoPickerViewHolder(View itemView) {
        super(itemView);
        iv_image = (ImageView) itemView.findViewById(R.id.iv_photo);
        iv_selector = (ImageView) itemView.findViewById(R.id.iv_selector);
    }

    public void bind(List<PickerImageItemEntity> data, Set<PickerImageItemEntity> selectedItems, boolean isMultiSelect, PhotoPickerItemCallback callback) {
        int position = getAdapterPosition();
        // getAdapterPosition indexes data directly, so data must be the list the adapter is
        // showing.
        PickerImageItemEntity itemEntity = data.get(position);
        setItemData(itemEntity, selectedItems, isMultiSelect);
        setItemCallback(itemEntity, callback);
    }

    public void setItemData(PickerImageItemEntity itemData, Set<PickerImageItemEntity> selectedItems, boolean isMultiSelect) {
        // In single-select mode the marker is hidden and its selected state is left as it was,
        // since it cannot be seen.
        iv_selector.setVisibility(isMultiSelect ? View.VISIBLE : View.GONE);
        if (isMultiSelect) {
            // Selection is decided by the set's contains, using the entity's own equality.
            iv_selector.setSelected(selectedItems.contains(itemData));
        }

        try {
            // An exception from parsing the stored uri string or starting the load is printed and
            // ignored, and the image view keeps whatever it showed before.
            Glide.with(itemView).load(Uri.parse(itemData.uri)).into(iv_image);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setItemCallback(PickerImageItemEntity itemEntity, PhotoPickerItemCallback callback) {
        // The listener is on the image, not the whole cell, and reads the position at tap time.
        iv_image.setOnClickListener(v -> callback.onClickImageItem(getAdapterPosition(), itemEntity));
    }
}
