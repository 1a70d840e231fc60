/*
 * Binds an outgoing text message, showing send state, time and the text decoded from the JSON
 * content, capped at a width given to the constructor.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.core.view.isVisible
import com.evtemex.happysex.databinding.ItemChatBubblesRightTextBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgContent
import com.evtemex.happysex.ui.viewcallback.ChatCallback

class ChatItemBubblesRightTextViewHolder(val viewBinding: ItemChatBubblesRightTextBinding, val maxWidth: Int) :
    ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        viewBinding.ivFailed.isVisible = 3 == itemEntity.status
        viewBinding.ivFailed.setOnClickListener {
            callback.onClickFailedReSend(itemEntity)
        }

        setItemContentClick(viewBinding.rlContent, callback, itemEntity)

        viewBinding.progressBar.isVisible = 1 == itemEntity.status
        showMsgTime(itemEntity, viewBinding.tvTime)

        // Each bind reapplies the constructor's width, so every row bound by this holder is capped
        // the same way.
        viewBinding.tvMessage.maxWidth = maxWidth

        // Falls back to an empty string when parsing fails or the text is null, so the view never
        // keeps text from an earlier bind.
        viewBinding.tvMessage.text = itemEntity.msgContent.jsonParseTo(TextMsgContent::class.java)?.text ?: ""
    }

}
