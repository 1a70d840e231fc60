/*
 * Binds an image post from another user into a list row. The user header, description and bottom
 * counters are filled by the shared helpers of the parent holder. The photo grid is fed from one
 * of two sources: comma-separated imgUrls and imgThumbUrls when imgUrls has text, otherwise JSON
 * arrays held in urls and thumbUrls. Grid taps are forwarded to the callback with the tapped
 * position and the picture list.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import com.evtemex.happysex.databinding.ItemUserActivesImagesBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback

class UserActivesImageItemViewHolder(val viewBinding: ItemUserActivesImagesBinding) :
        UserActivesItemViewHolder(viewBinding) {

    override fun setData(items: List<UserActiveItem>, callback: UserActiveItemCallback) {
        // The item is looked up by bindingAdapterPosition, so the list must match the adapter's
        // current contents.
        val itemEntity = items[bindingAdapterPosition]

        val userInfoIvImg = viewBinding.ivImg
        val userInfoTvNickname = viewBinding.tvNickname
        val userInfoTvAge = viewBinding.tvAge
        val userInfoTvBodyHeight = viewBinding.tvBodyHeight
        val userInfoTvLocation = viewBinding.tvLocation
        setUserInfo(userInfoIvImg, userInfoTvNickname, userInfoTvAge, userInfoTvBodyHeight,
                userInfoTvLocation, itemEntity, callback)

        val tvDescription = viewBinding.tvDescription
        setDescription(tvDescription, itemEntity)

        val bottomLayout = viewBinding.itemUserActiveBottomLayout
        setBottomLayout(bottomLayout, itemEntity, callback)

        setPhotos(itemEntity, callback)
    }

    private fun setPhotos(entityItem: UserActiveItem, callback: UserActiveItemCallback) {
        // The click listener is set on every bind, so a recycled grid reports clicks through the
        // callback of its latest bind.
        viewBinding.glPhotos.setClickListener { view, position, picList ->
            callback.onClickNinePhotoItem(view, position, picList)
        }
        if (entityItem.imgUrls.isNullOrBlank()) {
            // Each field is expected to hold a JSON string array; when parsing gives null, an
            // empty array is used and the grid gets no paths from it.
            val imgThumbArray = entityItem.thumbUrls.jsonParseTo<Array<String>>() ?: emptyArray()
            val imgArray = entityItem.urls.jsonParseTo<Array<String>>() ?: emptyArray()
            viewBinding.glPhotos.setImagePaths(imgArray, imgThumbArray)
        } else {
            // For example, "a.jpg,b.jpg" splits into two paths. A null imgThumbUrls gives no
            // thumbnails, so the two arrays may differ in length.
            val imgUrls = entityItem.imgUrls?.split(",") ?: arrayListOf()
            val imgThumbUrls = entityItem.imgThumbUrls?.split(",") ?: arrayListOf()
            viewBinding.glPhotos.setImagePaths(imgUrls.toTypedArray(), imgThumbUrls.toTypedArray())
        }
    }
}
