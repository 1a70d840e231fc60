/*
 * Fills one article row from a shared list of article summaries. The holder picks its own entity
 * by adapter position, then writes the title, the summary and a yyyy-MM-dd date, sets the two
 * badges, loads the image with Glide and sends row clicks to the callback.
 */
package com.evtemex.happysex.ui.modules.article.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemLwArticleBinding
import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity
import com.evtemex.happysex.ui.viewcallback.LwArticleSummaryCallback
import com.evtemex.kotlin.times.format
import java.util.Date

class LwArticleSummaryViewHolder(private val viewBinding: ItemLwArticleBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: List<LwArticleSummaryEntity>, callback: LwArticleSummaryCallback) {
        // The full list is indexed by bindingAdapterPosition, so bind must run while the holder is
        // attached to an adapter; NO_POSITION (-1) would throw.
        val entity = data[bindingAdapterPosition]
        viewBinding.tvTitle.text = entity.title
        viewBinding.tvSummary.text = entity.summary
        viewBinding.tvTime.text = Date(entity.articleTime).format("yyyy-MM-dd")
        // The charge badge shows only for a charge above zero, so 0 or a negative value hides it.
        viewBinding.ivCharge.visibility =
            entity.charge.takeIf { it > 0 }?.let { View.VISIBLE } ?: View.GONE
        viewBinding.ivVip.visibility = entity.requiredVip.takeIf { it }?.let { View.VISIBLE }
            ?: View.GONE

        Glide.with(itemView).load(entity.imgUrl).into(viewBinding.ivImg)

        itemView.setOnClickListener {
            callback.onClickLwArticleSummary(entity)
        }
    }
}
