package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.LwArticleSummaryEntity

/**
 * Declares the handler for a tap on an article summary row.
 */
interface LwArticleSummaryCallback {
    fun onClickLwArticleSummary(itemEntity: LwArticleSummaryEntity)
}
