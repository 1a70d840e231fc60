/*
 * Binds one random-photo user tile. bind takes the entity at the holder's adapter position from
 * the given list and shows the nickname, a VIP badge, a circular avatar thumbnail and the photo
 * thumbnail. A row click is passed to the callback with the bound entity.
 */
package com.evtemex.happysex.ui.modules.home.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemPhotoUserBinding
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity
import com.evtemex.happysex.ui.viewcallback.PhotoUserItemCallback

/**
 * 随机照片用户列表-项 视图绑定
 */
class PhotoUserItemViewHolder(private val viewBinding: ItemPhotoUserBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(items: List<PhotoUserEntity>, callback: PhotoUserItemCallback) {
        val item = items[bindingAdapterPosition]

        viewBinding.tvNickname.text = item.nickname
        // vip is an integer flag here; only the value 1 shows the badge, and 0 or any other value
        // hides it.
        viewBinding.ivVip.visibility = if (1 == item.vip) View.VISIBLE else View.GONE

        Glide.with(itemView).load(item.headImgThumb).apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default).into(viewBinding.ivAvatar)
        Glide.with(itemView).load(item.photoThumbUrl).into(viewBinding.ivPhoto)

        itemView.setOnClickListener { callback.onClickPhotoUserItem(item) }
    }
}
