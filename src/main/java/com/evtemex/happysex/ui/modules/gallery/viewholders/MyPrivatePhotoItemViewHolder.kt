/*
 * Fills one private-photo grid cell from the entity at this holder's adapter position, reusing the
 * ItemMyPhotoGridBinding layout: counts become text, an image loads via Glide, and taps and long
 * presses are routed to a MyPrivatePhotoItemCallback.
 */
package com.evtemex.happysex.ui.modules.gallery.viewholders

import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemMyPhotoGridBinding
import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.MyPrivatePhotoItemCallback

/**
 * @Description: 图片列表缩略图 item view holder
 */
class MyPrivatePhotoItemViewHolder(
    val viewBinding: ItemMyPhotoGridBinding
) : ViewBindingViewHolder(viewBinding) {

    fun bind(items: List<MyPhotoItemEntity>, callback: MyPrivatePhotoItemCallback) {
        val item = items[bindingAdapterPosition]
        viewBinding.tvLikeCount.text = item.likeCount.toString()
        viewBinding.tvCommentCount.text = item.commentCount.toString()
        // A blank or null thumbnail URL falls back to the full image URL.
        val imgUrl = if (item.thumbUrl.isNullOrBlank()) item.imgUrl else item.thumbUrl
        Glide.with(itemView).load(imgUrl).into(viewBinding.ivPhoto)
        itemView.setOnClickListener {
            // bindingAdapterPosition is evaluated inside the listener, so the callback gets the
            // cell's position at tap time.
            callback.onClickPhotoItem(it, bindingAdapterPosition, item)
        }
        itemView.setOnLongClickListener {
            // The lambda's Boolean result comes from the callback and decides whether the long
            // press is consumed.
            callback.onLongClickMyPhotoItem(it, item)
        }
    }
}
