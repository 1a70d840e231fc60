/*
 * Adds a photo grid to the user's own post row. bindData turns the stored full and thumbnail URL
 * fields into arrays for the grid, and bindEvent forwards a tap on a grid cell to the callback
 * with the tapped view, its index and the URL list.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.ui.view.ActiveNineLayout;
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback;
import com.evtemex.happysex.utils.ActiveUtils;

public class MyActiveImageItemViewHolder extends MyActiveItemViewHolder {

    private ActiveNineLayout gridLayout;

    public MyActiveImageItemViewHolder(View itemView) {
        super(itemView);
        gridLayout = itemView.findViewById(R.id.gl_photos);
    }

    @Override
    void bindData(ActiveItemEntity itemEntity) {
        super.bindData(itemEntity);
        // Both URL fields pass through ActiveUtils.toArray so the grid receives parallel arrays.
        String[] thumbUrlArray = ActiveUtils.toArray(itemEntity.thumbUrls);
        String[] urlArray = ActiveUtils.toArray(itemEntity.urls);
        // The full-size URLs come first in the argument order and the thumbnails second.
        gridLayout.setPaths(urlArray, thumbUrlArray);
    }

    @Override
    void bindEvent(ActiveItemEntity itemEntity, MyActiveItemCallback callback) {
        super.bindEvent(itemEntity, callback);
        gridLayout.setOnClickNineLayoutItemListener((view, urls, index) -> {
            // The callback's argument order is view, index, then urls, which differs from the
            // listener's view, urls, index.
            callback.onClickNinePhotoItem(view, index, urls);
        });
    }
}
