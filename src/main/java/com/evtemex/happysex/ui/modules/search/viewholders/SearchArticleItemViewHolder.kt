/*
 * Binds an article search result to its row, showing the title, the summary and an image loaded
 * with Glide. The item is looked up by the holder's own adapter position, and a click on the row
 * passes that item to the callback.
 */
package com.evtemex.happysex.ui.modules.search.viewholders

import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemSearchArticleBinding
import com.evtemex.happysex.repository.dto.SearchResultItem
import com.evtemex.happysex.ui.viewcallback.SearchItemCallback

class SearchArticleItemViewHolder(val viewBinding: ItemSearchArticleBinding) :
    SearchItemViewHolder(viewBinding) {

    fun bind(items: List<SearchResultItem>, callback: SearchItemCallback) {
        // Because the index comes from bindingAdapterPosition, items must be the same list the
        // adapter shows, or the wrong row or an out-of-range read follows.
        val position = bindingAdapterPosition
        val item = items[position]
        viewBinding.tvTitle.text = item.title
        viewBinding.tvSummary.text = item.summary
        Glide.with(itemView).load(item.imgUrl).into(viewBinding.ivImg)
        itemView.setOnClickListener {
            callback.onClickSearchItem(item)
        }
    }
}
