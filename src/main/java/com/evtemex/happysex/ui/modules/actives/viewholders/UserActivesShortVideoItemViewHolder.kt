/*
 * Binds another user's short-video post into a list row. It reuses the parent helpers for the user
 * header, description and bottom counters, then sets up the video cover. The cover shows
 * videoThumbUrl when it has text and falls back to thumbUrls otherwise. Tapping the cover opens
 * the player with urls.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import com.bumptech.glide.Glide
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemUserActivesShortVideoBinding
import com.evtemex.happysex.ui.modules.commons.activities.VideoPlayerNewActivity
import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback

class UserActivesShortVideoItemViewHolder(val viewBinding: ItemUserActivesShortVideoBinding) :
        UserActivesItemViewHolder(viewBinding) {

    override fun setData(items: List<UserActiveItem>, callback: UserActiveItemCallback) {
        // The row comes from bindingAdapterPosition, so the list must be the adapter's current
        // data.
        val itemEntity = items[bindingAdapterPosition]

        val tvDescription = viewBinding.tvDescription

        val userInfoIvImg = viewBinding.ivImg
        val userInfoTvNickname = viewBinding.tvNickname
        val userInfoTvAge = viewBinding.tvAge
        val userInfoTvBodyHeight = viewBinding.tvBodyHeight
        val userInfoTvLocation = viewBinding.tvLocation
        setUserInfo(userInfoIvImg, userInfoTvNickname, userInfoTvAge, userInfoTvBodyHeight,
                userInfoTvLocation, itemEntity, callback)

        // The description view is fetched earlier but filled here. Its order relative to the
        // header does not matter, since each helper touches only its own views.
        setDescription(tvDescription, itemEntity)

        val bottomLayout = viewBinding.itemUserActiveBottomLayout
        setBottomLayout(bottomLayout, itemEntity, callback)

        setShortVideo(itemEntity)
    }

    private fun setShortVideo(entityItem: UserActiveItem) {
        viewBinding.ivShortVideo.setOnClickListener {
            // A null urls leaves the tap without effect; a non-null value is opened with the
            // tapped view and its context.
            entityItem.urls?.let { url -> VideoPlayerNewActivity.open(it.context, it, url) }
        }
        // Prefer the dedicated video thumbnail, fall back to the generic thumb URLs
        val videoThumbUrl = if (entityItem.videoThumbUrl.isNullOrBlank()) entityItem.thumbUrls
                else entityItem.videoThumbUrl
        // A gray placeholder stays visible until the chosen thumbnail loads.
        Glide.with(itemView).load(videoThumbUrl).placeholder(R.drawable.place_holder_gray)
                .into(viewBinding.ivShortVideo)
    }
}
