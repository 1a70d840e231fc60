/*
 * Displays a post of an unrecognised type using only the base holder's shared fields and click
 * handlers; each override just calls the parent.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.happysex.db.entity.UserActiveItemEntity;
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback;

import java.util.List;

/**
 * 未知动态项视图持有者
 */
public class UserActiveUnknownItemViewHolder extends UserActiveBaseItemViewHolder {

  /**
   * Needs no extra views, so its layout only has to provide the ids the base constructor looks up.
   */
  public UserActiveUnknownItemViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  @Override
  public void bind(List<UserActiveItemEntity> allData, UserActiveItemCallback callback) {
    super.bind(allData, callback);
  }

  @Override
  void bindEvent(UserActiveItemEntity itemEntity, UserActiveItemCallback callback) {
    super.bindEvent(itemEntity, callback);
  }

  @Override
  void bindData(UserActiveItemEntity itemEntity) {
    super.bindData(itemEntity);
  }
}
