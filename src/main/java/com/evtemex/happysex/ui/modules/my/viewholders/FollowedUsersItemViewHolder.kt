/*
 * Binds one followed-user row with the nickname and a circle-cropped headImg avatar. Clicks and
 * long clicks go to FollowingItemCallback with the entity.
 */
package com.evtemex.happysex.ui.modules.my.viewholders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemFollowedUsersBinding
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.FollowingItemCallback

class FollowedUsersItemViewHolder(
    val viewBinding: ItemFollowedUsersBinding
) : ViewBindingViewHolder(viewBinding) {

    fun bind(items: List<FollowingItemEntity>, callback: FollowingItemCallback) {
        // The entry is looked up in the shared list by bindingAdapterPosition, not taken from a
        // bound item.
        val entity = items[bindingAdapterPosition]
        viewBinding.tvNickname.text = entity.nickname

        Glide.with(itemView)
            .load(entity.headImg)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)

        itemView.setOnClickListener { callback.onClickContactsItem(entity) }
        // Whether the long click is consumed depends on the Boolean that onLongClickItem returns.
        itemView.setOnLongClickListener({ v -> callback.onLongClickItem(v, entity); })
    }
}
