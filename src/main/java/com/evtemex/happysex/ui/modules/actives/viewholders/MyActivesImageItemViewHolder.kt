/*
 * Binds a photo-type entry of the user's own actives. The shared base fills in the time, counts
 * and description, and the photo grid then gets the full-size and thumbnail url lists parsed from
 * JSON. A tap on a grid cell goes straight to the callback with the view, index and paths.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import com.evtemex.happysex.databinding.ItemMyActiveImagesBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.actives.adapters.data.MyActiveItem
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback

class MyActivesImageItemViewHolder(
    val viewBinding: ItemMyActiveImagesBinding
) : MyActivesItemViewHolder(viewBinding) {
    override fun setData(items: List<MyActiveItem>, callback: MyActiveItemCallback) {
        val itemEntity = items[bindingAdapterPosition]
        val tvTime = viewBinding.tvTime
        val tvScanCount = viewBinding.itemMyActivesBottomLayout.tvScanCount
        val tvLikeCount = viewBinding.itemMyActivesBottomLayout.tvLikeCount
        val tvCommentCount = viewBinding.itemMyActivesBottomLayout.tvCommentCount
        setBottomLayout(itemEntity, tvTime, tvScanCount, tvLikeCount, tvCommentCount, callback)

        val tvDescription = viewBinding.tvDescription
        setDescription(itemEntity, tvDescription)

        setPhotos(itemEntity, callback)
    }

    private fun setPhotos(itemEntity: MyActiveItem, callback: MyActiveItemCallback) {
        // Both lists fall back to empty arrays when the text is null or not a JSON string array,
        // so a bad entry shows an empty grid instead of failing.
        val thumbUrls = itemEntity.thumbUrls.jsonParseTo(Array<String>::class.java) ?: Array(0) { "" }
        val urls = itemEntity.urls.jsonParseTo(Array<String>::class.java) ?: Array(0) { "" }
        viewBinding.glPhotos.setImagePaths(urls, thumbUrls)
        viewBinding.glPhotos.setClickListener { view, position, imgPaths ->
            callback.onClickNinePhotoItem(view, position, imgPaths)
        }
    }
}
