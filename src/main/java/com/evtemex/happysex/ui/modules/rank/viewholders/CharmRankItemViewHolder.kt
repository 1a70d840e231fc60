/*
 * Fills one charm ranking row from the RankCharmEntity at this holder's adapter position, then
 * makes a tap on the row report that entity to CharmRankItemCallback. The row shows the nickname,
 * a circle-cropped avatar loaded by Glide, the VIP badge, age and height labels with gender-based
 * icons and backgrounds, and the rank number.
 */
package com.evtemex.happysex.ui.modules.rank.viewholders

import android.content.Context
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemRankCharmBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.repository.db.entity.RankCharmEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.CharmRankItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper

/**
 * 魅力排行榜列表Item
 */
class CharmRankItemViewHolder(val viewBinding: ItemRankCharmBinding) :
    ViewBindingViewHolder(viewBinding) {

    fun bind(items: MutableList<RankCharmEntity>, callback: CharmRankItemCallback) {
        // Requires a bound holder, since bindingAdapterPosition indexes the adapter's list
        // directly; onBindViewHolder calls this while the position is set.
        val item = items[bindingAdapterPosition]
        val context: Context = itemView.context
        viewBinding.tvNickname.text = item.nickname
        Glide.with(itemView)
            .load(item.avatar)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)
        // GONE rather than INVISIBLE, so a non-VIP row gives no space to the badge.
        viewBinding.ivVip.visibility = if (item.vip) View.VISIBLE else View.GONE
        // A birthday of 0 or less means unknown: 0 shows age_unknown, while any positive value
        // goes through TimeDisplayUtils.getAge into age_format.
        viewBinding.tvAge.text = if (0L < item.birthday) {
            context.getString(
                R.string.age_format,
                TimeDisplayUtils.getAge(item.birthday)
            )
        } else {
            context.getString(R.string.age_unknown)
        }
        viewBinding.tvAge.setLeftPaddingDrawable(
            UIHelper.getGenderDrawable2(context, item.gender),
            R.dimen.community_item_age_drawable_padding
        )
        viewBinding.tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(item.gender))
        // A height of 0 or less shows body_height_unknown; a height of 170 is formatted into
        // body_height_format.
        viewBinding.tvBodyHeight.text = if (item.bodyHeight > 0) {
            context.getString(R.string.body_height_format, item.bodyHeight)
        } else {
            context.getString(R.string.body_height_unknown)
        }
        viewBinding.tvBodyHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(item.gender))
        viewBinding.tvRankIndex.text = item.rankIndex.toString()

        // The lambda captures this entity, and each rebind replaces the listener, so a reused view
        // never reports a previous row.
        itemView.setOnClickListener { callback.onClickCharmRankItem(item) }
    }
}
