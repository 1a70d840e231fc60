/*
 * Common base type, so one adapter can hold article, user and unknown result rows together.
 */
package com.evtemex.happysex.ui.modules.search.viewholders

import androidx.viewbinding.ViewBinding
import com.evtemex.happysex.ui.base.ViewBindingViewHolder

abstract class SearchItemViewHolder(viewBinding: ViewBinding) :
    ViewBindingViewHolder(viewBinding)
