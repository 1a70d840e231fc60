/*
 * Adds a photo grid to the shared following-feed row. It overrides the two package-private hooks
 * of FollowingActiveItemViewHolder, which the base bind calls in order, bindData then bindEvent.
 * Each override calls super first so the common header and counters are filled before the grid.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.ui.view.ActiveNineLayout;
import com.evtemex.happysex.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.happysex.utils.ActiveUtils;

import org.apache.android.commons.lang3.StringUtils;

public class FollowingActiveImageItemViewHolder extends FollowingActiveItemViewHolder {

    private ActiveNineLayout gridLayout;

    public FollowingActiveImageItemViewHolder(View itemView) {
        super(itemView);
        gridLayout = itemView.findViewById(R.id.gl_photos);
    }

    @Override
    void bindEvent(FollowingActiveItemEntity itemEntity, FollowingActiveItemCallback callback) {
        super.bindEvent(itemEntity, callback);

        // The grid reports the tapped view, the URL array and the index; they are passed on with
        // the index before the URLs. Nothing happens if the callback is null.
        gridLayout.setOnClickNineLayoutItemListener((view, urls, index) -> {
            if (callback != null) {
                callback.onClickNinePhotoItem(view, index, urls);
            }
        });
    }

    @Override
    void bindData(FollowingActiveItemEntity itemEntity) {
        super.bindData(itemEntity);

        // Two sources of image lists: comma-separated imgUrls and imgThumbUrls when imgUrls is
        // non-blank, for example "a,b" becoming two paths. Otherwise urls and thumbUrls are
        // converted by ActiveUtils.toArray. setPaths always takes full-size URLs first, then
        // thumbnails.
        if (StringUtils.isNotBlank(itemEntity.imgUrls)) {
            String[] imgUrls = StringUtils.split(itemEntity.imgUrls, ",");
            String[] thumbImgUrls = StringUtils.split(itemEntity.imgThumbUrls, ",");

            gridLayout.setPaths(imgUrls, thumbImgUrls);
        } else {
            String[] thumbUrls = ActiveUtils.toArray(itemEntity.thumbUrls);
            String[] urls = ActiveUtils.toArray(itemEntity.urls);

            gridLayout.setPaths(urls, thumbUrls);
        }
    }

}
