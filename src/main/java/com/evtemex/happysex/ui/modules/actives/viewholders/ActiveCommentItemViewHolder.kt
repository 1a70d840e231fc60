/*
 * Fills one comment row from a list of comment entities: a circle-cropped avatar, the nickname, a
 * relative time and the text, with a tap on the row passed to the callback along with that entity.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemActiveCommentBinding
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.ActiveCommentItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils

class ActiveCommentItemViewHolder(val viewBinding: ItemActiveCommentBinding) : ViewBindingViewHolder(
    viewBinding) {
    fun bind(items: List<ActiveCommentItemEntity>, callback: ActiveCommentItemCallback) {
        // The row reads its own position, so bind must run while the holder is bound, and items
        // must be the list the adapter displays.
        val entity = items[bindingAdapterPosition]

        Glide.with(itemView)
            .load(entity.imgUrl)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivAvatar)

        viewBinding.tvNickname.text = entity.nickname
        viewBinding.tvTime.text = TimeDisplayUtils.toDynamicItemTimeDisplay(entity.logTime)
        viewBinding.tvComment.text = entity.text

        // The listener is replaced on every bind, so a recycled row reports the entity it shows
        // now.
        itemView.setOnClickListener { callback.onClickCommentItem(entity) }
    }
}
