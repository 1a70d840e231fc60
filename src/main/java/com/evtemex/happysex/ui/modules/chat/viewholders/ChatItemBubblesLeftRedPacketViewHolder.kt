/*
 * Binds an incoming red-packet bubble. It wires the click, progress bar and time, shows the text
 * parsed from msgContent, and flags the content view as activated from redPacketState.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.core.view.isVisible
import com.evtemex.happysex.databinding.ItemChatBubblesLeftRedPacketBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgContent
import com.evtemex.happysex.ui.viewcallback.ChatCallback

class ChatItemBubblesLeftRedPacketViewHolder(
    val viewBinding: ItemChatBubblesLeftRedPacketBinding
) : ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        setItemContentClick(viewBinding.rlContent, callback, itemEntity)

        viewBinding.progressBar.isVisible = (1 == itemEntity.status)
        showMsgTime(itemEntity, viewBinding.tvTime)

        itemEntity.msgContent.jsonParseTo(RedPacketMsgContent::class.java)?.also {
            viewBinding.tvMessage.text = it.text
        }

        // This is set on every bind and is true only when redPacketState is 0, so a reused view
        // never keeps the previous item's flag.
        viewBinding.rlContent.isActivated = itemEntity.redPacketState == 0
    }
}
