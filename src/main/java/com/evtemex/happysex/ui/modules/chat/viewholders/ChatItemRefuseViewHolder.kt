/*
 * Binds a refusal notice whose text comes from the JSON content, with a string resource as the
 * default.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemChatBubblesRefuseBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.RefuseMsgContent
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.kotlin.text.blankToNull

class ChatItemRefuseViewHolder(val viewBinding: ItemChatBubblesRefuseBinding) :
    ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        // A failed parse, null text or blank text all fall through to the default resource string;
        // blankToNull is what sends blank text to that fallback.
        viewBinding.tvRefuseMsg.text = itemEntity.msgContent.jsonParseTo(RefuseMsgContent::class.java)?.text.blankToNull()
            ?: itemView.resources.getString(R.string.chat_item_msg_refuse)
    }

}
