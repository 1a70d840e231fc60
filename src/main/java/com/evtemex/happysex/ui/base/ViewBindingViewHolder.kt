/*
 * Base RecyclerView holder that uses a view binding's root as its item view.
 */
package com.evtemex.happysex.ui.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ViewBindingViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root)
