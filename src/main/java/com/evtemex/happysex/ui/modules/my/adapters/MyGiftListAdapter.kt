/*
 * Shows the gift list in a RecyclerView. setData passes new entries to ListDataHelper with an
 * identity rule and a content rule. Every MyGiftItemViewHolder is bound with the whole backing
 * list plus the callback, and picks its own entry by position.
 */
package com.evtemex.happysex.ui.modules.my.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemMyGiftBinding
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.my.viewholders.MyGiftItemViewHolder
import com.evtemex.happysex.ui.viewcallback.MyGiftItemCallback

import java.util.ArrayList

class MyGiftListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: MyGiftItemCallback
) : RecyclerView.Adapter<MyGiftItemViewHolder>() {

    private val items: MutableList<MyGiftItemEntity> = ArrayList()

    fun setData(data: List<MyGiftItemEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<MyGiftItemEntity> {
            // Identity is itemId alone, compared with ==. Two entries with the same itemId are
            // therefore the same row even if every other field differs.
            override fun areItemsTheSame(oldItem: MyGiftItemEntity, newItem: MyGiftItemEntity) =
                oldItem.itemId == newItem.itemId

            // A row counts as changed when any of these seven fields differ. nickname and avatar
            // are compared with TextUtils.equals and the rest with ==; no other field of the
            // entity is compared.
            override fun areContentsTheSame(
                oldItem: MyGiftItemEntity,
                newItem: MyGiftItemEntity
            ) = TextUtils.equals(oldItem.nickname, newItem.nickname)
                    && TextUtils.equals(oldItem.avatar, newItem.avatar)
                    && oldItem.imgUrl == newItem.imgUrl
                    && oldItem.giftId == newItem.giftId
                    && oldItem.count == newItem.count
                    && oldItem.price == newItem.price
                    && oldItem.discount == newItem.discount
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MyGiftItemViewHolder {
        val binding: ItemMyGiftBinding = ItemMyGiftBinding.inflate(layoutInflater, parent, false)
        return MyGiftItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyGiftItemViewHolder, position: Int) =
        holder.bind(items, callback)

    override fun getItemCount() = items.size
}
