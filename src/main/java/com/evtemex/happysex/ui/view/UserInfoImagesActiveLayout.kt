/*
 * Shows an activity's thumbnails in a grid and reports taps together with the full-size URL list.
 * setData rebuilds all children from thumbUrls. A lone thumbnail is drawn at the larger
 * active_img_max size with no margins, and otherwise every cell gets the given size and margins.
 * Each tap calls the listener stored through setItemClickListener.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.gridlayout.widget.GridLayout

import com.bumptech.glide.Glide
import com.evtemex.happysex.R

class UserInfoImagesActiveLayout : GridLayout {
    /**
     * This is lateinit, so setItemClickListener must run before any image is tapped; otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var clickListener: (view: View, photoUrls: Array<String>, index: Int) -> Unit

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context) : super(context)

    fun setItemClickListener(click: (view: View, photoUrls: Array<String>, index: Int) -> Unit) {
        clickListener = click
    }

    /**
     * Cells follow thumbUrls, and blank strings are not skipped here. urls is passed whole to the
     * listener and is read by the same index, so it should line up with thumbUrls.
     */
    fun setData(urls: Array<String>, thumbUrls: Array<String>, imgWidthRes: Int, imgHeightRes: Int, imgPaddingRes: Int) {
        val resources = resources
        val onlyOneMaxWidth = resources.getDimensionPixelSize(R.dimen.active_img_max_width)
        val onlyOneMaxHeight = resources.getDimensionPixelSize(R.dimen.active_img_max_height)
        val defaultWidth = resources.getDimensionPixelSize(imgWidthRes)
        val defaultHeight = resources.getDimensionPixelSize(imgHeightRes)
        removeAllViews()

        val length = thumbUrls.size
        thumbUrls.forEachIndexed { i: Int, s: String ->
            val layoutParams = android.widget.GridLayout.LayoutParams()
            // With one thumbnail, say a 1-element array, the cell uses the max width and height
            // and leaves the margins at their defaults. With two or more, every cell uses the
            // default size plus equal margins.
            if (length == 1) {
                layoutParams.width = onlyOneMaxWidth
                layoutParams.height = onlyOneMaxHeight
            } else {
                layoutParams.width = defaultWidth
                layoutParams.height = defaultHeight
                val padding = resources.getDimensionPixelSize(imgPaddingRes)
                layoutParams.leftMargin = padding
                layoutParams.rightMargin = padding
                layoutParams.topMargin = padding
                layoutParams.bottomMargin = padding
            }

            val imageView = ImageView(context)
            addView(imageView, layoutParams)
            Glide.with(this)
                    .load(s)
                    .placeholder(R.drawable.place_holder_gray)
                    .centerCrop()
                    .into(imageView)
            imageView.setOnClickListener {
                // Passes the tapped view, the whole urls array and the thumbnail's position i, not
                // the thumbnail URL itself.
                clickListener.invoke(it, urls, i)
            }
        }
    }
}
