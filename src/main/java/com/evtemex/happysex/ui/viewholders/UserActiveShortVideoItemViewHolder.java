/*
 * Shows a short-video post of the user's own list as a cover image and opens a fullscreen player
 * on tap. bindData picks the cover and bindEvent attaches the tap handler, each after the parent
 * has bound the shared fields.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.ui.activities.FullscreenVideoPlayerActivity;
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 用户发布动态-短视频-动态项视图持有者
 */
public class UserActiveShortVideoItemViewHolder extends UserActiveBaseItemViewHolder {

  private ImageView iv_short_video;

  public UserActiveShortVideoItemViewHolder(@NonNull View itemView) {
    super(itemView);
    iv_short_video = itemView.findViewById(R.id.iv_short_video);
  }

  @Override
  void bindEvent(UserActiveItemEntity itemEntity, UserActiveItemCallback callback) {
    super.bindEvent(itemEntity, callback);
    iv_short_video.setOnClickListener(v -> {
      // The player is opened directly with the entity's urls and the tapped view, bypassing the
      // callback.
      FullscreenVideoPlayerActivity.open(v.getContext(), v, itemEntity.urls);
    });
  }

  @Override
  void bindData(UserActiveItemEntity itemEntity) {
    super.bindData(itemEntity);

    String thumbUrl = itemEntity.thumbUrls;
    // A non-blank videoThumbUrl is preferred as the cover; otherwise thumbUrls is loaded, with the
    // gray placeholder shown while it loads.
    String imgUrl = StringUtils.isNotBlank(itemEntity.videoThumbUrl) ? itemEntity.videoThumbUrl
                                                                     : thumbUrl;
    Glide.with(itemView)
         .load(imgUrl)
         .placeholder(R.drawable.place_holder_gray)
         .into(this.iv_short_video);
  }
}
