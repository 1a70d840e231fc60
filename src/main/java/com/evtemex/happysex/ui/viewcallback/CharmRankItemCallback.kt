package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.RankCharmEntity

/**
 * Declares the handler for a tap on a charm ranking row.
 */
interface CharmRankItemCallback {
    fun onClickCharmRankItem(itemEntity: RankCharmEntity)
}
