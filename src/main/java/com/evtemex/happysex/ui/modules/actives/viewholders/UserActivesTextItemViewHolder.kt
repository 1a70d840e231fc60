/*
 * Binds one text-style activity row: user details, description and bottom bar come from helpers on
 * the base view holder, and an optional audio strip is then configured. setData reads the item for
 * this row's position, and setTextAndAudio compares it with the callback's currently playing item
 * to show playback state. Taps on the strip go back to the same callback.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import android.view.View
import com.evtemex.happysex.databinding.ItemUserActivesTextBinding
import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem
import com.evtemex.happysex.ui.view.AudioStripView
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback
import com.evtemex.happysex.utils.UIHelper

class UserActivesTextItemViewHolder(val viewBinding: ItemUserActivesTextBinding) : UserActivesItemViewHolder(viewBinding) {

    override fun setData(
        items: List<UserActiveItem>,
        callback: UserActiveItemCallback,
    ) {
        // Indexes the list by bindingAdapterPosition, so the list passed in must be the one the
        // adapter is bound to.
        val item = items[bindingAdapterPosition]
        setUserInfo(
            viewBinding.ivImg,
            viewBinding.tvNickname,
            viewBinding.tvAge,
            viewBinding.tvBodyHeight,
            viewBinding.tvLocation,
            item,
            callback
        )
        setDescription(viewBinding.tvDescription, item)
        setBottomLayout(viewBinding.itemUserActiveBottomLayout, item, callback)
        setTextAndAudio(item, callback)
    }

    private fun setTextAndAudio(entityItem: UserActiveItem, callback: UserActiveItemCallback) {
        val audioPlayingItem = callback.getAudioPlayingItem()
        // Items are matched on activeId, so only the row whose id equals the playing item's id
        // shows as playing; a null playing item marks every row as not playing.
        viewBinding.audioStripView.setPlaying(audioPlayingItem?.activeId == entityItem.activeId)
        // The listener is replaced on each bind, so a recycled holder reports taps for its current
        // item.
        viewBinding.audioStripView.setOnAudioStripViewListener(object : AudioStripView.OnAudioStripViewListener {
            override fun onClickAudioStripView() {
                callback.onClickAudioStripView(entityItem)
            }
        })
        // With no usable audio URL or a duration of zero or less, the strip is hidden.
        if (entityItem.audioUrl.isNullOrBlank() || entityItem.audioDuration <= 0) {
            viewBinding.audioStripView.visibility = View.GONE
        } else {
            viewBinding.audioStripView.visibility = View.VISIBLE
            viewBinding.audioStripView.setAudioDuration(entityItem.audioDuration)
            // If gender is null, the bar drawable is not set.
            entityItem.gender?.let {
                viewBinding.audioStripView.setBarDrawable(UIHelper.getAudioBarDrawable(it))
            }
        }
    }
}
