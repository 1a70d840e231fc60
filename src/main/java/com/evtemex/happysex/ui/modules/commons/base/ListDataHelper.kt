/*
 * Swaps a RecyclerView adapter's backing list for new data and tells the adapter which rows
 * changed. An empty list gets one range insert. Otherwise a DiffUtil result is computed from the
 * caller's ItemDiff rules before the list is replaced, and is dispatched afterwards. The adapter
 * must read from the same items list, or the notifications will not match its rows.
 */
package com.evtemex.happysex.ui.modules.commons.base

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表数据 Manager
 */
object ListDataHelper {

    fun <T> setData(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, items: MutableList<T>, newData: List<T>, itemDiff: ItemDiff<T>) {
        // With no old rows there is nothing to compare, so three new entries become one
        // notifyItemRangeInserted(0, 3).
        if (items.isEmpty()) {
            // 直接添加所有元素
            items.addAll(newData)
            adapter.notifyItemRangeInserted(0, items.size)
        }
        else {
            // Must run before clear(), because calculateDiff reads items as the old list; clearing
            // first would compare against an empty list.
            val result = calculateDiff(items, newData, itemDiff)
            items.clear() // 必须要清空，实际上清空和添加，没有动画
            items.addAll(newData)
            // Dispatched only after items holds the new data, so adapter callbacks see the new
            // sizes and positions.
            result.dispatchUpdatesTo(adapter)
        }
    }

    private fun <T> calculateDiff(oldList: List<T>, newList: List<T>, itemDiff: ItemDiff<T>): DiffUtil.DiffResult {
        return DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldList.size

            override fun getNewListSize(): Int = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                return itemDiff.areItemsTheSame(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = oldList[oldItemPosition]
                val newItem = newList[newItemPosition]
                return itemDiff.areContentsTheSame(oldItem, newItem)
            }
        })
    }

    /**
     * areContentsTheSame is only asked for pairs that areItemsTheSame has matched; returning false
     * there yields a change notification rather than a move or an insert.
     */
    interface ItemDiff<T> {
        fun areItemsTheSame(oldItem: T, newItem: T): Boolean
        fun areContentsTheSame(oldItem: T, newItem: T): Boolean
    }
}
