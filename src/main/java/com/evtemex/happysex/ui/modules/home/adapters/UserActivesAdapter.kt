/*
 * Shows a feed of user posts with one row layout per post type. setData diffs the new list into
 * the backing list through ListDataHelper, keyed by activeId. getItemViewType turns each item's
 * type string into a view type, and onCreateViewHolder builds the matching holder from that value,
 * so the two must stay in step. Every holder is given the whole list and the shared callback.
 * indexOf lets callers find a post's row.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.databinding.ItemUserActivesImagesBinding
import com.evtemex.happysex.databinding.ItemUserActivesShortVideoBinding
import com.evtemex.happysex.databinding.ItemUserActivesTextBinding
import com.evtemex.happysex.databinding.ItemUserActivesUnknownBinding
import com.evtemex.happysex.ui.modules.actives.viewholders.UserActivesImageItemViewHolder
import com.evtemex.happysex.ui.modules.actives.viewholders.UserActivesItemViewHolder
import com.evtemex.happysex.ui.modules.actives.viewholders.UserActivesShortVideoItemViewHolder
import com.evtemex.happysex.ui.modules.actives.viewholders.UserActivesTextItemViewHolder
import com.evtemex.happysex.ui.modules.actives.viewholders.UserActivesUnknownItemViewHolder
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback

/**
 * 用户动态列表适配器：文字、图片、短视频三种行，其他类型显示为未知行。
 */
class UserActivesAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: UserActiveItemCallback
) : RecyclerView.Adapter<UserActivesItemViewHolder>() {

    private val items = mutableListOf<UserActiveItem>()

    fun setData(data: List<UserActiveItem>) {
        // Posts are matched by activeId. Content is compared with ==, so any difference that
        // UserActiveItem's equals sees counts as a change.
        ListDataHelper.setData(this, items, data, object : ListDataHelper.ItemDiff<UserActiveItem> {
            override fun areItemsTheSame(oldItem: UserActiveItem, newItem: UserActiveItem): Boolean =
                TextUtils.equals(oldItem.activeId, newItem.activeId)

            override fun areContentsTheSame(oldItem: UserActiveItem, newItem: UserActiveItem): Boolean =
                oldItem == newItem
        })
    }

    /**
     * -1 when the item is not in the list.
     */
    fun indexOf(item: UserActiveItem): Int = items.indexOf(item)

    /**
     * The type strings are matched exactly. "text", "images" and "shortVideo" get their own rows,
     * and any other value, such as "video" or "Text", falls to the unknown row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        "text" -> ViewType.ITEM_TYPE_TEXT.viewType
        "images" -> ViewType.ITEM_TYPE_IMAGES.viewType
        "shortVideo" -> ViewType.ITEM_TYPE_SHORT_VIDEO.viewType
        else -> ViewType.ITEM_UNKNOWN.viewType
    }

    /**
     * Every view type produced above maps to one holder class here. Any other value still gets the
     * unknown holder, so every view type yields a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserActivesItemViewHolder = when (viewType) {
        ViewType.ITEM_TYPE_TEXT.viewType ->
            UserActivesTextItemViewHolder(ItemUserActivesTextBinding.inflate(layoutInflater, parent, false))
        ViewType.ITEM_TYPE_IMAGES.viewType ->
            UserActivesImageItemViewHolder(ItemUserActivesImagesBinding.inflate(layoutInflater, parent, false))
        ViewType.ITEM_TYPE_SHORT_VIDEO.viewType ->
            UserActivesShortVideoItemViewHolder(ItemUserActivesShortVideoBinding.inflate(layoutInflater, parent, false))
        else -> UserActivesUnknownItemViewHolder(ItemUserActivesUnknownBinding.inflate(layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: UserActivesItemViewHolder, position: Int) {
        // Binding here goes through setData, with the whole list and the callback rather than the
        // position.
        holder.setData(items, callback)
    }

    override fun getItemCount(): Int = items.size
}
