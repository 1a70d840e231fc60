/*
 * Binds an image post of the user's own list into a nine-grid layout after the parent fills the
 * shared fields. bindData chooses which URL fields feed the grid, and bindEvent forwards cell taps
 * to the callback with the position and the grid's URLs.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.ui.view.ActiveNineLayout;
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback;
import com.evtemex.happysex.utils.ActiveUtils;

import org.apache.android.commons.lang3.StringUtils;

/**
 * 用户发布动态-图片-动态项视图持有者
 */
public class UserActiveImageItemViewHolder extends UserActiveBaseItemViewHolder {

  private ActiveNineLayout gridLayout;

  public UserActiveImageItemViewHolder(@NonNull View itemView) {
    super(itemView);
    gridLayout = (ActiveNineLayout) itemView.findViewById(R.id.gl_photos);
  }

  @Override
  void bindEvent(UserActiveItemEntity itemEntity, UserActiveItemCallback callback) {
    super.bindEvent(itemEntity, callback);
    // This listener is replaced on each bind, so a recycled holder reports its current post;
    // without a callback, taps are ignored.
    gridLayout.setOnClickNineLayoutItemListener((view, urls, clickPosition) -> {
      if (callback != null) {
        callback.onClickNinePhotoItem(view, clickPosition, urls);
      }
    });
  }

  @Override
  void bindData(UserActiveItemEntity itemEntity) {
    super.bindData(itemEntity);
    // A non-blank imgUrls is split on commas together with imgThumbUrls, so "a.jpg,b.jpg" yields
    // two entries. Otherwise urls and thumbUrls go through ActiveUtils. Full URLs are always the
    // first argument to setPaths.
    if (StringUtils.isNotBlank(itemEntity.imgUrls)) {
      String[] imgUrlArray = StringUtils.split(itemEntity.imgUrls, ",");
      String[] imgThumbUrlArray = StringUtils.split(itemEntity.imgThumbUrls, ",");
      gridLayout.setPaths(imgUrlArray, imgThumbUrlArray);
    } else {
      String[] thumbArray = ActiveUtils.toArray(itemEntity.thumbUrls);
      String[] urlArray = ActiveUtils.toArray(itemEntity.urls);
      gridLayout.setPaths(urlArray, thumbArray);
    }
  }
}
