/*
 * Fills one row of the received-gift list. It reads the entity at the holder's current adapter
 * position and shows the sender's nickname and circle-cropped avatar, the gift image, the gift
 * name, the formatted count and a relative time. It then forwards taps on the row to the callback
 * with that same entity.
 */
package com.evtemex.happysex.ui.modules.my.viewholders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemMyGiftBinding
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.MyGiftItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils

class MyGiftItemViewHolder(val viewBinding: ItemMyGiftBinding)
    : ViewBindingViewHolder(viewBinding) {

    fun bind(items: MutableList<MyGiftItemEntity>, callback: MyGiftItemCallback) {
        // The lookup expects bindingAdapterPosition to index the same list the adapter shows; if
        // the holder has no position (NO_POSITION, -1), the index is out of range and the call
        // throws.
        val item = items[bindingAdapterPosition]

        viewBinding.tvNickname.text = item.nickname
        Glide.with(itemView)
                .load(item.avatar)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_user_avatar_default)
                .into(viewBinding.ivImg)

        Glide.with(itemView).load(item.imgUrl).placeholder(R.drawable.gift_place_holder).into(viewBinding.ivGiftImg)
        viewBinding.tvGiftName.text = item.name

        // The count is substituted into a string resource format, so the words around the number
        // come from resources.
        viewBinding.tvGiftCount.text = itemView.resources.getString(R.string.my_gift_item_count_format, item.count)

        viewBinding.tvTime.text = TimeDisplayUtils.toDynamicItemTimeDisplay(item.logTime)

        // The listener captures the item read at bind time, so a tap reports that entity until the
        // row is bound again.
        itemView.setOnClickListener {
            callback.onClickMyGiftItem(item)
        }
    }
}
