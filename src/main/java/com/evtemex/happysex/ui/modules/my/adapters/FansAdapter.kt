/*
 * Shows follower entries in a RecyclerView. setData hands the new data to ListDataHelper together
 * with rules for matching rows. Each bound FansItemViewHolder then reads its own entry out of this
 * adapter's list. The holder gets the whole list rather than one item, so the list owned here is
 * the one rows are read from.
 */
package com.evtemex.happysex.ui.modules.my.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemFansBinding
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.my.viewholders.FansItemViewHolder
import com.evtemex.happysex.ui.viewcallback.FollowerItemCallback

import java.util.ArrayList

class FansAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: FollowerItemCallback
) : RecyclerView.Adapter<FansItemViewHolder>() {

    /**
     * Backing list. In this class only ListDataHelper.setData changes it, and getItemCount reports
     * its size.
     */
    private val items: MutableList<FollowerItemEntity> = ArrayList()

    fun setData(data: List<FollowerItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<FollowerItemEntity> {
            // Two rows are the same follower when their userId matches. TextUtils.equals also
            // treats two null ids as equal.
            override fun areItemsTheSame(oldItem: FollowerItemEntity, newItem: FollowerItemEntity) =
                TextUtils.equals(oldItem.userId, newItem.userId)

            override fun areContentsTheSame(
                oldItem: FollowerItemEntity,
                newItem: FollowerItemEntity
            ) = TextUtils.equals(oldItem.nickname, newItem.nickname)
                    && TextUtils.equals(oldItem.headImg, newItem.headImg)
                    && oldItem.logTime == newItem.logTime
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FansItemViewHolder {
        val binding: ItemFansBinding = ItemFansBinding.inflate(layoutInflater, parent, false)
        return FansItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FansItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount() = items.size
}
