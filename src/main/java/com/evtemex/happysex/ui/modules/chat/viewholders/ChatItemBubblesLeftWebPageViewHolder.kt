/*
 * Binds an incoming web-page bubble. After the shared click, progress and time setup, it parses
 * msgContent into WebPageMsgContent. It then fills a title, a summary line and an image loaded
 * with Glide from imgUrl.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemChatBubblesLeftWebpageBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.WebPageMsgContent
import com.evtemex.happysex.ui.viewcallback.ChatCallback

class ChatItemBubblesLeftWebPageViewHolder(
    val viewBinding: ItemChatBubblesLeftWebpageBinding
) : ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        setItemContentClick(viewBinding.rlContent, callback, itemEntity)

        viewBinding.progressBar.isVisible = (1 == itemEntity.status)
        showMsgTime(itemEntity, viewBinding.tvTime)

        itemEntity.msgContent.jsonParseTo(WebPageMsgContent::class.java)?.also { webPageMsg ->
            val title = webPageMsg.title
            val description = webPageMsg.description

            viewBinding.tvMsgTitle.text = title
            // When the description is null or blank, the title is repeated in the message line, so
            // a missing description does not blank that line.
            viewBinding.tvMessage.text =
                if (description.isNullOrBlank()) title else description
            Glide.with(itemView).load(webPageMsg.imgUrl).into(viewBinding.ivMsgImg)
        }
    }
}
