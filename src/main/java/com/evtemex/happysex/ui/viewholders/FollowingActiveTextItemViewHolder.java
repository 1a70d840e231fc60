/*
 * Adds an audio strip to the following-feed item row. The strip is shown only when the entry has a
 * non-blank audio URL and a positive duration. Its playing state comes from comparing the entry's
 * activeId with the id that bindEvent last stored from the callback's currently playing item. bind
 * reads that stored id only after super.bind returns.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.FollowingActiveItemEntity;
import com.evtemex.happysex.ui.view.AudioStripView;
import com.evtemex.happysex.ui.viewcallback.FollowingActiveItemCallback;
import com.evtemex.happysex.utils.UIHelper;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class FollowingActiveTextItemViewHolder extends FollowingActiveItemViewHolder {

    private AudioStripView mAudioStripView;
    /**
     * Holds the activeId of the item the callback reported as playing during the last bindEvent,
     * or null when it reported none.
     */
    private String mPlayingActiveId;

    public FollowingActiveTextItemViewHolder(View itemView) {
        super(itemView);
        mAudioStripView = itemView.findViewById(R.id.audioStripView);
    }

    public void bind(List<FollowingActiveItemEntity> items, FollowingActiveItemCallback callback) {
        super.bind(items, callback);

        // The holder must sit at a valid adapter position, because NO_POSITION (-1) would make
        // items.get throw.
        FollowingActiveItemEntity itemEntity = items.get(getAdapterPosition());
        // StringUtils.equals accepts nulls. For example, a stored id of null against an activeId
        // of "a1" gives false, so the strip is drawn as not playing.
        if (StringUtils.equals(mPlayingActiveId, itemEntity.activeId)) {
            mAudioStripView.setPlaying(true);
        } else {
            mAudioStripView.setPlaying(false);
        }
    }

    @Override
    void bindEvent(final FollowingActiveItemEntity itemEntity, final FollowingActiveItemCallback callback) {
        super.bindEvent(itemEntity, callback);
        // The listener is replaced on every bind, so a recycled row reports its current entity
        // rather than an earlier one.
        mAudioStripView.setOnAudioStripViewListener(() -> {
            callback.onClickAudioStripView(itemEntity);
        });

        FollowingActiveItemEntity audioPlayingItem = callback.getAudioPlayingItem();
        if (audioPlayingItem != null) {
            mPlayingActiveId = audioPlayingItem.activeId;
        } else {
            mPlayingActiveId = null;
        }
    }

    @Override
    void bindData(FollowingActiveItemEntity itemEntity) {
        super.bindData(itemEntity);
        // A URL of only spaces counts as blank, and a duration of 0 also fails the test; either
        // case hides the strip with GONE.
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {
            mAudioStripView.setVisibility(View.VISIBLE);
            mAudioStripView.setAudioDuration(itemEntity.audioDuration);
            mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(itemEntity.gender));
        } else {
            mAudioStripView.setVisibility(View.GONE);
        }
    }
}
