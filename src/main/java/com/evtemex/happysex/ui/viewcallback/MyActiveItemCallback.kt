package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.ui.modules.actives.adapters.data.MyActiveItem

/**
 * Declares actions on the user's own activity rows: delete, photo taps, opening comments, long
 * presses, audio taps, and a query for the item whose audio is playing.
 */
interface MyActiveItemCallback {
    fun onClickDeleteItem(itemEntity: MyActiveItem)
    /**
     * Arguments come in the order view, index, urls, while the image grid listener passes view,
     * urls, index.
     */
    fun onClickNinePhotoItem(view: View, index: Int, urls: Array<String>)
    fun onClickActiveCommentView(itemEntity: MyActiveItem)
    fun onLongClickMyActiveItem(view: View, itemEntity: MyActiveItem): Boolean

    /**
     * 声音条点击事件
     */
    fun onClickAudioStripView(itemEntity: MyActiveItem)

    /**
     * 获取正在播放的 MyActiveItem
     */
    fun getAudioPlayingItem(): MyActiveItem?
}
