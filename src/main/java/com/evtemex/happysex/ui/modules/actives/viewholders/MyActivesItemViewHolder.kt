/*
 * Base for rows in the user's own actives list. Each subclass picks its entity in setData and
 * calls these helpers for the parts every layout shares, passing in its own TextViews because each
 * binding exposes them separately.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evtemex.happysex.R
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.modules.actives.adapters.data.MyActiveItem
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils

abstract class MyActivesItemViewHolder(viewBinding: ViewBinding) : ViewBindingViewHolder(viewBinding) {
    abstract fun setData(items: List<MyActiveItem>, callback: MyActiveItemCallback)

    fun setDescription(itemEntity: MyActiveItem, tvDescription: TextView) {
        tvDescription.text = itemEntity.text
        // Only null or empty text hides the view; text made of a single space stays visible.
        tvDescription.visibility = if (itemEntity.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setBottomLayout(itemEntity: MyActiveItem,
                        tvTime: TextView,
                        tvScanCount: TextView,
                        tvLikeCount: TextView,
                        tvCommentCount: TextView,
                        callback: MyActiveItemCallback) {
        tvTime.text = TimeDisplayUtils.toDynamicItemTimeDisplay(itemEntity.logTime)
        // Each format resource receives the count as its only argument.
        tvScanCount.text = itemView.resources.getString(R.string.active_item_scan_format, itemEntity.scanCount)
        tvLikeCount.text = itemView.resources.getString(R.string.active_item_like_format, itemEntity.likeCount)
        tvCommentCount.text =
            itemView.resources.getString(R.string.active_item_comment_format, itemEntity.commentCount)

        tvCommentCount.setOnClickListener { callback.onClickActiveCommentView(itemEntity) }
        // Both listeners are reset on each bind so that a recycled row reports the entity it now
        // shows; the long press covers the whole row.
        itemView.setOnLongClickListener { callback.onLongClickMyActiveItem(it, itemEntity) }
    }
}
