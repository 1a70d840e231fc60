package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.VisitorItemEntity

/**
 * Declares the handler for a tap on a visitor row.
 */
interface VisitorItemCallback {
    fun onClickVisitorItem(itemEntity: VisitorItemEntity)
}
