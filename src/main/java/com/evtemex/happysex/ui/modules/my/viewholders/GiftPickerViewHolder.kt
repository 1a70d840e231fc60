/*
 * Shows one pickable gift: its image loaded with Glide, its price filled into a string resource
 * format, and its name. A click reports the position and the entity to GiftItemCallback.
 */
package com.evtemex.happysex.ui.modules.my.viewholders

import com.bumptech.glide.Glide
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemGiftPickerBinding
import com.evtemex.happysex.repository.db.entity.GiftItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.GiftItemCallback

class GiftPickerViewHolder(val viewBinding: ItemGiftPickerBinding) :
    ViewBindingViewHolder(viewBinding) {

    fun bind(items: List<GiftItemEntity>, callback: GiftItemCallback) {
        val entity = items[bindingAdapterPosition]
        Glide.with(itemView)
            .load(entity.imgUrl)
            .into(viewBinding.ivPhoto)

        viewBinding.tvValue.text = itemView.resources.getString(
            R.string.gift_item_value_format,
            entity.price
        )
        viewBinding.tvName.text = entity.name

        // bindingAdapterPosition is read when the click happens. The reported index therefore
        // follows later moves in the list rather than the position at bind time.
        itemView.setOnClickListener { callback.onClickGiftItem(bindingAdapterPosition, entity) }
    }

}
