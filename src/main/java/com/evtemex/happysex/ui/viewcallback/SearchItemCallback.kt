package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.dto.SearchResultItem

/**
 * Declares the handler for a tap on a search result.
 */
interface SearchItemCallback {
    fun onClickSearchItem(item: SearchResultItem)
}
