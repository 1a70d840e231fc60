/*
 * Binds one of the user's own video posts into a list row by reading the item at the holder's
 * adapter position. The shared bottom row (time, view, like and comment counts) and the
 * description are filled by the inherited helpers. The video area then gets a thumbnail and a tap
 * handler that opens the player.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import com.bumptech.glide.Glide
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemMyActiveShortVideoBinding
import com.evtemex.happysex.ui.modules.actives.adapters.data.MyActiveItem
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback

class MyActivesVideoItemViewHolder(val viewBinding: ItemMyActiveShortVideoBinding) :
        MyActivesItemViewHolder(viewBinding) {

    override fun setData(items: List<MyActiveItem>, callback: MyActiveItemCallback) {
        // The list passed in must be the one the adapter indexes, because the row is picked by
        // bindingAdapterPosition rather than passed directly.
        val itemEntity = items[bindingAdapterPosition]

        // The time label sits in this layout's own binding, while the three counters come from the
        // nested bottom layout; both are handed to the shared helper.
        val bottomLayoutTvTime = viewBinding.tvTime
        val bottomLayoutTvScanCount = viewBinding.itemMyActivesBottomLayout.tvScanCount
        val bottomLayoutTvLikeCount = viewBinding.itemMyActivesBottomLayout.tvLikeCount
        val bottomLayoutTvCommentCount = viewBinding.itemMyActivesBottomLayout.tvCommentCount
        setBottomLayout(itemEntity, bottomLayoutTvTime, bottomLayoutTvScanCount, bottomLayoutTvLikeCount,
                bottomLayoutTvCommentCount, callback)

        val tvDescription = viewBinding.tvDescription
        setDescription(itemEntity, tvDescription)

        setVideo(itemEntity)
    }

    private fun setVideo(itemEntity: MyActiveItem) {
        // Shows a gray placeholder until the thumbnail from thumbUrls loads.
        Glide.with(itemView.context).load(itemEntity.thumbUrls).placeholder(R.drawable.place_holder_gray)
                .into(viewBinding.ivShortVideo)
        viewBinding.ivShortVideo.setOnClickListener {
            // If urls is null, tapping does nothing; otherwise the tapped view is passed to the
            // player along with its context.
            itemEntity.urls?.let { url -> VideoPlayerNewActivity.open(it.context, it, url) }
        }
    }
}
