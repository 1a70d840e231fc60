/*
 * Fills one row of a recommended-users list from a RecommendUserItemEntity and sends taps on the
 * row to a RecommendUserItemCallback. The adapter passes the whole list to bind, and the holder
 * picks its own entry by bindingAdapterPosition, so the list must be the one the adapter is
 * currently showing. Every view is set on each call and both listeners are replaced, so a recycled
 * holder keeps nothing from its previous row.
 */
package com.evtemex.happysex.ui.modules.home.viewholders

import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemRecommendUserBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity
import com.evtemex.happysex.ui.viewcallback.RecommendUserItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.happysex.utils.UserUtils
import com.evtemex.kotlin.times.minusMinutes
import java.util.Date

class RecommendUserItemViewHolder(
    private val viewBinding: ItemRecommendUserBinding,
) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: List<RecommendUserItemEntity>, callback: RecommendUserItemCallback) {
        // The position is read at bind time, and the item captured here is what both listeners
        // later report.
        val item = data[bindingAdapterPosition]
        val context = itemView.context
        viewBinding.tvNickname.text = item.nickname
        Glide.with(itemView)
            .load(item.headImg)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)
        viewBinding.ivVipFlag.visibility = if (item.vip) View.VISIBLE else View.GONE
        viewBinding.ivVerifiedFlag.visibility =
            if (UserUtils.isVerified(item.verification)) View.VISIBLE else View.GONE
        // A birthday of zero or less counts as missing and shows the unknown-age text instead of a
        // computed age.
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
            if (item.onlineTime > 0 && Date().minusMinutes(30).before(Date(item.onlineTime)))
                Pair(context.getString(R.string.online_just_flag), null) else
                Pair(
                    context.getString(R.string.online_flag),
                    ActivityCompat.getDrawable(context, R.drawable.online)
                )
        viewBinding.tvOnline.text = onlineText
        viewBinding.tvOnline.setLeftPaddingDrawable(
            onlineDrawable,
            R.dimen.item_online_drawable_padding
        )
        viewBinding.tvBodyHeight.text = if (item.bodyHeight > 0)
            context.getString(R.string.body_height_format, item.bodyHeight) else
            context.getString(R.string.body_height_unknown)
        viewBinding.tvBodyHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(item.gender))
        // Only null or empty sign text falls back to the tags, so a whitespace-only sign is shown
        // as it is.
        viewBinding.tvSignText.text =
            if (item.signText.isNullOrEmpty()) UIHelper.toTagsDisplayText(item.tags) else
                item.signText
        viewBinding.audioSignFlag.visibility =
            if (item.audioSign) View.VISIBLE else View.GONE
        itemView.setOnClickListener {
            callback.onClickUserItem(item)
        }
        // The lambda returns the callback's Boolean, which tells the view whether the long press
        // was consumed.
        itemView.setOnLongClickListener {
            callback.onLongClickUserItem(it, item)
        }
    }

}
