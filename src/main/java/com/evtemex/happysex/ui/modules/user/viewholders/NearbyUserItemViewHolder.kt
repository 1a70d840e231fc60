/*
 * Binds one nearby-user row: it takes the entry at the holder's adapter position, fills nickname,
 * sign text, formatted distance and a circle-cropped avatar, and sends taps on the row to the
 * callback with that entry.
 */
package com.evtemex.happysex.ui.modules.user.viewholders

import android.view.View
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemNearbyUserBinding
import com.evtemex.happysex.kotlin.loadWithCircleCrop
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity
import com.evtemex.happysex.ui.base.ViewBindingViewHolder
import com.evtemex.happysex.ui.viewcallback.NearbyUserItemCallback
import com.evtemex.happysex.utils.UIHelper

class NearbyUserItemViewHolder(
    val viewBinding: ItemNearbyUserBinding
) : ViewBindingViewHolder(viewBinding) {

    fun bind(
        items: List<NearbyUserItemEntity>,
        callback: NearbyUserItemCallback
    ) {
        // The index comes from bindingAdapterPosition, so items must be the list the adapter
        // shows, in the same order.
        val item = items[bindingAdapterPosition]

        viewBinding.tvNickname.text = item.nickname

        viewBinding.tvSignText.visibility =
            if (item.signText.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        viewBinding.tvSignText.text = item.signText

        viewBinding.tvDist.text = UIHelper.toNearbyDistText(item.dist)

        loadWithCircleCrop(viewBinding.ivImg, item.headImg, R.drawable.ic_user_avatar_default)

        // Set again on every bind, replacing the previous listener, so a recycled row reports its
        // current entry.
        itemView.setOnClickListener {
            callback.onClickNearbyUserItem(item)
        }
    }
}
