/*
 * Binds an entry whose kind has no dedicated layout. The time and counts at the bottom come from
 * the shared base, and the description always shows a fixed built-in message instead of the
 * entry's own text.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import android.view.View
import android.widget.TextView
import com.evtemex.happysex.databinding.ItemMyActiveUnknownBinding
import com.evtemex.happysex.ui.modules.actives.adapters.data.MyActiveItem
import com.evtemex.happysex.ui.viewcallback.MyActiveItemCallback

class MyActivesUnknownItemViewHolder(
    val viewBinding: ItemMyActiveUnknownBinding
) : MyActivesItemViewHolder(viewBinding) {
    override fun setData(items: List<MyActiveItem>, callback: MyActiveItemCallback) {
        val itemEntity = items[bindingAdapterPosition]
        val tvTime = viewBinding.tvTime
        val tvScanCount = viewBinding.itemMyActivesBottomLayout.tvScanCount
        val tvLikeCount = viewBinding.itemMyActivesBottomLayout.tvLikeCount
        val tvCommentCount = viewBinding.itemMyActivesBottomLayout.tvCommentCount
        setBottomLayout(itemEntity, tvTime, tvScanCount, tvLikeCount, tvCommentCount, callback)

        val tvDescription = viewBinding.tvDescription
        setText(tvDescription)
    }

    /**
     * Visibility is forced to VISIBLE because the base helper's rule that hides empty text is not
     * applied here.
     */
    fun setText(tvDescription: TextView) {
        tvDescription.text = "客户端版本太低，无法显示动态内容"
        tvDescription.visibility = View.VISIBLE
    }
}
