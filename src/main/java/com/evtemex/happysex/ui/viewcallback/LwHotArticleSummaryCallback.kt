package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.LwHotArticleSummaryEntity

/**
 * Declares a tap handler for a hot article summary, which receives its own entity type.
 */
interface LwHotArticleSummaryCallback {
    fun onClickLwArticleSummary(itemEntity: LwHotArticleSummaryEntity)
}
