/*
 * Adds a short-video preview to the shared following-feed row. The bindData and bindEvent
 * overrides run from the base bind after the common fields, through super, and add a thumbnail
 * plus a tap that plays the video fullscreen.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.ui.activities.FullscreenVideoPlayerActivity;
import com.evtemex.happysex.ui.viewcallback.FollowingActiveItemCallback;

import org.apache.android.commons.lang3.StringUtils;

public class FollowingActiveShortVideoItemViewHolder extends FollowingActiveItemViewHolder {

    private ImageView iv_short_video;

    public FollowingActiveShortVideoItemViewHolder(View itemView) {
        super(itemView);
        iv_short_video = itemView.findViewById(R.id.iv_short_video);
    }

    @Override
    void bindEvent(FollowingActiveItemEntity itemEntity, FollowingActiveItemCallback callback) {
        super.bindEvent(itemEntity, callback);

        // This tap opens FullscreenVideoPlayerActivity directly with the entity's urls and the
        // tapped view, bypassing the FollowingActiveItemCallback.
        iv_short_video.setOnClickListener(v -> {
            FullscreenVideoPlayerActivity.open(v.getContext(), v, itemEntity.urls);
        });
    }

    @Override
    void bindData(FollowingActiveItemEntity itemEntity) {
        super.bindData(itemEntity);

        // The thumbnail prefers videoThumbUrl when non-blank and otherwise uses thumbUrls. The
        // gray placeholder shows until the image loads.
        String videoThumbUrl = itemEntity.thumbUrls;
        if (StringUtils.isNotBlank(itemEntity.videoThumbUrl)) {
            videoThumbUrl = itemEntity.videoThumbUrl;
        }

        Glide.with(itemView).load(videoThumbUrl)
                .placeholder(R.drawable.place_holder_gray)
                .into(iv_short_video);
    }

}
