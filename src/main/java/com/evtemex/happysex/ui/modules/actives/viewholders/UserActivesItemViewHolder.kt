/*
 * Holds the binding logic shared by the row types of the other-users post list. Each subclass
 * implements setData, looks up its item, then calls setUserInfo, setDescription and
 * setBottomLayout with the views from its own binding. Every listener set here calls the
 * UserActiveItemCallback with the bound item, so the list owner handles the taps. Listeners are
 * replaced on each bind, so a recycled row never reports an item it showed earlier.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemUserActiveBottomLayoutBinding
import com.evtemex.happysex.kotlin.setLeftPaddingDrawable
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.happysex.utils.UIHelper

abstract class UserActivesItemViewHolder(viewBinding: ViewBinding) : ViewBindingViewHolder(viewBinding) {

    /**
     * Subclasses pick their row from items by adapter position and fill every part of it.
     */
    abstract fun setData(items: List<UserActiveItem>, callback: UserActiveItemCallback)

    protected fun setUserInfo(ivAvatar: ImageView, tvNickname: TextView, tvAge: TextView,
                              tvBodyHeight: TextView, tvLocation: TextView, entityItem: UserActiveItem,
                              callback: UserActiveItemCallback) {
        // The avatar is cropped to a circle, with a default avatar drawable shown until it loads
        // or when it is missing.
        Glide.with(itemView).load(entityItem.avatar).apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_user_avatar_default).into(ivAvatar)
        tvNickname.text = entityItem.nickname
        // A birthday of 0 or less counts as unknown. For example, birthday 0 shows the age_unknown
        // string, and any positive value is turned into an age by TimeDisplayUtils.getAge.
        tvAge.text = if (0 < entityItem.birthday) {
            itemView.context.getString(R.string.age_format, TimeDisplayUtils.getAge(entityItem.birthday))
        } else {
            itemView.context.getString(R.string.age_unknown)
        }
        // The gender icon and the background colour of the age and height labels both come from
        // the gender value.
        tvAge.setLeftPaddingDrawable(UIHelper.getGenderDrawable2(itemView.context, entityItem.gender),
                R.dimen.item_age_gender_drawable_padding)
        tvAge.setBackgroundResource(UIHelper.getAgeGenderBackgroundDrawable(entityItem.gender))
        tvBodyHeight.setBackgroundResource(UIHelper.getBodyHeightBackgroundDrawable(entityItem.gender))
        // The same rule applies to height: a value of 0 or less shows the unknown string, and a
        // positive value is formatted with body_height_format.
        tvBodyHeight.text = if (0 < entityItem.bodyHeight) {
            itemView.context.getString(R.string.body_height_format, entityItem.bodyHeight)
        } else {
            itemView.context.getString(R.string.body_height_unknown)
        }
        ivAvatar.setOnClickListener {
            callback.onClickAvatar(entityItem)
        }
        tvLocation.text = entityItem.location
    }

    /**
     * Shows the post text, and hides the view entirely when the text is null, empty or only
     * whitespace, so no blank gap is left.
     */
    protected fun setDescription(tvDescription: TextView, entityItem: UserActiveItem) {
        tvDescription.text = entityItem.text
        tvDescription.visibility = if (entityItem.text.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    protected fun setBottomLayout(bottomLayoutBinding: ItemUserActiveBottomLayoutBinding,
                                  entityItem: UserActiveItem, callback: UserActiveItemCallback) {
        // The three counts are printed as plain numbers, for example likeCount 12 becomes "12",
        // with no abbreviation.
        bottomLayoutBinding.tvTime.text = TimeDisplayUtils.toDynamicItemTimeDisplay(entityItem.logTime)
        bottomLayoutBinding.tvLikeCount.text = entityItem.likeCount.toString()
        bottomLayoutBinding.tvScanCount.text = entityItem.scanCount.toString()
        bottomLayoutBinding.tvCommentCount.text = entityItem.commentCount.toString()

        // The like icon is chosen from liked on each bind, so it follows the item's current state
        // after the adapter rebinds.
        val likeDrawable = ActivityCompat.getDrawable(itemView.context,
                if (entityItem.liked) R.drawable.ic_active_liked else R.drawable.ic_active_like)
        bottomLayoutBinding.tvLikeCount.setLeftPaddingDrawable(likeDrawable, R.dimen.active_text_drawable_padding)

        // Tapping anywhere on the row opens the post. The counters have their own listeners that
        // send like, comment and watch taps to separate callbacks instead.
        itemView.setOnClickListener {
            callback.onClickActiveItem(entityItem)
        }
        bottomLayoutBinding.tvLikeCount.setOnClickListener {
            callback.onClickLike(entityItem)
        }
        bottomLayoutBinding.tvCommentCount.setOnClickListener {
            callback.onClickComment(entityItem)
        }
        bottomLayoutBinding.tvScanCount.setOnClickListener {
            callback.onClickWatch(entityItem)
        }
    }
}
