/*
 * Adapts shell shelf items for a RecyclerView, keeping its own mutable list in items. setData
 * passes the adapter, that list and the new data to ListDataHelper.setData, together with an
 * ItemDiff that matches items by id. Matched items count as unchanged when their selling price,
 * discount price and shell count are all equal. View holders are inflated from
 * ItemShellShelfBinding, and getItemCount reads the size of the same items list.
 */
package com.evtemex.happysex.ui.modules.wallet.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.databinding.ItemShellShelfBinding
import com.evtemex.happysex.repository.dto.ShellShelfItem
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.wallet.viewholders.ShellShelfItemViewHolder
import com.evtemex.happysex.ui.viewcallback.ShellShelfItemCallback

class ShellShelfListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: ShellShelfItemCallback
) : RecyclerView.Adapter<ShellShelfItemViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setData is called.
     */
    private val items: MutableList<ShellShelfItem> = ArrayList()

    fun setData(data: List<ShellShelfItem>) {
        ListDataHelper.setData(
            this,
            items,
            data,
            object : ListDataHelper.ItemDiff<ShellShelfItem> {
                override fun areItemsTheSame(oldItem: ShellShelfItem, newItem: ShellShelfItem): Boolean {
                    // TextUtils.equals treats two null ids as equal, so two items that both lack
                    // an id count as the same item.
                    return TextUtils.equals(oldItem.id, newItem.id)
                }

                override fun areContentsTheSame(oldItem: ShellShelfItem, newItem: ShellShelfItem): Boolean {
                    // Prices are compared as text with TextUtils.equals, so "10" and "10.0" count
                    // as different content; shellCount is compared with ==.
                    return TextUtils.equals(oldItem.sellingPrice, newItem.sellingPrice) &&
                            TextUtils.equals(
                                oldItem.discountPrice,
                                newItem.discountPrice
                            ) &&
                            oldItem.shellCount == newItem.shellCount
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShellShelfItemViewHolder {
        // attachToRoot is false because the RecyclerView adds the item view itself. The parent is
        // still passed so that the item's layout params are resolved against it.
        val viewBinding = ItemShellShelfBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return ShellShelfItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ShellShelfItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
