/*
 * Renders one hot-article row. The entity is looked up by the holder's bindingAdapterPosition in
 * the given list, and its text fields and formatted date fill the views. The charge and VIP icons
 * switch between VISIBLE and GONE, Glide loads the image, and clicks go to the callback with that
 * entity.
 */
package com.evtemex.happysex.ui.modules.article.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemLwHotArticleBinding
import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.LwHotArticleSummaryCallback
import com.evtemex.kotlin.times.format
import java.util.Date

class LwHotArticleSummaryViewHolder(val viewBinding: ItemLwHotArticleBinding) :
    ViewBindingViewHolder(viewBinding) {

    fun bind(data: List<LwHotArticleSummaryEntity>, callback: LwHotArticleSummaryCallback) {
        val entity = data[bindingAdapterPosition]
        viewBinding.tvTitle.text = entity.title
        viewBinding.tvSummary.text = entity.summary
        viewBinding.tvTime.text = Date(entity.articleTime).format("yyyy-MM-dd")
        // For example, a charge of 3 shows the icon, while 0 gives GONE.
        viewBinding.ivCharge.visibility = entity.charge.takeIf { it > 0 }?.let { View.VISIBLE } ?: View.GONE
        viewBinding.ivVip.visibility = entity.requiredVip.takeIf { it }?.let { View.VISIBLE } ?: View.GONE

        Glide.with(itemView).load(entity.imgUrl).into(viewBinding.ivImg)

        itemView.setOnClickListener {
            callback.onClickLwArticleSummary(entity)
        }
    }
}
