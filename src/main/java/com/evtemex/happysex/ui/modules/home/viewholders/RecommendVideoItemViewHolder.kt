/*
 * Fills one tile of a recommended-videos list with a like count and a rounded thumbnail, and sends
 * taps to a RecommendVideoItemCallback. The item is taken from the passed list at
 * bindingAdapterPosition, and the listeners are reset on every bind.
 */
package com.evtemex.happysex.ui.modules.home.viewholders

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemRecommendVideoBinding
import com.evtemex.happysex.repository.db.entity.RecommendVideoItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.RecommendVideoItemCallback

class RecommendVideoItemViewHolder(
    private val viewBinding: ItemRecommendVideoBinding,
) :
    ViewBindingViewHolder(viewBinding) {

    fun bind(data: List<RecommendVideoItemEntity>, callback: RecommendVideoItemCallback) {
        val item = data[bindingAdapterPosition]
        viewBinding.tvLikeCount.text = item.likeCount.toString()
        Glide.with(itemView)
            .load(item.videoThumbUrl)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(6)))
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)
        itemView.setOnClickListener {
            // The position is read when the tile is tapped, not at bind time, while item is the
            // one captured at bind.
            callback.onClickVideoItem(it, bindingAdapterPosition, item)
        }
        itemView.setOnLongClickListener {
            callback.onLongClickVideoItem(it, item)
        }
    }

}
