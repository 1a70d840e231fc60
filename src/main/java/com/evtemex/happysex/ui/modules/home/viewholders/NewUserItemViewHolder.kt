/*
 * Binds one new-user row. bind takes the entity at the holder's adapter position from the supplied
 * list and fills in the nickname, circular avatar, VIP and verification flags, age, online status,
 * height, signature and audio-sign flag. The age and height chips take their icon and background
 * from gender through UIHelper, so both follow gender on each bind. Row click and long click hand
 * the bound entity to the callback.
 */
package com.evtemex.happysex.ui.modules.home.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemNewUserBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity
import com.evtemex.happysex.ui.viewcallback.NewUserItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper
import com.evtemex.kotlin.times.minusMinutes
import java.util.Date

class NewUserItemViewHolder(private val viewBinding: ItemNewUserBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(data: List<NewUserItemEntity>, callback: NewUserItemCallback) {
        val item = data[bindingAdapterPosition]
        val context = itemView.context

        viewBinding.tvNickname.text = item.nickname
        Glide.with(itemView).load(item.headImg).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default).into(viewBinding.ivImg)
        viewBinding.ivVipFlag.visibility = if (item.vip) View.VISIBLE else View.GONE
        // The verified flag shows only when verification is exactly "2"; null, blank or any other
        // value hides it.
        viewBinding.ivVerifiedFlag.visibility =
            if (item.verification.isNullOrBlank() || item.verification != "2") View.GONE else View.VISIBLE
        viewBinding.tvAge.text = if (0L < item.birthday) {
            context.getString(R.string.age_format, TimeDisplayUtils.getAge(item.birthday))
        } else {
            context.getString(R.string.age_unknown)
        }
        // Gender sets the age chip's left icon, spaced by the community_item_age_drawable_padding
        // dimension.
        viewBinding.tvAge.setLeftPaddingDrawable(
            UIHelper.getGenderDrawable2(context, item.gender),
            R.dimen.community_item_age_drawable_padding
        )
        viewBinding.tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(item.gender))
        // 30分钟内在线显示“刚刚在线”且不显示在线图标
        var onlineText = context.getString(R.string.online_flag)
        // This starts from online_flag with the online icon. A positive onlineTime, read as epoch
        // milliseconds, that falls within the last 30 minutes switches to online_just_flag and
        // drops the icon. So 5 minutes ago shows just-online, while 40 minutes ago or 0 keeps the
        // default.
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
        viewBinding.tvBodyHeight.text = if (0 < item.bodyHeight) {
            context.getString(R.string.body_height_format, item.bodyHeight)
        } else {
            context.getString(R.string.body_height_unknown)
        }
        viewBinding.tvBodyHeight.setBackgroundResource(
            UIHelper.getBodyHeightBackgroundDrawable(item.gender)
        )
        // When the signature is null or empty, the tags text is shown in its place. A signature of
        // only whitespace is still shown as it is.
        viewBinding.tvSignText.text = if (item.signText.isNullOrEmpty()) {
            UIHelper.toTagsDisplayText(item.tags)
        } else {
            item.signText
        }
        viewBinding.audioSignFlag.visibility = if (item.audioSign) View.VISIBLE else View.GONE

        itemView.setOnClickListener { callback.onClickUserItem(item) }
        itemView.setOnLongClickListener { v -> callback.onLongClickUserItem(v, item) }
    }
}
