/*
 * Shows device videos in a picker grid whose cells take a fixed size. setData hands the list and
 * comparison rules to ListDataHelper. Every bind passes the list, the current selection and the
 * callback to the holder.
 */
package com.evtemex.happysex.ui.modules.gallery.adapters

import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemPickerVideoBinding
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.gallery.viewholders.VideoPickerViewHolder
import com.evtemex.happysex.ui.viewcallback.VideoPickerItemCallback

class VideoPickerListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: VideoPickerItemCallback,
    private val itemSize: Point
) : RecyclerView.Adapter<VideoPickerViewHolder>() {
    private val items = mutableListOf<PickerVideoItemEntity>()
    /**
     * Starts as null. No code in this class assigns it, so getSelected and each bind see whatever
     * value it holds.
     */
    private var selected: PickerVideoItemEntity? = null

    /**
     * Gives callers the same value that binding passes to the holders.
     */
    fun getSelected() = selected

    fun setData(data: List<PickerVideoItemEntity>) {
        ListDataHelper.setData(
            this, items, data,
            object : ListDataHelper.ItemDiff<PickerVideoItemEntity> {
                // Entries match when their id values are equal by ==.
                override fun areItemsTheSame(
                    oldItem: PickerVideoItemEntity,
                    newItem: PickerVideoItemEntity
                ) = oldItem.id == newItem.id

                // Only path is compared. A change in any other field counts as unchanged content.
                override fun areContentsTheSame(
                    oldItem: PickerVideoItemEntity,
                    newItem: PickerVideoItemEntity
                ) = TextUtils.equals(oldItem.path, newItem.path)
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoPickerViewHolder {
        val binding = ItemPickerVideoBinding.inflate(
            layoutInflater, parent, false
        )
        // The cast assumes ivPhoto sits in a FrameLayout. Its width and height become itemSize.x
        // and itemSize.y in pixels.
        val params = binding.ivPhoto.layoutParams as FrameLayout.LayoutParams
        params.width = itemSize.x
        params.height = itemSize.y
        binding.ivPhoto.layoutParams = params
        return VideoPickerViewHolder(binding)
    }

    /**
     * Every holder receives the full list and the single current selection, which may be null.
     */
    override fun onBindViewHolder(holder: VideoPickerViewHolder, position: Int) =
        holder.bind(items, getSelected(), callback)

    override fun getItemCount() = items.size
}
