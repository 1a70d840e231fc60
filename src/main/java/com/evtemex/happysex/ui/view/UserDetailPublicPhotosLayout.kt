/*
 * Fills the grid with one center-cropped image per non-blank URL, replacing the previous children
 * each time. Sizes and margins come from dimension resource ids converted to pixels, and Glide
 * loads each image with a gray placeholder. The flow matches the blurred grid but has no blur
 * option.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.gridlayout.widget.GridLayout

import com.bumptech.glide.Glide
import com.evtemex.happysex.R

class UserDetailPublicPhotosLayout : GridLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * The three ids must name dimension resources. Blank entries add no cell, so the child count
     * can be lower than imgUrls.size.
     */
    fun setData(imgUrls: Array<String>, imgWidthRes: Int, imgHeightRes: Int, imgPaddingRes: Int) {
        removeAllViews()
        val width = resources.getDimensionPixelSize(imgWidthRes)
        val height = resources.getDimensionPixelSize(imgHeightRes)
        imgUrls.forEach {
            if (!it.isBlank()) {
                val layoutParams = android.widget.GridLayout.LayoutParams()
                layoutParams.width = width
                layoutParams.height = height
                // A margin of m pixels on every side makes each cell take width + 2m by height +
                // 2m.
                val padding = resources.getDimensionPixelSize(imgPaddingRes)
                layoutParams.leftMargin = padding
                layoutParams.rightMargin = padding
                layoutParams.topMargin = padding
                layoutParams.bottomMargin = padding
                val imageView = ImageView(context)
                addView(imageView, layoutParams)
                Glide.with(this)
                        .load(it)
                        .placeholder(R.drawable.place_holder_gray)
                        .centerCrop()
                        .into(imageView)
            }
        }
    }
}
