/*
 * Lists blocked users. setData diffs the new list into the backing list through ListDataHelper,
 * and rows are matched on uid and userId together. Each holder is bound with the whole list and
 * the shared callback.
 */
package com.evtemex.happysex.ui.modules.my.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemBlackListBinding
import com.evtemex.happysex.repository.db.entity.BlackListItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.my.viewholders.BlackListViewHolder
import com.evtemex.happysex.ui.viewcallback.BlackListItemCallback

/**
 * Rows of the block list, read from the shared items list, which only setData replaces.
 */
class BlackListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: BlackListItemCallback
) : RecyclerView.Adapter<BlackListViewHolder>() {

    private val items: MutableList<BlackListItemEntity> = ArrayList()

    fun setData(data: List<BlackListItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<BlackListItemEntity> {
            // Both uid and userId must match for two entries to be the same row. A match on only
            // one of them counts as a different entry.
            override fun areItemsTheSame(oldItem: BlackListItemEntity, newItem: BlackListItemEntity) =
                TextUtils.equals(oldItem.uid, newItem.uid) && TextUtils.equals(oldItem.userId, newItem.userId)

            // Only nickname and avatar count toward a content change. Other fields do not refresh
            // a matched row.
            override fun areContentsTheSame(oldItem: BlackListItemEntity, newItem: BlackListItemEntity) =
                TextUtils.equals(oldItem.nickname, newItem.nickname) && TextUtils.equals(oldItem.avatar, newItem.avatar)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BlackListViewHolder(ItemBlackListBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount() = items.size
}
