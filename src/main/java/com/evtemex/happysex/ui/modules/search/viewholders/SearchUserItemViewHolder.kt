/*
 * Binds a user search result to its row, showing a circle-cropped avatar with a default
 * placeholder, the nickname and optional sign text. Like the article holder, it reads its item by
 * its own adapter position and passes that item to the callback when the row is clicked.
 */
package com.evtemex.happysex.ui.modules.search.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemSearchUserBinding
import com.evtemex.happysex.repository.dto.SearchResultItem
import com.evtemex.happysex.ui.viewcallback.SearchItemCallback

class SearchUserItemViewHolder(val viewBinding: ItemSearchUserBinding) :
    SearchItemViewHolder(viewBinding) {

    fun bind(items: List<SearchResultItem>, callback: SearchItemCallback) {
        val position = bindingAdapterPosition
        val item = items[position]
        val requestOptions = RequestOptions.circleCropTransform()
        Glide.with(itemView)
            .load(item.headImg)
            .apply(requestOptions)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)
        viewBinding.tvNickname.text = item.nickname
        // INVISIBLE keeps the text's space in the layout, so rows with and without sign text keep
        // the same shape. Null, empty and whitespace-only text are all hidden.
        viewBinding.tvSignText.visibility =
            if (item.signText.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
        viewBinding.tvSignText.text = item.signText
        itemView.setOnClickListener {
            callback.onClickSearchItem(item)
        }
    }
}
