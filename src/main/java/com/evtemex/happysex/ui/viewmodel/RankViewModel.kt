/*
 * Passes the rich and charm rank list requests straight to RankRepository, keeping no state and
 * returning the repository result as is.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.evtemex.happysex.repository.RankRepository

import javax.inject.Inject

/**
 * 排行榜相关ViewModel
 */
class RankViewModel @Inject constructor(private val rankRepository: RankRepository) : ViewModel() {
    fun loadRichRankList() = rankRepository.loadRichRankList()

    fun loadCharmRankList() = rankRepository.loadCharmRankList()
}
