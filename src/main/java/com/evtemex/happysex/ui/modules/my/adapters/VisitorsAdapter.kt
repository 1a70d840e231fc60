/*
 * Lists visitor entries in a RecyclerView. New data goes through ListDataHelper.setData, keyed by
 * userId. Each VisitorItemViewHolder receives the full backing list and the callback and looks up
 * its own row.
 */
package com.evtemex.happysex.ui.modules.my.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemVisitorBinding
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.my.viewholders.VisitorItemViewHolder
import com.evtemex.happysex.ui.viewcallback.VisitorItemCallback

import java.util.ArrayList

class VisitorsAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: VisitorItemCallback
) : RecyclerView.Adapter<VisitorItemViewHolder>() {

    private val items: MutableList<VisitorItemEntity> = ArrayList()

    fun setData(data: List<VisitorItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<VisitorItemEntity> {
            // Two rows are the same visitor when their userId matches. Two null userIds also
            // match, since TextUtils.equals returns true for two nulls.
            override fun areItemsTheSame(oldItem: VisitorItemEntity, newItem: VisitorItemEntity) =
                TextUtils.equals(oldItem.userId, newItem.userId)

            // Only nickname, avatar and logTime are compared, so a visitor whose logTime alone
            // moves is still reported as changed.
            override fun areContentsTheSame(
                oldItem: VisitorItemEntity,
                newItem: VisitorItemEntity
            ) = TextUtils.equals(oldItem.nickname, newItem.nickname)
                    && TextUtils.equals(oldItem.avatar, newItem.avatar)
                    && oldItem.logTime == newItem.logTime
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisitorItemViewHolder {
        val binding: ItemVisitorBinding = ItemVisitorBinding.inflate(layoutInflater, parent, false)
        return VisitorItemViewHolder(binding)
    }

    /**
     * The position argument is not used. The holder reads its entry by bindingAdapterPosition from
     * the list passed here.
     */
    override fun onBindViewHolder(holder: VisitorItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount() = items.size
}
