/*
 * Same shape as the following-activity callback but typed to TaActiveItemEntity: row parts send
 * their taps to the host, which also reports the item whose audio is playing.
 */
package com.evtemex.happysex.ui.viewcallback;

import android.view.View;

import com.evtemex.happysex.db.entity.TaActiveItemEntity;

public interface TaActiveItemCallback {
    void onClickAvatar(TaActiveItemEntity item);
    void onClickActiveItem(TaActiveItemEntity item);
    void onClickLike(TaActiveItemEntity item);
    void onClickComment(TaActiveItemEntity item);
    void onClickWatch(TaActiveItemEntity item);
    void onClickAudioStripView(TaActiveItemEntity itemEntity);
    TaActiveItemEntity getAudioPlayingItem();
    void onClickNinePhotoItem(View view, int position, String[] photoUrls);
}
