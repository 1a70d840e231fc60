/*
 * Feeds wallet log rows to a RecyclerView. setData hands the incoming list to ListDataHelper
 * together with the rules for comparing rows, and the adapter then reads its private items list
 * both for the row count and for every bind. Each new view holder gets an ItemWalletLogBinding
 * inflated from the supplied inflater and not yet attached to the parent.
 */
package com.evtemex.happysex.ui.modules.wallet.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemWalletLogBinding
import com.evtemex.happysex.repository.dto.WalletLogItem
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.wallet.viewholders.WalletLogItemViewHolder
import com.evtemex.happysex.ui.viewcallback.WalletLogItemCallback

/**
 * Wallet log rows, read from the shared items list, which only setData replaces.
 */
class WalletLogItemAdapter(
  private val layoutInflater: LayoutInflater,
  private val callback: WalletLogItemCallback
) : RecyclerView.Adapter<WalletLogItemViewHolder>() {

  private val items: MutableList<WalletLogItem> = ArrayList()

  fun setData(data: List<WalletLogItem>) {
    // Two rows count as the same entry when their userId matches, and as unchanged when userId,
    // remark and logTime all match. TextUtils.equals treats two null ids as equal.
    ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<WalletLogItem> {
      override fun areItemsTheSame(oldItem: WalletLogItem, newItem: WalletLogItem) =
        TextUtils.equals(oldItem.userId, newItem.userId)

      override fun areContentsTheSame(oldItem: WalletLogItem, newItem: WalletLogItem) =
        TextUtils.equals(oldItem.userId, newItem.userId)
            && TextUtils.equals(oldItem.remark, newItem.remark)
            && oldItem.logTime == newItem.logTime
    })
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    WalletLogItemViewHolder(ItemWalletLogBinding.inflate(layoutInflater, parent, false))

  override fun onBindViewHolder(holder: WalletLogItemViewHolder, position: Int) {
    holder.bind(items, callback)
  }

  override fun getItemCount() = items.size
}
