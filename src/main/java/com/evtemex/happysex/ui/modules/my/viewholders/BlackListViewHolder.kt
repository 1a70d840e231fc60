/*
 * Binds one blacklist row: the nickname text, a circle-cropped avatar loaded with Glide, and click
 * and long-click listeners that pass the entity to BlackListItemCallback.
 */
package com.evtemex.happysex.ui.modules.my.viewholders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemBlackListBinding
import com.evtemex.happysex.repository.db.entity.BlackListItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.BlackListItemCallback

class BlackListViewHolder(
    val viewBinding: ItemBlackListBinding
) : ViewBindingViewHolder(viewBinding) {

    fun bind(items: List<BlackListItemEntity>, callback: BlackListItemCallback) {
        // The adapter passes the whole list, so the entry is picked by bindingAdapterPosition at
        // bind time.
        val entity = items[bindingAdapterPosition]
        viewBinding.tvNickname.text = entity.nickname

        Glide.with(itemView)
            .load(entity.avatar)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)

        itemView.setOnClickListener { callback.onClickBlackListItem(entity) }
        // The lambda returns the callback's result, and Android uses that value to decide whether
        // the long click was consumed.
        itemView.setOnLongClickListener({ v -> callback.onLongClickBlackItem(v, entity); })
    }
}
