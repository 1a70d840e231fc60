/*
 * Shows photo users in a RecyclerView and gives every photo view the same fixed size from the
 * caller's Point. A new list comes in through setData, which passes the adapter, its backing list
 * and the new data to ListDataHelper with rules for matching and comparing entries. Binding then
 * gives each holder the whole list and the click callback.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import android.graphics.Point
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.evtemex.happysex.databinding.ItemPhotoUserBinding
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.home.viewholders.PhotoUserItemViewHolder
import com.evtemex.happysex.ui.viewcallback.PhotoUserItemCallback

class PhotoUsersAdapter(
    private val layoutInflater: LayoutInflater,
    private val itemSize: Point,
    private val callback: PhotoUserItemCallback
) : RecyclerView.Adapter<PhotoUserItemViewHolder>() {


    /**
     * Backing list read by getItemCount and onBindViewHolder; it changes only through
     * ListDataHelper in setData.
     */
    private val items = mutableListOf<PhotoUserEntity>()

    fun setData(data: List<PhotoUserEntity>) {
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<PhotoUserEntity> {
            override fun areItemsTheSame(oldItem: PhotoUserEntity, newItem: PhotoUserEntity): Boolean {
                // Entries count as the same user when userId matches; TextUtils.equals treats two
                // null ids as equal.
                return TextUtils.equals(oldItem.userId, newItem.userId)
            }

            override fun areContentsTheSame(oldItem: PhotoUserEntity, newItem: PhotoUserEntity): Boolean {
                return TextUtils.equals(oldItem.nickname, newItem.nickname)
                && TextUtils.equals(oldItem.headImgThumb, newItem.headImgThumb)
                && TextUtils.equals(oldItem.photoUrl, newItem.photoUrl)
                && oldItem.photoThumbUrl == newItem.photoThumbUrl
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoUserItemViewHolder {
        val binding = ItemPhotoUserBinding.inflate(layoutInflater, parent, false)

        // The cast needs ivPhoto's layout params to be FrameLayout params, or it throws.
        // itemSize.x and itemSize.y become the width and height in pixels, so Point(300, 400)
        // gives a 300 by 400 photo.
        val lp = binding.ivPhoto.layoutParams as FrameLayout.LayoutParams
        lp.width = itemSize.x
        lp.height = itemSize.y
        binding.ivPhoto.layoutParams = lp

        return PhotoUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: PhotoUserItemViewHolder, position: Int) {
        viewHolder.bind(items, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
