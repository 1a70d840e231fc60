/*
 * Binds one cell of an image picker from the entity at its adapter position. In multi-select mode
 * it shows a selector whose state reflects membership in the selected set. It loads the item's uri
 * string with Glide and reports photo taps with position and item.
 */
package com.evtemex.happysex.ui.modules.gallery.viewholders

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemImageSelectionBinding
import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity
import com.evtemex.happysex.ui.viewcallback.PhotoPickerItemCallback

class PhotoPickerViewHolder(
    val viewBinding: ItemImageSelectionBinding,
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(
        items: List<PickerImageItemEntity>,
        selected: Set<PickerImageItemEntity>,
        isMulti: Boolean,
        callback: PhotoPickerItemCallback
    ) {
        val item = items[bindingAdapterPosition]
        // The selector is hidden in single-select mode, and its selected state is only updated in
        // multi-select mode.
        viewBinding.ivSelector.visibility = if (isMulti) View.VISIBLE else View.GONE
        if (isMulti) {
            // Membership uses the entity's equals and hashCode within the set.
            viewBinding.ivSelector.isSelected = selected.contains(item)
        }
        // An unparsable uri yields Unit, which Glide then fails to load
        try {
            Uri.parse(item.uri)
        } catch (e: Exception) {
            Unit
        }?.also {
            Glide.with(itemView).load(it).into(viewBinding.ivPhoto)
        }
        // Only the photo view is clickable here, not the whole item view.
        viewBinding.ivPhoto.setOnClickListener {
            callback.onClickImageItem(bindingAdapterPosition, item)
        }
    }
}
