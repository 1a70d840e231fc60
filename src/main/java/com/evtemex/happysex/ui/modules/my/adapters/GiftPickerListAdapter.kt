/*
 * Shows a grid of gifts to pick from, every cell at the fixed itemSize. Assigning data runs the
 * diff into the backing list through ListDataHelper, and reading data returns that same list. Each
 * holder is bound with the whole list and the shared callback.
 */
package com.evtemex.happysex.ui.modules.my.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemGiftPickerBinding
import com.evtemex.happysex.repository.db.entity.GiftItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.my.viewholders.GiftPickerViewHolder
import com.evtemex.happysex.ui.viewcallback.GiftItemCallback
import com.evtemex.kotlin.util.Size

/**
 * Gift cells; setting data diffs it against the shown gifts by giftId.
 */
class GiftPickerListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: GiftItemCallback,
    private val itemSize: Size
) : RecyclerView.Adapter<GiftPickerViewHolder>() {

    private val items: MutableList<GiftItemEntity> = ArrayList()

    /**
     * Reading returns the live backing list, not a copy. Assigning runs the diff below and keeps
     * the same list object.
     */
    var data: List<GiftItemEntity>
        get() = items
        set(value) {
            ListDataHelper.setData(this, items, value, object : ListDataHelper.ItemDiff<GiftItemEntity> {
                // Kotlin == calls equals and tolerates nulls, so two null giftIds also match.
                override fun areItemsTheSame(oldItem: GiftItemEntity, newItem: GiftItemEntity) =
                    oldItem.giftId == newItem.giftId

                // A change in image, price or discount refreshes the cell. Other fields are
                // ignored.
                override fun areContentsTheSame(oldItem: GiftItemEntity, newItem: GiftItemEntity) =
                    oldItem.imgUrl == newItem.imgUrl && oldItem.price == newItem.price
                            && oldItem.discount == newItem.discount
            })
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GiftPickerViewHolder(ItemGiftPickerBinding.inflate(layoutInflater, parent, false).apply {
            // Inflating with a parent gives root a layout params object. It is resized in place
            // here, before the cell is first laid out.
            root.layoutParams.width = itemSize.width
            root.layoutParams.height = itemSize.height
        })

    override fun onBindViewHolder(holder: GiftPickerViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount() = items.size
}
