/*
 * Lists device images in a picker grid. The caller supplies the cell size, whether several images
 * may be chosen, and the set of already chosen entries. setData hands the list and comparison
 * rules to ListDataHelper. Every bind passes the list, selection set, mode flag and callback to
 * the holder.
 */
package com.evtemex.happysex.ui.modules.gallery.adapters

import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemImageSelectionBinding
import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.gallery.viewholders.PhotoPickerViewHolder
import com.evtemex.happysex.ui.viewcallback.PhotoPickerItemCallback

class PhotoPickerListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: PhotoPickerItemCallback,
    private val itemSize: Point,
    private val isMulti: Boolean,
    private val selected: Set<PickerImageItemEntity>
) : RecyclerView.Adapter<PhotoPickerViewHolder>() {
    private val items = mutableListOf<PickerImageItemEntity>()

    fun setData(data: List<PickerImageItemEntity>) {
        ListDataHelper.setData(
            this, items, data,
            object : ListDataHelper.ItemDiff<PickerImageItemEntity> {
                // Entries match when their id values are equal by ==.
                override fun areItemsTheSame(
                    oldItem: PickerImageItemEntity,
                    newItem: PickerImageItemEntity
                ) = oldItem.id == newItem.id

                // Content is judged by path alone. A change in any other field counts as unchanged
                // content.
                override fun areContentsTheSame(
                    oldItem: PickerImageItemEntity,
                    newItem: PickerImageItemEntity
                ) = TextUtils.equals(oldItem.path, newItem.path)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoPickerViewHolder {
        val binding = ItemImageSelectionBinding.inflate(
            layoutInflater, parent, false
        )
        // Each cell's image takes the fixed pixel size from itemSize.x and itemSize.y. This cast
        // expects the image view's parent to be a FrameLayout.
        val params = binding.ivPhoto.layoutParams as FrameLayout.LayoutParams
        params.width = itemSize.x
        params.height = itemSize.y
        binding.ivPhoto.layoutParams = params
        return PhotoPickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhotoPickerViewHolder, position: Int) =
        holder.bind(items, selected, isMulti, callback)

    override fun getItemCount() = items.size
}
