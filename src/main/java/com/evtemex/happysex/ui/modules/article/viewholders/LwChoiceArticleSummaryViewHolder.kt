/*
 * Binds one row of the choice-article list. It takes the entity at its bindingAdapterPosition from
 * the passed list and fills in the title, the summary and the date. It shows the charge and VIP
 * icons only when they apply, loads the image through Glide, and reports a tap through
 * onClickLwArticleSummary.
 */
package com.evtemex.happysex.ui.modules.article.viewholders

import android.view.View
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemLwChoiceArticleBinding
import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.LwChoiceArticleSummaryCallback
import com.evtemex.kotlin.times.format
import java.util.Date

class LwChoiceArticleSummaryViewHolder(val viewBinding: ItemLwChoiceArticleBinding) :
    ViewBindingViewHolder(viewBinding) {

    fun bind(data: List<LwChoiceArticleSummaryEntity>, callback: LwChoiceArticleSummaryCallback) {
        val entity = data[bindingAdapterPosition]
        viewBinding.tvTitle.text = entity.title
        viewBinding.tvSummary.text = entity.summary
        // articleTime is read as epoch milliseconds by Date(Long) before formatting.
        viewBinding.tvTime.text = Date(entity.articleTime).format("yyyy-MM-dd")
        viewBinding.ivCharge.visibility =
            entity.charge.takeIf { it > 0 }?.let { View.VISIBLE } ?: View.GONE
        // takeIf passes only true, so a VIP flag of false yields GONE.
        viewBinding.ivVip.visibility = entity.requiredVip.takeIf { it }?.let { View.VISIBLE }
            ?: View.GONE

        Glide.with(itemView).load(entity.imgUrl).into(viewBinding.ivImg)

        itemView.setOnClickListener {
            callback.onClickLwArticleSummary(entity)
        }
    }
}
