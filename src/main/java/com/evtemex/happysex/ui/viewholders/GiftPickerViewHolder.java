/*
 * Binds one gift into a picker grid cell: its image, its formatted price and its name. A tap on
 * the cell hands the callback both the cell's position and the gift.
 */
package com.evtemex.happysex.ui.viewholders;

import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.GiftItemEntity;
import com.evtemex.happysex.ui.viewcallback.GiftItemCallback;

import java.util.List;

public class GiftPickerViewHolder extends RecyclerView.ViewHolder {

    private TextView tvName;
    private TextView tvValue;
    private ImageView iv_image;

    /**
     * The constructor looks up the three child views once, so that binding does not search the
     * view tree again.
     */
    public GiftPickerViewHolder(View itemView, Size giftSize) {
        super(itemView);
        iv_image = itemView.findViewById(R.id.iv_photo);
        tvValue = itemView.findViewById(R.id.tv_value);
        tvName = itemView.findViewById(R.id.tv_name);
    }

    public void bind(List<GiftItemEntity> items, GiftItemCallback callback) {
        int adapterPosition = getAdapterPosition();
        // The entity is taken from the list at the holder's current adapter position.
        final GiftItemEntity itemData = items.get(adapterPosition);
        setItemData(itemData);
        setItemCallback(itemData, callback);
    }

    public void setItemData(GiftItemEntity itemData) {
        Glide.with(itemView).load(itemData.imgUrl).into(iv_image);
        // The price is inserted into the gift_item_value_format string resource, so the resource's
        // placeholder must accept the type of price.
        tvValue.setText(itemView.getResources().getString(R.string.gift_item_value_format, itemData.price));
        tvName.setText(itemData.name);
    }

    public void setItemCallback(GiftItemEntity itemEntity, GiftItemCallback callback) {
        itemView.setOnClickListener(v -> {
            // The position is read when the tap happens rather than at bind time, while itemEntity
            // stays the object captured when the row was bound.
            callback.onClickGiftItem(getAdapterPosition(), itemEntity);
        });
    }
}
