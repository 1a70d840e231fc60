/*
 * Shows recommended users in a RecyclerView. setData passes the adapter, its private list and the
 * incoming list to ListDataHelper with two checks. One decides whether an old and a new entry are
 * the same user, and the other decides whether anything compared for that user has changed.
 * Holders are built from ItemRecommendUserBinding, and each bind gets the full list plus the
 * shared callback.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemRecommendUserBinding
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.home.viewholders.RecommendUserItemViewHolder
import com.evtemex.happysex.ui.viewcallback.RecommendUserItemCallback

class RecommendUsersAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: RecommendUserItemCallback
) : RecyclerView.Adapter<RecommendUserItemViewHolder>() {


    /**
     * Backing list whose size getItemCount reports and which every bind receives whole.
     */
    private val items = mutableListOf<RecommendUserItemEntity>()

    fun setData(data: List<RecommendUserItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<RecommendUserItemEntity> {
            override fun areItemsTheSame(oldItem: RecommendUserItemEntity, newItem: RecommendUserItemEntity): Boolean {
                // Identity needs both uid and userId to match, so an entry with an equal uid but a
                // different userId counts as a different user.
                return oldItem.uid == newItem.uid && oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: RecommendUserItemEntity, newItem: RecommendUserItemEntity): Boolean {
                // Ten fields are compared here, including value. If only signText differs, the
                // entry is the same user with changed contents.
                return oldItem.nickname == newItem.nickname
                        && oldItem.headImg == newItem.headImg
                        && oldItem.signText == newItem.signText
                        && oldItem.tags == newItem.tags
                        && oldItem.vip == newItem.vip
                        && oldItem.bodyHeight == newItem.bodyHeight
                        && oldItem.birthday == newItem.birthday
                        && oldItem.audioSign == newItem.audioSign
                        && oldItem.value == newItem.value
                        && oldItem.logTime == newItem.logTime
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendUserItemViewHolder {
        val binding = ItemRecommendUserBinding.inflate(layoutInflater, parent, false)
        return RecommendUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendUserItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
