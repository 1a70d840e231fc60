/*
 * Fills one follower row from the entry at its adapter position. It shows the nickname, a
 * circle-cropped avatar from headImg, a time text built from logTime, and a second line that holds
 * the signature or the tags. A click passes the entity to FollowerItemCallback.
 */
package com.evtemex.happysex.ui.modules.my.viewholders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemFansBinding
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.FollowerItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper

class FansItemViewHolder(
    val viewBinding: ItemFansBinding
) : ViewBindingViewHolder(viewBinding) {

    fun bind(items: List<FollowerItemEntity>, callback: FollowerItemCallback) {
        val entity = items[bindingAdapterPosition]

        viewBinding.tvNickname.text = entity.nickname
        // The default avatar drawable shows until the image has loaded.
        Glide.with(itemView)
            .load(entity.headImg)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)
        viewBinding.tvTime.text = TimeDisplayUtils.toItemTimeDisplay(entity.logTime)
        // Show the signature, or the tags when there is none
        viewBinding.tvText.text = if (entity.signText.isNullOrEmpty()) UIHelper.toTagsDisplayText(entity.tags)
            else entity.signText

        itemView.setOnClickListener { callback.onClickUserItem(entity) }
    }

}
