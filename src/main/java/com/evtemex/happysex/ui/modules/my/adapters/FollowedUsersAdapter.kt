/*
 * Lists the users being followed. setData diffs the new list into the backing list through
 * ListDataHelper, and rows are matched on userId. Each holder is bound with the whole list and the
 * shared callback.
 */
package com.evtemex.happysex.ui.modules.my.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemFollowedUsersBinding
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.my.viewholders.FollowedUsersItemViewHolder
import com.evtemex.happysex.ui.viewcallback.FollowingItemCallback

/**
 * Rows of the users I follow, read from the shared items list, which only setData replaces.
 */
class FollowedUsersAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: FollowingItemCallback
) : RecyclerView.Adapter<FollowedUsersItemViewHolder>() {

    private val items: MutableList<FollowingItemEntity> = ArrayList()

    fun setData(data: List<FollowingItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<FollowingItemEntity> {
            // Two entries with the same userId are one row. Two null ids also match under
            // TextUtils.equals.
            override fun areItemsTheSame(oldItem: FollowingItemEntity, newItem: FollowingItemEntity) =
                TextUtils.equals(oldItem.userId, newItem.userId)

            // Only nickname and headImg count as a change. A difference elsewhere leaves the row
            // as it was.
            override fun areContentsTheSame(oldItem: FollowingItemEntity, newItem: FollowingItemEntity) =
                TextUtils.equals(oldItem.nickname, newItem.nickname)
                        && TextUtils.equals(oldItem.headImg, newItem.headImg)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FollowedUsersItemViewHolder(ItemFollowedUsersBinding.inflate(layoutInflater, parent, false))

    override fun onBindViewHolder(holder: FollowedUsersItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount() = items.size
}
