/*
 * Binds a text-type entry of the user's own actives, which may carry a voice clip. After the
 * shared time, counts and description are set, the audio strip is shown or hidden. It is marked as
 * playing when its active id matches the callback's current audio item, and its taps go to the
 * callback with this entry.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import android.view.View
import com.evtemex.happysex.databinding.ItemMyActiveTextBinding
import com.evtemex.happysex.ui.modules.actives.adapters.data.MyActiveItem
import com.evtemex.happysex.ui.view.AudioStripView
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback
import com.evtemex.happysex.utils.UIHelper

class MyActivesTextItemViewHolder(
    val viewBinding: ItemMyActiveTextBinding
) : MyActivesItemViewHolder(viewBinding) {
    override fun setData(items: List<MyActiveItem>, callback: MyActiveItemCallback) {
        val itemEntity = items[bindingAdapterPosition]
        val tvTime = viewBinding.tvTime
        val tvScanCount = viewBinding.itemMyActivesBottomLayout.tvScanCount
        val tvLikeCount = viewBinding.itemMyActivesBottomLayout.tvLikeCount
        val tvCommentCount = viewBinding.itemMyActivesBottomLayout.tvCommentCount
        setBottomLayout(itemEntity, tvTime, tvScanCount, tvLikeCount, tvCommentCount, callback)

        val tvDescription = viewBinding.tvDescription
        setDescription(itemEntity, tvDescription)

        setTextAndAudio(itemEntity, callback)
    }

    private fun setTextAndAudio(itemEntity: MyActiveItem, callback: MyActiveItemCallback) {
        val audioStripView = viewBinding.audioStripView
        // The playing state is set before the visibility check, so a hidden strip is updated as
        // well; when nothing is playing, the left side is null.
        audioStripView.setPlaying(callback.getAudioPlayingItem()?.activeId == itemEntity.activeId)

        // A clip needs both a non-blank url and a positive duration, so a url with duration 0
        // hides the strip. Both branches set visibility because recycled rows keep the previous
        // entry's state.
        if (itemEntity.audioUrl.isNullOrBlank() || itemEntity.audioDuration <= 0) {
            viewBinding.audioStripView.visibility = View.GONE
        } else {
            with(viewBinding.audioStripView) {
                visibility = View.VISIBLE
                setAudioDuration(itemEntity.audioDuration)
                setBarDrawable(UIHelper.getAudioBarDrawable(itemEntity.gender))
            }
        }

        viewBinding.audioStripView.setOnAudioStripViewListener(object : AudioStripView.OnAudioStripViewListener {
            override fun onClickAudioStripView() {
                callback.onClickAudioStripView(itemEntity)
            }
        })
    }
}
