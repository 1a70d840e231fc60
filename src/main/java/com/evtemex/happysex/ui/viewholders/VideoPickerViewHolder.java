/*
 * Shows one video thumbnail and its duration in a picker list, and passes taps on the image to a
 * callback. bind picks the entity at the adapter position. setItemData writes the duration and
 * loads the thumbnail as a bitmap. setItemCallback sets the click listener.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.PickerVideoItemEntity;
import com.evtemex.happysex.ui.viewcallback.VideoPickerItemCallback;
import com.evtemex.happysex.utils.VideoUtils;

import java.util.List;

public class VideoPickerViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_image;
    private TextView tvDur;

    public VideoPickerViewHolder(View itemView) {
        super(itemView);
        iv_image = itemView.findViewById(R.id.iv_photo);
        tvDur = itemView.findViewById(R.id.tv_duration);
    }

    public void bind(List<PickerVideoItemEntity> data, PickerVideoItemEntity values, VideoPickerItemCallback callback) {
        PickerVideoItemEntity entity = data.get(getAdapterPosition());
        setItemData(entity, values);
        setItemCallback(entity, callback);

    }

    public void setItemData(PickerVideoItemEntity itemData, PickerVideoItemEntity selectedList) {

        tvDur.setText(VideoUtils.getStringForTime(itemData.duration));

        // An exception while starting the Glide load is only printed. The duration stays set and
        // the image keeps whatever it showed before.
        try {
            Glide.with(itemView).asBitmap().load(itemData.uri).into(iv_image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemCallback(PickerVideoItemEntity itemEntity, VideoPickerItemCallback callback) {
        // The listener sits on the image view rather than the whole item, so only taps on the
        // thumbnail reach the callback, together with the tapped view.
        iv_image.setOnClickListener(view -> {
            callback.onClickVideoItem(view, itemEntity);
        });
    }
}
