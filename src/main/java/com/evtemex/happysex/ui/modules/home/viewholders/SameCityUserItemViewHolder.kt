/*
 * Fills one row of a same-city user list from a SameCityUserItemEntity and sends taps to a
 * SameCityUserItemCallback. The row shows the same profile fields as the recommended-user row,
 * plus the city name. bind takes the full list and picks its entry by bindingAdapterPosition.
 * Every view and both listeners are set again on each call, so recycled rows carry nothing over.
 */
package com.evtemex.happysex.ui.modules.home.viewholders

import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemSamecityUserBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity
import com.evtemex.happysex.ui.viewcallback.SameCityUserItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.kotlin.times.minusMinutes
import java.util.Date

class SameCityUserItemViewHolder(
    private val viewBinding: ItemSamecityUserBinding,
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: List<SameCityUserItemEntity>, callback: SameCityUserItemCallback) {
        val item = data[bindingAdapterPosition]
        val context = itemView.context
        viewBinding.tvNickname.text = item.nickname
        Glide.with(itemView)
            .load(item.headImg)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)
        viewBinding.ivVipFlag.visibility = if (item.vip) View.VISIBLE else View.GONE
        // The verified badge shows only when verification is exactly the string "2", and null,
        // blank or any other value hides it.
        viewBinding.ivVerifiedFlag.visibility =
            if (!item.verification.isNullOrBlank() && item.verification == "2") View.VISIBLE else View.GONE
        // A birthday of zero or less shows the unknown-age text.
        viewBinding.tvAge.text = if (item.birthday > 0)
            context.getString(R.string.age_format, TimeDisplayUtils.getAge(item.birthday)) else
            context.getString(R.string.age_unknown)
        viewBinding.tvAge.setLeftPaddingDrawable(
            UIHelper.getGenderDrawable2(context, item.gender),
            R.dimen.community_item_age_drawable_padding
        )
        viewBinding.tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(item.gender))
        // Users seen within the last 30 minutes are shown as just online, without the online icon
        val (onlineText, onlineDrawable) =
            if (item.onlineTime > 0 && Date().minusMinutes(30).before(Date(item.onlineTime))) Pair(
                context.getString(R.string.online_just_flag), null
            ) else
                Pair(
                    context.getString(R.string.online_flag),
                    ActivityCompat.getDrawable(context, R.drawable.online)
                )
        viewBinding.tvOnline.text = onlineText
        viewBinding.tvOnline.setLeftPaddingDrawable(
            onlineDrawable,
            R.dimen.item_online_drawable_padding
        )
        // A height of zero or less counts as missing and shows the unknown-height text.
        viewBinding.tvBodyHeight.text = if (item.bodyHeight > 0)
            context.getString(R.string.body_height_format, item.bodyHeight) else
            context.getString(R.string.body_height_unknown)
        viewBinding.tvBodyHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(item.gender))
        // Null, empty or whitespace-only sign text falls back to the tags display text.
        viewBinding.tvSignText.text =
            if (item.signText.isNullOrBlank()) UIHelper.toTagsDisplayText(item.tags) else
                item.signText
        viewBinding.audioSignFlag.visibility =
            if (item.audioSign) View.VISIBLE else View.GONE
        viewBinding.tvLocation.text = item.cityName
        itemView.setOnClickListener {
            callback.onClickUserItem(item)
        }
        itemView.setOnLongClickListener {
            // The lambda returns the callback's Boolean as the long-click result, which decides
            // whether the press is consumed.
            callback.onLongClickUserItem(it, item)
        }
    }

}
