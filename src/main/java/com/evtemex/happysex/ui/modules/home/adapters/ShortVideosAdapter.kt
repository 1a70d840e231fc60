/*
 * Shows short video entries in a RecyclerView using RecommendVideoItemEntity data and
 * ItemRecommendVideoBinding rows. setData gives ListDataHelper the adapter, the private list, the
 * new list and the identity and content checks. onBindViewHolder hands each holder the full list
 * and the callback.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemRecommendVideoBinding
import com.evtemex.happysex.repository.db.entity.RecommendVideoItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.home.viewholders.RecommendVideoItemViewHolder
import com.evtemex.happysex.ui.viewcallback.RecommendVideoItemCallback

class ShortVideosAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: RecommendVideoItemCallback
) : RecyclerView.Adapter<RecommendVideoItemViewHolder>() {


    /**
     * Backing list whose size getItemCount reports.
     */
    private val items = mutableListOf<RecommendVideoItemEntity>()

    fun setData(data: List<RecommendVideoItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<RecommendVideoItemEntity> {
            override fun areItemsTheSame(oldItem: RecommendVideoItemEntity, newItem: RecommendVideoItemEntity): Boolean {
                // An entry matches an earlier one only when uid and userId both match.
                return oldItem.uid == newItem.uid && oldItem.userId == newItem.userId
            }

            override fun areContentsTheSame(oldItem: RecommendVideoItemEntity, newItem: RecommendVideoItemEntity): Boolean {
                // Only nickname, headImg, likeCount and logTime are compared, so a like count
                // going from 5 to 6 marks the matched entry as changed. TextUtils.equals counts
                // two null strings as equal.
                return TextUtils.equals(oldItem.nickname, newItem.nickname)
                        && TextUtils.equals(oldItem.headImg, newItem.headImg)
                        && oldItem.likeCount == newItem.likeCount
                        && oldItem.logTime == newItem.logTime
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendVideoItemViewHolder {
        val binding = ItemRecommendVideoBinding.inflate(layoutInflater, parent, false)
        return RecommendVideoItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendVideoItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
