/*
 * Fills the grid with one blurred, center-cropped image per non-blank address, replacing whatever
 * it showed before. Each call removes all children, turns the size and margin dimension resources
 * into pixels, then adds an ImageView per entry and hands it to Glide with a gray placeholder and
 * the blur option.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.gridlayout.widget.GridLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R

import jp.wasabeef.glide.transformations.BlurTransformation

class UserDetailPrivatePhotosLayout : GridLayout {

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    /**
     * Blank or whitespace-only entries are skipped. For example, three entries with one blank give
     * two cells, and an empty array leaves the grid empty.
     */
    fun setData(data: Array<String>, imgWidthRes: Int, imgHeightRes: Int, imgPaddingRes: Int) {
        removeAllViews()
        val resources = resources
        // This option set is built once and shared by every image added in this call;
        // BlurTransformation takes radius 25 and sampling 3.
        val glideOption = RequestOptions.bitmapTransform(BlurTransformation(25, 3))
        val width = resources.getDimensionPixelSize(imgWidthRes)
        val height = resources.getDimensionPixelSize(imgHeightRes)
        data.forEach {
            if (!it.isBlank()) {
                val layoutParams = android.widget.GridLayout.LayoutParams()
                layoutParams.width = width
                layoutParams.height = height
                // The same margin goes on all four sides, so neighbouring cells sit two margins
                // apart.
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
                        .apply(glideOption)
                        .into(imageView)
            }
        }
    }
}
