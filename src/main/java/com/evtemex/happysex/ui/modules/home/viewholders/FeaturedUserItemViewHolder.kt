/*
 * Binds one featured-user card. bind picks the entity at the holder's adapter position from the
 * given list and writes the nickname, avatar, badges, gender, age, online status, height,
 * location, tags and signature into the card. A non-positive birthday or height, or a blank
 * location, is replaced by an "unknown" string. The chat icon and the card send separate
 * callbacks, and each carries the bound entity.
 */
package com.evtemex.happysex.ui.modules.home.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemFeaturedUserBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.ui.viewcallback.FeaturedUserItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.kotlin.times.minusMinutes
import java.util.Date

/**
 * 精选用户列表-项 视图绑定
 */
class FeaturedUserItemViewHolder(val viewBinding: ItemFeaturedUserBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: List<FeaturedUserItemEntity>, callback: FeaturedUserItemCallback) {
        val item = data[bindingAdapterPosition]
        val context = itemView.context

        viewBinding.tvNickname.text = item.nickname

        Glide.with(itemView)
            .load(item.headImg)
            .placeholder(R.drawable.default_avatar_6)
            .into(viewBinding.ivImg)

        // The badges use GONE rather than INVISIBLE, so a missing badge frees its space in the
        // row.
        viewBinding.ivVerified.visibility = if (item.verified) View.VISIBLE else View.GONE
        viewBinding.ivVipFlag.visibility = if (item.vip) View.VISIBLE else View.GONE
        viewBinding.ivVideoAuth.visibility = if (item.videoAuth) View.VISIBLE else View.GONE

        viewBinding.tvGender.text = UIHelper.getGenderText(itemView.context, item.gender)
        // Only a positive birthday is passed to getAge; 0 or a negative value shows age_unknown
        // instead.
        viewBinding.tvAge.text = if (0L < item.birthday) {
            context.getString(R.string.age_format_zh, TimeDisplayUtils.getAge(item.birthday))
        } else {
            context.getString(R.string.age_unknown)
        }

        // 30分钟内在线显示“刚刚在线”且不显示在线图标
        var onlineText = context.getString(R.string.online_flag)
        // The default state is the online_flag text with the online icon. Date reads onlineTime as
        // epoch milliseconds, and only a positive value is checked. For example, a time 10 minutes
        // ago falls after now minus 30 minutes and switches to the just-online text with no icon,
        // while 45 minutes ago or 0 keeps the default.
        var onlineDrawable: Drawable? = ActivityCompat.getDrawable(context, R.drawable.online)
        if (0 < item.onlineTime) {
            val otTime = Date(item.onlineTime)
            val m30Time = Date().minusMinutes(30)
            if (m30Time.before(otTime)) {
                onlineText = context.getString(R.string.online_just_flag)
                onlineDrawable = null
            }
        }
        viewBinding.tvOnline.text = onlineText
        viewBinding.tvOnline.setLeftPaddingDrawable(onlineDrawable, R.dimen.item_online_drawable_padding)
        viewBinding.tvBodyHeight.text = if (0 < item.height) {
            context.getString(R.string.body_height_format, item.height)
        } else {
            context.getString(R.string.body_height_unknown)
        }

        viewBinding.tvLocation.text = if (item.location.isNullOrBlank()) {
            context.getString(R.string.location_unknown)
        } else {
            item.location
        }

        viewBinding.tvTags.text = UIHelper.toTagsDisplayText(item.tags)
        viewBinding.tvSignText.text = item.signText
        // A blank signature hides the line with GONE instead of leaving an empty gap.
        viewBinding.tvSignText.visibility = if (item.signText.isNullOrBlank()) View.GONE else View.VISIBLE

        viewBinding.ivChat.setOnClickListener { callback.onClickUserChat(item) }
        // Tapping the card opens the user, while the chat icon above has its own listener, so the
        // two actions stay apart.
        viewBinding.itemCard.setOnClickListener { callback.onClickUserItem(item) }
        viewBinding.itemCard.setOnLongClickListener { v -> callback.onLongClickUserItem(v, item) }
    }
}
