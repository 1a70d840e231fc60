package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.db.entity.RankRichEntity

/**
 * 富豪榜选项点击接口
 */
interface RichRankItemCallback {
    /**
     * 点击了榜中某个用户事件
     */
    fun onClickRichRankItem(itemEntity: RankRichEntity)
}
