/*
 * Adds a video thumbnail to the user's own post row. bindData loads the thumbnail from the
 * thumbUrls field with a gray placeholder. bindEvent makes a tap on the thumbnail open the
 * fullscreen player with the post's urls.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.ui.activities.FullscreenVideoPlayerActivity;
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback;

public class MyActiveVideoItemViewHolder extends MyActiveItemViewHolder {

    private ImageView iv_short_video;

    public MyActiveVideoItemViewHolder(View itemView) {
        super(itemView);
        iv_short_video = itemView.findViewById(R.id.iv_short_video);
    }

    @Override
    void bindData(ActiveItemEntity itemEntity) {
        super.bindData(itemEntity);
        // Glide is given the view's Context here, so the load is tied to that context's lifecycle.
        Glide.with(itemView.getContext())
                .load(itemEntity.thumbUrls)
                .placeholder(R.drawable.place_holder_gray)
                .into(iv_short_video);
    }

    @Override
    void bindEvent(ActiveItemEntity itemEntity, MyActiveItemCallback callback) {
        super.bindEvent(itemEntity, callback);
        // The tapped view is passed along with the context and the urls to the player's open
        // method.
        iv_short_video.setOnClickListener(v -> FullscreenVideoPlayerActivity.open(v.getContext(), v, itemEntity.urls));
    }
}
