/*
 * This is a suspending extension on ChatActivity, so the conversion runs on Dispatchers.Default
 * and the function then resumes in the caller's context before it calls updateListData.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Maps the stored entities to list items off the main thread, then refreshes the list.
internal suspend fun ChatActivity.updateChatMsgItems(dataList: List<ChatItemEntity>) {
    // The mapping keeps the same order and size as dataList, and an empty input still reaches
    // updateListData as an empty list.
    val items = withContext(Dispatchers.Default) {
        dataList.map {
            // The arguments are positional, so their order must follow the ChatItem constructor's
            // parameters exactly.
            ChatItem(
                it.id,
                it.msgId,
                it.uid,
                it.userId,
                it.itemType,
                it.direction,
                it.msgType,
                it.msgContent,
                it.status,
                it.readState,
                it.audioState,
                it.redPacketState,
                it.text,
                it.imgFile,
                it.imgThumbFile,
                it.audioFile,
                it.videoThumbFile,
                it.videoFile,
                it.redPacketId,
                it.progress,
                it.showTime,
                it.logTime
            )
        }
    }
    updateListData(items)
}
