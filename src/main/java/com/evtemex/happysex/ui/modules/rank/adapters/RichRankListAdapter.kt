/*
 * Keeps the rich-ranking rows in a private list that only setData replaces, handing ListDataHelper
 * the old list, the new data and a diff callback so the adapter is updated against the change. The
 * diff matches rows by userId and treats them as unchanged only when every shown field, rank
 * included, is equal. Each bind gives the holder the whole list and the item callback rather than
 * one row.
 */
package com.evtemex.happysex.ui.modules.rank.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.databinding.ItemRankRichBinding
import com.evtemex.happysex.repository.db.entity.RankRichEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.rank.viewholders.RichRankItemViewHolder
import com.evtemex.happysex.ui.viewcallback.RichRankItemCallback

/**
 * 富豪排行榜列表适配器
 */
class RichRankListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: RichRankItemCallback,
) : RecyclerView.Adapter<RichRankItemViewHolder>() {

    /**
     * Shared by getItemCount and every bind, so it must stay in step with what the adapter has
     * been told; it is changed only through ListDataHelper.setData.
     */
    private val items: MutableList<RankRichEntity> = mutableListOf()

    fun setData(data: List<RankRichEntity>) {
        ListDataHelper.setData(
            this,
            this.items,
            data,
            object : ListDataHelper.ItemDiff<RankRichEntity> {
                // Identity is the user id alone, so a user whose place or profile changes is kept
                // as the same row, not removed and re-added; TextUtils.equals counts two nulls as
                // equal.
                override fun areItemsTheSame(oldItem: RankRichEntity, newItem: RankRichEntity): Boolean =
                    TextUtils.equals(oldItem.userId, newItem.userId)

                // rankIndex is compared too, so a user who only moves in the ranking is still
                // rebound and shows the new rank number.
                override fun areContentsTheSame(oldItem: RankRichEntity, newItem: RankRichEntity): Boolean =
                    TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.avatar, newItem.avatar)
                            && oldItem.logTime == newItem.logTime
                            && oldItem.vip == newItem.vip
                            && oldItem.birthday == newItem.birthday
                            && TextUtils.equals(oldItem.gender, newItem.gender)
                            && oldItem.bodyHeight == newItem.bodyHeight
                            && oldItem.rankIndex == newItem.rankIndex
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RichRankItemViewHolder =
        RichRankItemViewHolder(ItemRankRichBinding.inflate(layoutInflater, parent, false))

    /**
     * The position is not passed; the holder receives the full list.
     */
    override fun onBindViewHolder(holder: RichRankItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int = items.size
}
