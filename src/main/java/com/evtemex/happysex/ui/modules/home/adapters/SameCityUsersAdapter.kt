/*
 * Shows same-city users in a RecyclerView. New lists go through setData, which passes the adapter,
 * its private list and the incoming data to ListDataHelper with an identity check and a content
 * check defined here. Each holder is built from ItemSamecityUserBinding and bound with the full
 * list and the callback.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemSamecityUserBinding
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.home.viewholders.SameCityUserItemViewHolder
import com.evtemex.happysex.ui.viewcallback.SameCityUserItemCallback

class SameCityUsersAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: SameCityUserItemCallback
) : RecyclerView.Adapter<SameCityUserItemViewHolder>() {


    /**
     * Backing list whose size getItemCount reports and which each bind receives whole.
     */
    private val items = mutableListOf<SameCityUserItemEntity>()

    fun setData(data: List<SameCityUserItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<SameCityUserItemEntity> {
            override fun areItemsTheSame(oldItem: SameCityUserItemEntity, newItem: SameCityUserItemEntity): Boolean {
                // Both uid and userId must match for two entries to be treated as one user;
                // matching uid alone is not enough.
                return oldItem.uid == newItem.uid && oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: SameCityUserItemEntity, newItem: SameCityUserItemEntity): Boolean {
                // Nine fields decide whether a matched entry has changed; value is not among them.
                // An entry whose logTime moves while everything else stays equal counts as
                // changed.
                return oldItem.nickname == newItem.nickname
                        && oldItem.headImg == newItem.headImg
                        && oldItem.signText == newItem.signText
                        && oldItem.tags == newItem.tags
                        && oldItem.vip == newItem.vip
                        && oldItem.bodyHeight == newItem.bodyHeight
                        && oldItem.birthday == newItem.birthday
                        && oldItem.audioSign == newItem.audioSign
                        && oldItem.logTime == newItem.logTime
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SameCityUserItemViewHolder {
        val binding = ItemSamecityUserBinding.inflate(layoutInflater, parent, false)
        return SameCityUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SameCityUserItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
