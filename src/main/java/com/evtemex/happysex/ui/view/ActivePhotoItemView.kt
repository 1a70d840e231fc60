/*
 * Shows one photo tile with a delete button. setPath stores the type and path and loads the path
 * into the image center-cropped with Glide. Tapping the delete icon hands this view and the stored
 * type and path to the registered listener, so the receiver can remove both the tile and its data;
 * with no listener set, the tap does nothing.
 */
package com.evtemex.happysex.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemActivePhotoBinding

class ActivePhotoItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val viewBinding: ItemActivePhotoBinding
    /**
     * Set only through setPath and otherwise just carried back to the delete callback.
     */
    var type: String? = null
        private set
    var path: String? = null
        private set

    private var onPhotoItemListener: OnPhotoItemListener? = null

    init {
        viewBinding = ItemActivePhotoBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.ivDel.setOnClickListener { onDeleteItem() }
    }

    /**
     * Reports whatever the last setPath stored, or nulls if setPath was never called.
     */
    private fun onDeleteItem() {
        if (onPhotoItemListener != null) {
            onPhotoItemListener!!.onDeleteActivePhotoItem(this, type, path)
        }
    }

    fun setOnPhotoItemListener(onPhotoItemListener: OnPhotoItemListener?) {
        this.onPhotoItemListener = onPhotoItemListener
    }

    fun setPath(type: String?, path: String?) {
        this.type = type
        this.path = path
        Glide.with(this).load(path).centerCrop().into(viewBinding.ivImg)
    }

    interface OnPhotoItemListener {
        fun onDeleteActivePhotoItem(itemView: View?, type: String?, path: String?)
    }
}
