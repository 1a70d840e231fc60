/*
 * Binds chat items of an unrecognized kind by leaving the inflated unknown-bubble layout as it is,
 * ignoring both the item and the callback.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import com.evtemex.happysex.databinding.ItemChatBubblesUnknownBinding
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.viewcallback.ChatCallback

class ChatItemUnknownViewHolder(
    val viewBinding: ItemChatBubblesUnknownBinding
) : ChatItemViewHolder(viewBinding = viewBinding) {

    override fun setup(
        itemEntity: ChatItem,
        callback: ChatCallback,
    ) {
        // Unknown message types are shown without any bound content
    }
}
