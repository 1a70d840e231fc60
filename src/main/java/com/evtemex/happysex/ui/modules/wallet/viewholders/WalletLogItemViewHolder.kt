/*
 * Shows one wallet log entry with its value, formatted time and remark. A tap anywhere on the row
 * hands that entry to the callback.
 */
package com.evtemex.happysex.ui.modules.wallet.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemWalletLogBinding
import com.evtemex.happysex.repository.dto.WalletLogItem
import com.evtemex.happysex.ui.viewcallback.WalletLogItemCallback
import com.evtemex.kotlin.times.format

import java.util.Date

class WalletLogItemViewHolder(val viewBinding: ItemWalletLogBinding) :
  RecyclerView.ViewHolder(viewBinding.root) {

  fun bind(items: List<WalletLogItem>, callback: WalletLogItemCallback) {
    val item = items[bindingAdapterPosition]
    viewBinding.tvValue.text = item.`val`.toString()
    // Date(long) reads logTime as milliseconds since the epoch, and the result is shown with a
    // 24-hour clock.
    viewBinding.tvTime.text = Date(item.logTime).format("yyyy-MM-dd HH:mm:ss")
    viewBinding.tvRemark.text = item.remark
    // The listener is replaced on every bind, so a recycled row reports its current entry and not
    // the one it showed before.
    itemView.setOnClickListener {
      callback.onClickVisitorItem(item)
    }
  }
}
