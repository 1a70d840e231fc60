/*
 * Binds a text post and, when the post carries audio, an audio strip whose playing state follows
 * whichever post the callback reports as playing. bind first delegates to the parent, whose call
 * to this class's bindEvent refreshes mPlayingActiveId from callback.getAudioPlayingItem(). Only
 * then is that id compared with the bound post's activeId.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import androidx.annotation.NonNull;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.TaActiveItemEntity;
import com.evtemex.happysex.ui.view.AudioStripView;
import com.evtemex.happysex.ui.viewcallback.TaActiveItemCallback;
import com.evtemex.happysex.utils.UIHelper;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

/**
 * Ta发布界面-纯文字-动态项视图持有者
 */
public class TaActiveTextItemViewHolder extends TaActiveItemViewHolder {

  /**
   * 播放音频控件
   */
  private AudioStripView mAudioStripView;

  /**
   * 正在播放的活动id
   */
  private String mPlayingActiveId;

  public TaActiveTextItemViewHolder(@NonNull View itemView) {
    super(itemView);
    mAudioStripView = itemView.findViewById(R.id.audioStripView);
  }

  @Override
  public void bind(List<TaActiveItemEntity> allData, TaActiveItemCallback callback) {
    // This call must come before the comparison, because it updates mPlayingActiveId;
    // StringUtils.equals treats two nulls as equal.
    super.bind(allData, callback);
    TaActiveItemEntity itemEntity = allData.get(getAdapterPosition());
    if (StringUtils.equals(mPlayingActiveId, itemEntity.activeId)) {
      mAudioStripView.setPlaying(true);
    } else {
      mAudioStripView.setPlaying(false);
    }
  }

  @Override
  void bindEvent(TaActiveItemEntity itemEntity, TaActiveItemCallback callback) {
    super.bindEvent(itemEntity, callback);
    // Strip taps go to the callback with this row's entity; this holder changes the strip's
    // playing state only during bind.
    mAudioStripView.setOnAudioStripViewListener(() -> {
      callback.onClickAudioStripView(itemEntity);
    });
    TaActiveItemEntity playingItemEntity = callback.getAudioPlayingItem();
    if (playingItemEntity != null) {
      mPlayingActiveId = playingItemEntity.activeId;
    } else {
      mPlayingActiveId = null;
    }
  }

  @Override
  void bindData(TaActiveItemEntity itemEntity) {
    super.bindData(itemEntity);
    // 有语音时显示语音条
    if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {
      // The strip appears only when audioUrl is non-blank and audioDuration is positive, so a URL
      // with duration 0 hides it; the bar drawable follows gender.
      mAudioStripView.setVisibility(View.VISIBLE);
      mAudioStripView.setAudioDuration(itemEntity.audioDuration);
      mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(itemEntity.gender));
    } else {
      mAudioStripView.setVisibility(View.GONE);
    }
  }
}
