/*
 * Fills one visitor row from the entity at the holder's adapter position. It shows the nickname, a
 * circle-cropped avatar with the default avatar drawable and the log time, and picks a description
 * from the visitor type. Taps on the row go to the callback with the bound entity.
 */
package com.evtemex.happysex.ui.modules.my.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemVisitorBinding
import com.evtemex.happysex.kotlin.load
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity
import com.evtemex.happysex.ui.viewcallback.VisitorItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils

class VisitorItemViewHolder(val viewBinding: ItemVisitorBinding)
    : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(items: MutableList<VisitorItemEntity>, callback: VisitorItemCallback) {
        // Same precondition as other list holders: bindingAdapterPosition must be a valid index
        // into items, or the lookup throws.
        val item = items[bindingAdapterPosition]

        viewBinding.tvNickname.text = item.nickname

        viewBinding.ivImg.load(item.avatar,
                RequestOptions.circleCropTransform(),
                R.drawable.ic_user_avatar_default)

        viewBinding.tvTime.text = TimeDisplayUtils.toItemTimeDisplay(item.logTime)

        // Types 0 and 1 each get their own text, and any other value sets the empty string
        // resource. That fallback matters because holders are recycled, so a row would otherwise
        // keep the previous visitor's description.
        when (item.type) {
            0 -> {
                viewBinding.tvText.setText(R.string.visitor_item_desc_0)
            }
            1 -> {
                viewBinding.tvText.setText(R.string.visitor_item_desc_1)
            }
            else -> {
                viewBinding.tvText.setText(R.string.empty)
            }
        }

        itemView.setOnClickListener {
            callback.onClickVisitorItem(item)
        }
    }
}
