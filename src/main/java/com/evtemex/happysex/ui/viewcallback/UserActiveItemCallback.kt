package com.evtemex.happysex.ui.viewcallback

import android.view.View

import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem

/**
 * Declares the actions on a feed activity row: avatar, photo, watch, like, comment, text or audio
 * taps, and a query for the activity whose audio is playing.
 */
interface UserActiveItemCallback {
    fun onClickAvatar(entityItem: UserActiveItem)
    /**
     * Arguments come in the order view, index, urls, which differs from the image grid listener's
     * view, urls, index.
     */
    fun onClickNinePhotoItem(view: View, index: Int, urls: Array<String>)
    fun onClickWatch(entityItem: UserActiveItem)
    fun onClickLike(entityItem: UserActiveItem)
    fun onClickComment(entityItem: UserActiveItem)

    /**
     * 声音、文字条点击事件
     */
    fun onClickActiveItem(entityItem: UserActiveItem)

    /**
     * 声音条点击事件
     */
    fun onClickAudioStripView(entityItem: UserActiveItem)

    /**
     * 获取正在播放的 UserActiveItem
     */
    fun getAudioPlayingItem(): UserActiveItem?
}
