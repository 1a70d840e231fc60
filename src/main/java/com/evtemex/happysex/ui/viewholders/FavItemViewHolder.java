/*
 * Shows one favorite entry as a single title line. bind takes the entity at the current adapter
 * position, sets the title from getContent, and sends click and long-click on the whole row to the
 * FavItemCallback.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtemex.happysex.R;
import com.evtemex.happysex.repository.db.entity.FavItemEntity;
import com.evtemex.happysex.ui.viewcallback.FavItemCallback;

import java.util.List;

public class FavItemViewHolder extends RecyclerView.ViewHolder {

    private TextView tv_title;

    public FavItemViewHolder(View itemView) {
        super(itemView);

        tv_title = itemView.findViewById(R.id.tv_title);
    }

    public void bind(List<FavItemEntity> data, FavItemCallback callback) {
        FavItemEntity itemData = data.get(getAdapterPosition());
        setItemData(itemData);
        setItemCallback(itemData, callback);
    }

    public void setItemData(FavItemEntity itemData) {
        tv_title.setText(itemData.getContent());
    }

    /**
     * Both listeners are reset on each bind so a recycled row never reports a stale entity. The
     * long-click result is whatever the callback returns, which decides whether the event counts
     * as consumed.
     */
    public void setItemCallback(FavItemEntity itemEntity, FavItemCallback callback) {
        itemView.setOnClickListener(v -> callback.onClickFavoriteItem(itemEntity));
        itemView.setOnLongClickListener(v -> callback.onLongClickFavItem(v, itemEntity));
    }

}
