package com.evtemex.happysex.ui.viewcallback

/**
 * 发表活动评论
 */
interface ActiveCommentInputCallback {

    /**
     * 完成事件
     * @param activeId 被评论的活动的Id
     * @param text 评论文本
     * @param atUserId 回复的消息Id，多个消息Id以;分割，不带回复则为空字符串（非空，多个以；分割）
     */
    fun onSubmitActiveComment(activeId: String, text: String, atUserId: String)
}
