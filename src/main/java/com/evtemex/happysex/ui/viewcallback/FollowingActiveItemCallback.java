/*
 * Lets a following-activity row pass each of its tappable parts to the host, each with the row's
 * entity. It also lets the row ask which item's audio is currently playing.
 */
package com.evtemex.happysex.ui.viewcallback;

import android.view.View;

import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;

public interface FollowingActiveItemCallback {
    void onClickAvatar(FollowingActiveItemEntity itemEntity);
    void onClickActiveItem(FollowingActiveItemEntity item);
    void onClickLike(FollowingActiveItemEntity itemEntity);
    void onClickComment(FollowingActiveItemEntity itemEntity);
    void onClickWatch(FollowingActiveItemEntity itemEntity);
    void onClickAudioStripView(FollowingActiveItemEntity itemEntity);
    FollowingActiveItemEntity getAudioPlayingItem();
    /**
     * Gets the tapped grid position and the full array of photo URLs.
     */
    void onClickNinePhotoItem(View view, int position, String[] photoUrls);
}
