/*
 * Binds an outgoing red-packet message, showing its send state, time and the packet text taken
 * from the JSON content. It then marks the bubble activated when the packet state is 0.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.core.view.isVisible
import com.evtemex.happysex.databinding.ItemChatBubblesRightRedPacketBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgContent
import com.evtemex.happysex.ui.viewcallback.ChatCallback

class ChatItemBubblesRightRedPacketViewHolder(val viewBinding: ItemChatBubblesRightRedPacketBinding) :
    ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        viewBinding.ivFailed.isVisible = 3 == itemEntity.status
        viewBinding.ivFailed.setOnClickListener {
            callback.onClickFailedReSend(itemEntity)
        }

        setItemContentClick(viewBinding.rlContent, callback, itemEntity)

        viewBinding.progressBar.isVisible = 1 == itemEntity.status
        showMsgTime(itemEntity, viewBinding.tvTime)

        val content = itemEntity.msgContent.jsonParseTo(RedPacketMsgContent::class.java)
        // When parsing fails, the text view is left unchanged.
        if (content != null) {
            viewBinding.tvMessage.text = content.text
        }

        // The activated state is true only for redPacketState 0, so the layout can style that
        // state differently; any other value clears it.
        viewBinding.rlContent.isActivated = itemEntity.redPacketState == 0
    }

}
