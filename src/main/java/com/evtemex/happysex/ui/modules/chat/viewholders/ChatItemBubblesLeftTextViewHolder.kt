/*
 * Binds an incoming text bubble. It wires the click, progress bar and time, caps the message
 * width, and shows the text parsed from msgContent.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.core.view.isVisible
import com.evtemex.happysex.databinding.ItemChatBubblesLeftTextBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgContent
import com.evtemex.happysex.ui.viewcallback.ChatCallback

class ChatItemBubblesLeftTextViewHolder(
    val viewBinding: ItemChatBubblesLeftTextBinding,
    val maxWidth: Int
) : ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        setItemContentClick(viewBinding.rlContent, callback, itemEntity)
        viewBinding.progressBar.isVisible = (1 == itemEntity.status)
        showMsgTime(itemEntity, viewBinding.tvTime)

        // maxWidth is fixed per holder at construction and is applied again on every bind.
        viewBinding.tvMessage.maxWidth = maxWidth
        // Falls back to an empty string when parsing yields null, which clears any earlier text.
        viewBinding.tvMessage.text =
            itemEntity.msgContent.jsonParseTo(TextMsgContent::class.java)?.text ?: ""
    }
}
