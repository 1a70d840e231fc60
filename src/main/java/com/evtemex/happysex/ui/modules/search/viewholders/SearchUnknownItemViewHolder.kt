/*
 * Search result holder with no bind step, so its row shows only its static layout.
 */
package com.evtemex.happysex.ui.modules.search.viewholders

import com.evtemex.happysex.databinding.ItemSearchUnknownBinding

class SearchUnknownItemViewHolder(val viewBinding: ItemSearchUnknownBinding) :
    SearchItemViewHolder(viewBinding)
