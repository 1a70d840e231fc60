/*
 * Builds the same comment row as the plain comment holder for a list of the user's own comments,
 * and adds a long press that hands the pressed view and the entity to the callback.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemMyActiveCommentBinding
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.MyActiveCommentItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils

class MyActiveCommentViewHolder(val viewBinding: ItemMyActiveCommentBinding) : ViewBindingViewHolder(
    viewBinding) {
    fun bind(items: List<ActiveCommentItemEntity>, callback: MyActiveCommentItemCallback) {
        val entity = items[bindingAdapterPosition]

        // Glide.with(itemView) ties the request to this view, and the placeholder avatar shows
        // while the image loads.
        Glide.with(itemView)
            .load(entity.imgUrl)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivAvatar)

        viewBinding.tvNickname.text = entity.nickname
        viewBinding.tvTime.text = TimeDisplayUtils.toDynamicItemTimeDisplay(entity.logTime)
        viewBinding.tvComment.text = entity.text

        itemView.setOnClickListener { callback.onClickCommentItem(entity) }
        // The lambda returns the callback's Boolean, which tells Android whether the long press is
        // consumed; returning true stops the ordinary click from also firing.
        itemView.setOnLongClickListener { callback.onLongClickActiveCommentItem(it, entity) }
    }
}
