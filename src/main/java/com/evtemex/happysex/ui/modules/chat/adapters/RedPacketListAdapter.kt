/*
 * Lists red packets in a RecyclerView with one row layout. setData diffs each new list against the
 * current one by packetId and then swaps it in.
 */
package com.evtemex.happysex.ui.modules.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.databinding.ItemRedPacketListBinding
import com.evtemex.happysex.repository.dto.RedPacketItem
import com.evtemex.happysex.ui.modules.chat.viewholders.RedPacketItemViewHolder

/**
 * Sent and received red packets; rows are matched by packetId on each refresh.
 */
class RedPacketListAdapter(
    private val layoutInflater: LayoutInflater,
) : RecyclerView.Adapter<RedPacketItemViewHolder>() {

    /**
     * Starts empty, so the first setData reports every packet as inserted.
     */
    private var items: List<RedPacketItem> = emptyList()

    fun setData(data: List<RedPacketItem>) {
        val old = items
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = data.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition].packetId == data[newItemPosition].packetId

            // Only val and recvTime count as contents, so a change in another field alone sends no
            // change notification and the row keeps its old binding.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition].`val` == data[newItemPosition].`val` &&
                    old[oldItemPosition].recvTime == data[newItemPosition].recvTime
        })
        items = data
        // Dispatched after the swap, so binds triggered by the update read the new list.
        result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RedPacketItemViewHolder =
        RedPacketItemViewHolder(ItemRedPacketListBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: RedPacketItemViewHolder, position: Int) {
        holder.bind(items)
    }
}
