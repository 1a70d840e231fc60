/*
 * Shows NewUserItemEntity rows in a RecyclerView, inflating ItemNewUserBinding for each row and
 * handing each holder the full list with the callback. setData routes incoming data through
 * ListDataHelper together with this adapter, its backing list and a diff rule keyed on uid plus
 * userId.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemNewUserBinding
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.home.viewholders.NewUserItemViewHolder
import com.evtemex.happysex.ui.viewcallback.NewUserItemCallback

class NewUserListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: NewUserItemCallback
) : RecyclerView.Adapter<NewUserItemViewHolder>() {

    /**
     * This list is filled only through setData, and getItemCount and every bind read it.
     */
    private val items = mutableListOf<NewUserItemEntity>()

    fun setData(data: List<NewUserItemEntity>) {
        ListDataHelper.setData(
            this, items, data, object : ListDataHelper.ItemDiff<NewUserItemEntity> {
                override fun areItemsTheSame(
                    oldItem: NewUserItemEntity,
                    newItem: NewUserItemEntity
                ): Boolean {
                    // Both uid and userId must match for two rows to be treated as the same item.
                    return oldItem.uid == newItem.uid && oldItem.userId == newItem.userId
                }

                override fun areContentsTheSame(
                    oldItem: NewUserItemEntity,
                    newItem: NewUserItemEntity
                ): Boolean {
                    // TextUtils.equals compares the three text fields by content and treats two
                    // nulls as equal. The other six fields use ==, and a differing audioSign or
                    // logTime alone marks the row as changed.
                    return TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.headImg, newItem.headImg)
                            && TextUtils.equals(oldItem.signText, newItem.signText)
                            && oldItem.tags == newItem.tags
                            && oldItem.vip == newItem.vip
                            && oldItem.bodyHeight == newItem.bodyHeight
                            && oldItem.birthday == newItem.birthday
                            && oldItem.audioSign == newItem.audioSign
                            && oldItem.logTime == newItem.logTime
                }
            }
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewUserItemViewHolder {
        return NewUserItemViewHolder(ItemNewUserBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(
        holder: NewUserItemViewHolder,
        position: Int
    ) {
        // Binds with the whole list and the callback, not with an item chosen by position.
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
