/*
 * Binds one row of the red packet list by taking its RedPacketItem from the given list at this
 * holder's adapter position, then filling in the sent or received label, the amount text and the
 * formatted time.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemRedPacketListBinding
import com.evtemex.happysex.repository.dto.RedPacketItem
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.kotlin.text.blankToNull
import com.evtemex.kotlin.text.nullToEmpty

class RedPacketItemViewHolder(
    val viewBinding: ItemRedPacketListBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(items: List<RedPacketItem>) {
        // bindingAdapterPosition is -1 (NO_POSITION) while the holder is not bound, so call this
        // only during binding and pass the same list the adapter uses.
        val item = items[bindingAdapterPosition]

        viewBinding.tvType.text = itemView.context.run {
            getString(
                if (item.type == "sent") {
                    R.string.red_packet_list_item_type_sent
                } else {
                    R.string.red_packet_list_item_type_recv
                }
            )
        }

        viewBinding.tvText.text = itemView.context.run {
            getString(R.string.red_packet_list_item_text_format, item.`val`)
        }

        // The nullToEmpty step leaves an empty string rather than null when the formatted time is
        // blank.
        viewBinding.tvTime.text = TimeDisplayUtils.toMessageTimeDisplay(item.logTime)
            .blankToNull()
            .nullToEmpty()
    }
}
