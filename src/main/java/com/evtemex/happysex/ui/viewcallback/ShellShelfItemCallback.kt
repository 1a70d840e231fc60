package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.dto.ShellShelfItem

/**
 * Declares the handler for a shelf item's buy button.
 */
interface ShellShelfItemCallback {
    fun onClickBuyButton(item: ShellShelfItem)
}
