/*
 * Builds a grid of thumbnail images, one ImageView per thumbnail URL, and reports a tap with the
 * tapped view, its position and the full-size URL array. setClickListener must run before any
 * image is tapped, because the listener is lateinit and reading it uninitialized throws. Each
 * setImagePaths call discards every existing child and rebuilds the grid. A lone thumbnail gets
 * the larger max dimensions with no margins, while several get the regular size plus equal margins
 * on every side.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.gridlayout.widget.GridLayout
import com.bumptech.glide.Glide
import com.evtemex.happysex.R

class ActiveNineLayout : GridLayout {
    /**
     * Tapping an image before setClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onClickListener: (view: View, index: Int, urls: Array<String>) -> Unit

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    fun setClickListener(click: (view: View, index: Int, urls: Array<String>) -> Unit) {
        onClickListener = click
    }

    fun setImagePaths(urls: Array<String>, thumbUrls: Array<String>) {
        setImageData(
            urls,
            thumbUrls,
            R.dimen.active_img_width,
            R.dimen.active_img_height,
            R.dimen.active_img_padding
        )
    }

    private fun setImageData(
        urls: Array<String>,
        thumbUrls: Array<String>,
        imgWidthRes: Int,
        imgHeightRes: Int,
        imgPaddingRes: Int
    ) {
        removeAllViews()
        // The cell count follows thumbUrls, not urls, and the index handed to the listener is the
        // thumbnail's position, passed back together with the whole urls array.
        for (index in thumbUrls.indices) {
            val thumbUrl = thumbUrls[index]
            val params = android.widget.GridLayout.LayoutParams()
            // With exactly one thumbnail, the max width and height are used and margins stay at
            // their defaults; with two or more, for example, each cell takes the regular size and
            // the padding dimension on all four sides.
            if (thumbUrls.size == 1) {
                params.width = resources.getDimensionPixelSize(R.dimen.active_img_max_width)
                params.height = resources.getDimensionPixelSize(R.dimen.active_img_max_height)
            } else {
                params.width = resources.getDimensionPixelSize(imgWidthRes)
                params.height = resources.getDimensionPixelSize(imgHeightRes)
                val paddingSize = resources.getDimensionPixelSize(imgPaddingRes)
                params.leftMargin = paddingSize
                params.rightMargin = paddingSize
                params.topMargin = paddingSize
                params.bottomMargin = paddingSize
            }
            val imgView = ImageView(context)
            addView(imgView, params)
            // Glide.with(this) ties the load to this view's lifecycle; the gray placeholder shows
            // until the thumbnail arrives, and centerCrop fills the fixed-size cell.
            Glide.with(this)
                .load(thumbUrl)
                .placeholder(R.drawable.place_holder_gray)
                .centerCrop().into(imgView)
            val finalIndex = index
            imgView.setOnClickListener { view ->
                onClickListener.invoke(view, finalIndex, urls)
            }
        }
    }
}
