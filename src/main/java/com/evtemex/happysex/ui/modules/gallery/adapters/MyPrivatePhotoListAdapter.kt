/*
 * Shows the current user's private photos in a grid and keeps one backing list that both the grid
 * and callers read. setData hands the new list and two photo checks to ListDataHelper, which also
 * receives this adapter and the backing list. onCreateViewHolder gives every cell the same image
 * size. onBindViewHolder passes each holder the whole list together with the shared callback.
 */
package com.evtemex.happysex.ui.modules.gallery.adapters

import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemMyPhotoGridBinding
import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.gallery.viewholders.MyPrivatePhotoItemViewHolder
import com.evtemex.happysex.ui.viewcallback.MyPrivatePhotoItemCallback

/**
 * Grid adapter for the current user's private photos. Every cell's image is forced to the single
 * itemSize passed in.
 */
class MyPrivatePhotoListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: MyPrivatePhotoItemCallback,
    private val itemSize: Point
) : RecyclerView.Adapter<MyPrivatePhotoItemViewHolder>() {

    /**
     * The only backing list. setData is the single place that changes it, and the data getter and
     * every holder read this same object.
     */
    private val items = mutableListOf<MyPhotoItemEntity>()

    /**
     * Returns the live backing list, not a copy, so callers see later setData changes through it.
     */
    val data: List<MyPhotoItemEntity> get() = items

    /**
     * ListDataHelper receives this adapter, the backing list, the new list and the two checks
     * below. The checks tell it which entries are the same photo and whether a photo changed.
     */
    fun setData(data: List<MyPhotoItemEntity>) {
        ListDataHelper.setData(
            this, items, data,
            object : ListDataHelper.ItemDiff<MyPhotoItemEntity> {
                // Photos are matched by photoId. TextUtils.equals treats two null ids as equal.
                override fun areItemsTheSame(
                    oldItem: MyPhotoItemEntity,
                    newItem: MyPhotoItemEntity
                ) = TextUtils.equals(oldItem.photoId, newItem.photoId)

                // Only these fields decide whether a matched photo counts as changed. A difference
                // in any other field does not.
                override fun areContentsTheSame(
                    oldItem: MyPhotoItemEntity,
                    newItem: MyPhotoItemEntity
                ) = TextUtils.equals(oldItem.imgUrl, newItem.imgUrl)
                        && TextUtils.equals(oldItem.thumbUrl, newItem.thumbUrl)
                        && TextUtils.equals(oldItem.description, newItem.description)
                        && oldItem.likeCount == newItem.likeCount
                        && oldItem.commentCount == newItem.commentCount
                        && oldItem.logTime == newItem.logTime
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPrivatePhotoItemViewHolder {
        val binding = ItemMyPhotoGridBinding.inflate(
            layoutInflater, parent, false
        )
        // The cast assumes ivPhoto's parent is a FrameLayout. Any other parent layout throws
        // ClassCastException here.
        val params = binding.ivPhoto.layoutParams as FrameLayout.LayoutParams
        // With itemSize (300, 300), for example, every cell's image view becomes 300 by 300
        // pixels, whatever photo it later shows.
        params.width = itemSize.x
        params.height = itemSize.y
        // Assigning layoutParams back makes the view pick up the new width and height.
        binding.ivPhoto.layoutParams = params
        return MyPrivatePhotoItemViewHolder(binding)
    }

    /**
     * The holder gets the full list and the callback; the position is not passed on.
     */
    override fun onBindViewHolder(holder: MyPrivatePhotoItemViewHolder, position: Int) =
        holder.bind(items, callback)

    override fun getItemCount() = items.size
}
