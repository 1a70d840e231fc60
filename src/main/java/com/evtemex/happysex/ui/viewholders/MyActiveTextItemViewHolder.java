/*
 * Adds an audio strip to the user's own post row. The strip is visible only for a non-blank audio
 * URL with a positive duration. During super.bind, bindData runs and then bindEvent, which records
 * the activeId of the item the callback says is playing. After super.bind returns, bind compares
 * that id with the row's own activeId to set the strip's playing state.
 */
package com.evtemex.happysex.ui.viewholders;

import android.view.View;

import com.evtemex.happysex.R;
import com.evtemex.happysex.db.entity.ActiveItemEntity;
import com.evtemex.happysex.ui.view.AudioStripView;
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback;
import com.evtemex.happysex.utils.UIHelper;

import java.util.List;

import org.apache.android.commons.lang3.StringUtils;

public class MyActiveTextItemViewHolder extends MyActiveItemViewHolder {

    /**
     * Set by bindEvent during super.bind, and read by bind straight afterwards; null means the
     * callback reported nothing playing.
     */
    private String mPlayingActiveId;
    private AudioStripView mAudioStripView;

    public MyActiveTextItemViewHolder(View itemView) {
        super(itemView);
        mAudioStripView = itemView.findViewById(R.id.audioStripView);
    }

    public void bind(List<ActiveItemEntity> items, MyActiveItemCallback callback) {
        super.bind(items, callback);

        // Looks the entity up again because super.bind does not return it; the position must still
        // be valid.
        ActiveItemEntity itemEntity = items.get(getAdapterPosition());
        // For example, if the callback reports an item with activeId "a7" and this row's activeId
        // is "a7", the strip shows playing; a row with "a8" shows stopped.
        if (StringUtils.equals(mPlayingActiveId, itemEntity.activeId)) {
            mAudioStripView.setPlaying(true);
        } else {
            mAudioStripView.setPlaying(false);
        }
    }

    @Override
    void bindData(ActiveItemEntity itemEntity) {
        super.bindData(itemEntity);
        // A blank URL or a duration of 0 or less hides the strip entirely.
        if (StringUtils.isNotBlank(itemEntity.audioUrl) && itemEntity.audioDuration > 0) {
            mAudioStripView.setVisibility(View.VISIBLE);
            mAudioStripView.setAudioDuration(itemEntity.audioDuration);
            // The bar drawable is chosen from the entity's gender through UIHelper.
            mAudioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(itemEntity.gender));
        } else {
            mAudioStripView.setVisibility(View.GONE);
        }
    }

    @Override
    void bindEvent(final ActiveItemEntity itemEntity, MyActiveItemCallback callback) {
        super.bindEvent(itemEntity, callback);
        // The audio tap listener is replaced on every bind so it forwards the entity currently
        // shown.
        mAudioStripView.setOnAudioStripViewListener(() -> {
            callback.onClickAudioStripView(itemEntity);
        });

        ActiveItemEntity audioPlayingItem = callback.getAudioPlayingItem();
        if (audioPlayingItem != null) {
            mPlayingActiveId = audioPlayingItem.activeId;
        } else {
            mPlayingActiveId = null;
        }
    }
}
