/*
 * Fills one grid cell of the user's own photos from the entity at this holder's adapter position:
 * like and comment counts go into text views, an image goes into the photo view via Glide, and
 * taps and long presses go to the MyPhotoItemCallback.
 */
package com.evtemex.happysex.ui.modules.gallery.viewholders

import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemMyPhotoGridBinding
import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.MyPhotoItemCallback

/**
 * @Description: 图片列表缩略图 item view holder
 */
class MyPhotoItemViewHolder(
    val viewBinding: ItemMyPhotoGridBinding
) : ViewBindingViewHolder(viewBinding) {

    fun bind(items: List<MyPhotoItemEntity>, callback: MyPhotoItemCallback) {
        // The position indexes items directly, so items must be the list the adapter currently
        // displays.
        val item = items[bindingAdapterPosition]
        viewBinding.tvLikeCount.text = item.likeCount.toString()
        viewBinding.tvCommentCount.text = item.commentCount.toString()
        // A null, empty or whitespace-only thumbUrl falls back to imgUrl; for example, thumbUrl "
        // " loads imgUrl.
        val imgUrl = if (item.thumbUrl.isNullOrBlank()) item.imgUrl else item.thumbUrl
        Glide.with(itemView).load(imgUrl).into(viewBinding.ivPhoto)
        itemView.setOnClickListener {
            // The position is read when the tap happens, not when the cell was bound.
            callback.onClickPhotoItem(it, bindingAdapterPosition, item)
        }
        itemView.setOnLongClickListener {
            callback.onLongClickMyPhotoItem(it, item)
        }
    }

}
