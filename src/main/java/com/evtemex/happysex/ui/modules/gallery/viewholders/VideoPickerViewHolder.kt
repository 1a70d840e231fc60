/*
 * Binds one video picker cell from the entity at its adapter position. It shows the formatted
 * duration, loads a still image of the video uri with Glide, and reports photo taps to a
 * VideoPickerItemCallback.
 */
package com.evtemex.happysex.ui.modules.gallery.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemPickerVideoBinding
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity
import com.evtemex.happysex.ui.viewcallback.VideoPickerItemCallback
import com.evtemex.happysex.utils.VideoUtils

class VideoPickerViewHolder(
    val viewBinding: ItemPickerVideoBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        items: List<PickerVideoItemEntity>,
        selected: PickerVideoItemEntity?,
        callback: VideoPickerItemCallback
    ) {
        val item = items[bindingAdapterPosition]

        // VideoUtils formats the raw duration value into display text.
        viewBinding.tvDuration.text = VideoUtils.getStringForTime(item.duration)
        try {
            // asBitmap asks Glide for a single Bitmap, so the video appears as a still image. Only
            // exceptions thrown while building the request are caught and printed.
            Glide.with(itemView).asBitmap().load(item.uri).into(viewBinding.ivPhoto)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewBinding.ivPhoto.setOnClickListener {
            callback.onClickVideoItem(it, item)
        }
    }
}
