/*
 * Fills one rich ranking row from the RankRichEntity at this holder's adapter position. It follows
 * the same steps as the charm row but uses ItemRankRichBinding and reports taps through
 * RichRankItemCallback. Age and height fall back to their unknown strings when the value is not
 * positive. Gender picks the age icon and the label backgrounds.
 */
package com.evtemex.happysex.ui.modules.rank.viewholders

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemRankRichBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.repository.db.entity.RankRichEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.RichRankItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper

/**
 * 富豪榜列表Item
 */
class RichRankItemViewHolder(val viewBinding: ItemRankRichBinding) :
    ViewBindingViewHolder(viewBinding) {

    fun bind(items: MutableList<RankRichEntity>, callback: RichRankItemCallback) {
        // The item is looked up in the shared list by bindingAdapterPosition, so this must run
        // while the holder is bound to an adapter.
        val item = items[bindingAdapterPosition]
        val context: Context = itemView.context
        viewBinding.tvNickname.text = item.nickname
        // The circle crop is applied before the placeholder, so every avatar is cropped round into
        // ivImg.
        val options: RequestOptions = RequestOptions.circleCropTransform()
        Glide.with(itemView)
            .load(item.avatar)
            .apply(options)
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)
        viewBinding.ivVip.visibility = if (item.vip) View.VISIBLE else View.GONE
        // A positive birthday is turned into an age by TimeDisplayUtils.getAge; 0 or a negative
        // value falls back to age_unknown.
        viewBinding.tvAge.text = if (0L < item.birthday) {
            context.getString(
                R.string.age_format,
                TimeDisplayUtils.getAge(item.birthday)
            )
        } else {
            context.getString(R.string.age_unknown)
        }
        // The gender icon is drawn at the left of the age label, spaced by
        // community_item_age_drawable_padding.
        viewBinding.tvAge.setLeftPaddingDrawable(
            UIHelper.getGenderDrawable2(context, item.gender),
            R.dimen.community_item_age_drawable_padding
        )
        viewBinding.tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(item.gender))
        // A height of 0 or less means not set; for example, 0 shows body_height_unknown instead of
        // a formatted value.
        viewBinding.tvBodyHeight.text = if (item.bodyHeight > 0) {
            context.getString(R.string.body_height_format, item.bodyHeight)
        } else {
            context.getString(R.string.body_height_unknown)
        }
        viewBinding.tvBodyHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(item.gender))
        viewBinding.tvRankIndex.text = item.rankIndex.toString()

        // Reports the entity captured at bind time, so a tap on this row always sends the data
        // this row displays.
        itemView.setOnClickListener { callback.onClickRichRankItem(item) }
    }
}
