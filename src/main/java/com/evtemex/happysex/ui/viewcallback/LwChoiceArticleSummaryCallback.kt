package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.LwChoiceArticleSummaryEntity

/**
 * Declares a tap handler for a choice article summary, which receives its own entity type.
 */
interface LwChoiceArticleSummaryCallback {
    fun onClickLwArticleSummary(itemEntity: LwChoiceArticleSummaryEntity)
}
