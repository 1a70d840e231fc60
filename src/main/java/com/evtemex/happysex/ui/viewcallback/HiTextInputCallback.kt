package com.evtemex.happysex.ui.viewcallback

/**
 * 打“嗨”文字输入完成事件
 */
interface HiTextInputCallback {
    /**
     * 输入框完成事件
     */
    fun onHiTextInputCompleted(text: String)
}
