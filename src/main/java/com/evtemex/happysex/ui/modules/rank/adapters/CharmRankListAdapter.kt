/*
 * Backs a RecyclerView of charm ranking rows. setData hands this adapter, its own backing list and
 * a diff callback to ListDataHelper. The diff callback matches rows by userId and compares the
 * shown fields. Each row is inflated from ItemRankCharmBinding and filled by
 * CharmRankItemViewHolder. The holder reads the same backing list at its adapter position and
 * reports taps to the callback given here.
 */
package com.evtemex.happysex.ui.modules.rank.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.databinding.ItemRankCharmBinding
import com.evtemex.happysex.repository.db.entity.RankCharmEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.rank.viewholders.CharmRankItemViewHolder
import com.evtemex.happysex.ui.viewcallback.CharmRankItemCallback

/**
 * 魅力排行榜列表适配器
 */
class CharmRankListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: CharmRankItemCallback,
) : RecyclerView.Adapter<CharmRankItemViewHolder>() {

    /**
     * Backing list for the rows; getItemCount reads its size, and onBindViewHolder passes the
     * whole list to each holder.
     */
    private val items: MutableList<RankCharmEntity> = mutableListOf()

    fun setData(data: List<RankCharmEntity>) {
        ListDataHelper.setData(
            this,
            this.items,
            data,
            object : ListDataHelper.ItemDiff<RankCharmEntity> {
                override fun areItemsTheSame(
                    oldItem: RankCharmEntity,
                    newItem: RankCharmEntity
                ): Boolean {
                    // Rows are matched by userId, so a user whose rank or nickname changes is
                    // still the same item with changed contents; TextUtils.equals treats two null
                    // ids as equal.
                    return TextUtils.equals(oldItem.userId, newItem.userId)
                }

                override fun areContentsTheSame(
                    oldItem: RankCharmEntity,
                    newItem: RankCharmEntity
                ): Boolean {
                    // A row counts as unchanged when logTime and every field the row shows match:
                    // nickname, avatar, vip, birthday, gender, height and rank.
                    return (TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.avatar, newItem.avatar)
                            && oldItem.logTime == newItem.logTime
                            && oldItem.vip == newItem.vip
                            && oldItem.birthday == newItem.birthday
                            && TextUtils.equals(oldItem.gender, newItem.gender)
                            && oldItem.bodyHeight == newItem.bodyHeight
                            && oldItem.rankIndex == newItem.rankIndex)
                }
            })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharmRankItemViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val viewBinding = ItemRankCharmBinding.inflate(layoutInflater, parent, false)
        return CharmRankItemViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: CharmRankItemViewHolder, position: Int) {
        // The whole list is passed on, and the holder picks its row by bindingAdapterPosition
        // rather than by the position argument.
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        // Counts only what setData has put into the backing list; before the first call it is 0.
        return items.size
    }
}
