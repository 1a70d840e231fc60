/*
 * Binds one comment row from the entity at the holder's adapter position. The row shows a round
 * avatar, nickname, formatted time, comment text and an attached image, and sends taps and long
 * presses to a PhotoCommentsItemCallback.
 */
package com.evtemex.happysex.ui.modules.gallery.viewholders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemPhotoCommentBinding
import com.evtemex.happysex.repository.db.entity.PhotoCommentEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.PhotoCommentsItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils

class PhotoCommentItemViewHolder(
    val viewBinding: ItemPhotoCommentBinding
) : ViewBindingViewHolder(viewBinding) {

    fun bind(items: List<PhotoCommentEntity>, callback: PhotoCommentsItemCallback) {
        val item = items[bindingAdapterPosition]
        // The circle-crop options apply only to the avatar request, and the default avatar
        // drawable shows while it loads.
        val options = RequestOptions.circleCropTransform()
        Glide.with(itemView).load(item.portrait).apply(options)
            .placeholder(R.drawable.ic_user_avatar_default).into(
                viewBinding.ivAvatar
            )
        viewBinding.tvNickname.text = item.nickname
        // logTime is turned into display text by TimeDisplayUtils rather than shown raw.
        viewBinding.tvTime.text = TimeDisplayUtils.toDynamicItemTimeDisplay(item.logTime)
        viewBinding.tvComment.text = item.comment
        // The comment's own image is loaded into a separate view without the circle crop.
        Glide.with(itemView).load(item.imgUrl).into(viewBinding.ivImg)
        itemView.setOnClickListener {
            // A tap passes only the entity, with no view or position.
            callback.onClickCommentItem(item)
        }
        itemView.setOnLongClickListener {
            // The Boolean the callback returns becomes the long-click result.
            callback.onLongClickPhotoCommentItem(it, item)
        }
    }
}
