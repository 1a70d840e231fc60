/*
 * Binds an outgoing web-page message, showing send state and time. From the JSON content it then
 * fills in the title, a description line and a preview image loaded with Glide.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemChatBubblesRightWebpageBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.WebPageMsgContent
import com.evtemex.happysex.ui.viewcallback.ChatCallback

class ChatItemBubblesRightWebPageViewHolder(val viewBinding: ItemChatBubblesRightWebpageBinding) :
    ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        viewBinding.ivFailed.isVisible = 3 == itemEntity.status
        viewBinding.ivFailed.setOnClickListener {
            callback.onClickFailedReSend(itemEntity)
        }

        setItemContentClick(viewBinding.rlContent, callback, itemEntity)

        viewBinding.progressBar.isVisible = 1 == itemEntity.status
        showMsgTime(itemEntity, viewBinding.tvTime)

        // If parsing fails, the title, message and image all keep their current contents.
        val content = itemEntity.msgContent.jsonParseTo(WebPageMsgContent::class.java)
        if (content != null) {
            val title = content.title
            // A null description becomes empty so that the blank check below can fall back to the
            // title.
            val description = content.description ?: ""

            viewBinding.tvMsgTitle.text = title
            // A blank description shows the title twice; for example, a description of "  " gives
            // tvMessage the same text as tvMsgTitle.
            viewBinding.tvMessage.text = description.ifBlank { title }
            Glide.with(itemView).load(content.imgUrl).into(viewBinding.ivMsgImg)
        }
    }

}
