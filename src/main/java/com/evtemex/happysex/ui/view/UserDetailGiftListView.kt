/*
 * Fills a grid with one inflated cell per gift entity, showing the gift image through Glide with a
 * placeholder and the count through a format string. updateData removes all children first, so
 * each call replaces the grid with exactly the given list, and an empty list leaves it empty.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.UserDetailGiftListItemBinding
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity

class UserDetailGiftListView : GridLayout {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    private fun addItem(itemEntity: UserGiftItemEntity) {
        // Inflated without a parent, so the layout_ attributes on the item's root are not applied
        // and addView gives the cell GridLayout's default layout params.
        val viewBinding = UserDetailGiftListItemBinding.inflate(LayoutInflater.from(context))
        Glide.with(this).load(itemEntity.imgUrl)
            .placeholder(R.drawable.gift_place_holder)
            .into(viewBinding.ivGift)
        // The entity's count is substituted into the user_gift_count_format string resource.
        viewBinding.tvGiftCount.text =
            resources.getString(R.string.user_gift_count_format, itemEntity.count)
        addView(viewBinding.root)
    }

    fun updateData(data: List<UserGiftItemEntity>) {
        removeAllViews()
        for (itemEntity in data) {
            addItem(itemEntity)
        }
    }
}
