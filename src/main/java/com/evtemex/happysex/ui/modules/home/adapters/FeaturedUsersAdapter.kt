/*
 * Shows featured users in a RecyclerView, inflating ItemFeaturedUserBinding for each row and
 * handing the callback to each view holder. New data enters through setData, which passes this
 * adapter, its backing list and a diff rule to ListDataHelper, and getItemCount reads that same
 * list.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemFeaturedUserBinding
import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.home.viewholders.FeaturedUserItemViewHolder
import com.evtemex.happysex.ui.viewcallback.FeaturedUserItemCallback

class FeaturedUsersAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: FeaturedUserItemCallback
) : RecyclerView.Adapter<FeaturedUserItemViewHolder>() {

    /**
     * This list is filled only through ListDataHelper in setData, and getItemCount and every bind
     * read it.
     */
    private val items = mutableListOf<FeaturedUserItemEntity>()

    fun setData(data: List<FeaturedUserItemEntity>) {
        ListDataHelper.setData(
            this, items, data, object : ListDataHelper.ItemDiff<FeaturedUserItemEntity> {
                override fun areItemsTheSame(
                    oldItem: FeaturedUserItemEntity,
                    newItem: FeaturedUserItemEntity
                ): Boolean {
                    // Two rows count as the same user only when both uid and userId match, so a
                    // different userId under the same uid is a different item.
                    return oldItem.uid == newItem.uid && oldItem.userId == newItem.userId
                }

                override fun areContentsTheSame(
                    oldItem: FeaturedUserItemEntity,
                    newItem: FeaturedUserItemEntity
                ): Boolean {
                    // A difference in any of these nine fields, including logTime alone, marks the
                    // row as changed. Fields not listed here are ignored for that decision.
                    return oldItem.nickname == newItem.nickname
                            && oldItem.headImg == newItem.headImg
                            && oldItem.signText == newItem.signText
                            && oldItem.tags == newItem.tags
                            && oldItem.vip == newItem.vip
                            && oldItem.height == newItem.height
                            && oldItem.birthday == newItem.birthday
                            && oldItem.value == newItem.value
                            && oldItem.logTime == newItem.logTime
                }
            }
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FeaturedUserItemViewHolder {
        return FeaturedUserItemViewHolder(ItemFeaturedUserBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: FeaturedUserItemViewHolder,
        position: Int
    ) {
        // The holder receives the whole list and the callback rather than a single item picked by
        // position.
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
