/*
 * Shows search results as user rows and article rows, with any other type shown as an unknown row.
 * Assigning data diffs the new list into the backing list through ListDataHelper, and reading data
 * returns that same list. getItemViewType maps each item's type string to a private view type
 * constant, and onCreateViewHolder builds the holder for that constant. Only user and article
 * holders are bound, each with the whole list and the callback.
 */
package com.evtemex.happysex.ui.modules.search.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.databinding.ItemSearchArticleBinding
import com.evtemex.happysex.databinding.ItemSearchUnknownBinding
import com.evtemex.happysex.databinding.ItemSearchUserBinding
import com.evtemex.happysex.repository.dto.SearchResultItem
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.search.viewholders.SearchArticleItemViewHolder
import com.evtemex.happysex.ui.modules.search.viewholders.SearchItemViewHolder
import com.evtemex.happysex.ui.modules.search.viewholders.SearchUnknownItemViewHolder
import com.evtemex.happysex.ui.modules.search.viewholders.SearchUserItemViewHolder
import com.evtemex.happysex.ui.viewcallback.SearchItemCallback

/**
 * 搜索结果列表：用户与文章两种行，其他类型显示为未知行。
 */
class SearchListAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: SearchItemCallback
) : RecyclerView.Adapter<SearchItemViewHolder>() {

    private val items = mutableListOf<SearchResultItem>()

    var data: List<SearchResultItem>
        get() = items
        set(value) {
            ListDataHelper.setData(this, items, value, object : ListDataHelper.ItemDiff<SearchResultItem> {
                // Identity needs both type and contentId, so a user and an article that share a
                // contentId are different rows.
                override fun areItemsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean =
                    TextUtils.equals(oldItem.type, newItem.type) && TextUtils.equals(oldItem.contentId, newItem.contentId)

                // Only nickname, signText and tags count as a content change.
                override fun areContentsTheSame(oldItem: SearchResultItem, newItem: SearchResultItem): Boolean =
                    TextUtils.equals(oldItem.nickname, newItem.nickname)
                            && TextUtils.equals(oldItem.signText, newItem.signText)
                            && TextUtils.equals(oldItem.tags, newItem.tags)
            })
        }

    /**
     * The strings match exactly. Any other type, including "User" in a different case, maps to
     * TYPE_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        "user" -> TYPE_USER
        "article" -> TYPE_ARTICLE
        else -> TYPE_UNKNOWN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder = when (viewType) {
        TYPE_USER -> SearchUserItemViewHolder(ItemSearchUserBinding.inflate(layoutInflater, parent, false))
        TYPE_ARTICLE -> SearchArticleItemViewHolder(ItemSearchArticleBinding.inflate(layoutInflater, parent, false))
        else -> SearchUnknownItemViewHolder(ItemSearchUnknownBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
        // Holders of the unknown type receive no bind call.
        when (holder) {
            is SearchUserItemViewHolder -> holder.bind(items, callback)
            is SearchArticleItemViewHolder -> holder.bind(items, callback)
        }
    }

    override fun getItemCount(): Int = items.size

    companion object {
        private const val TYPE_UNKNOWN = 0
        private const val TYPE_USER = 1
        private const val TYPE_ARTICLE = 2
    }
}
