/*
 * Binds an outgoing image message into a chat bubble row. It shows the send state with a failed
 * icon and a progress bar, and shows the time. It then decodes the JSON message content to size
 * the image view and loads a thumbnail with Glide. The thumbnail comes from the local file when
 * that file exists, and otherwise from the thumb value in the content.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import android.util.Log
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemChatBubblesRightImageBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgContent
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.kotlin.io.toFileIsExists
import com.evtemex.kotlin.util.Size

class ChatItemBubblesRightImageViewHolder(val viewBinding: ItemChatBubblesRightImageBinding) :
    ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        // Status 3 shows the retry icon, and tapping it hands the whole item back to the callback
        // to be re-sent.
        viewBinding.ivFailed.isVisible = 3 == itemEntity.status
        viewBinding.ivFailed.setOnClickListener {
            callback.onClickFailedReSend(itemEntity)
        }

        setItemContentClick(viewBinding.rlContent, callback, itemEntity)

        // Status 1 shows the progress bar; the two checks are independent, so any other status
        // hides both.
        viewBinding.progressBar.isVisible = 1 == itemEntity.status
        showMsgTime(itemEntity, viewBinding.tvTime)

        val content = itemEntity.msgContent.jsonParseTo(ImageMsgContent::class.java)
        // If the content does not parse, the image view keeps its current size and picture.
        if (content == null) return

        val imageSize = Size(content.thumbWidth, content.thumbHeight)
        // The thumbnail's width and height go into the helper, which returns the bubble size
        // applied to the view.
        val chatItemSize = ChatMsgHelper.findBestChatItemViewSizeForImage(itemView.resources, imageSize)
        val layoutParams = viewBinding.ivImage.layoutParams
        layoutParams.width = chatItemSize.width
        layoutParams.height = chatItemSize.height
        viewBinding.ivImage.layoutParams = layoutParams

        if (itemEntity.imgThumbFile.toFileIsExists()) {
            Glide.with(itemView).load(itemEntity.imgThumbFile)
                .into(viewBinding.ivImage)
        } else {
            if (!content.thumb.isNullOrBlank()) {
                Glide.with(itemView).load(content.thumb)
                    .into(viewBinding.ivImage)
            } else {
                // Neither source is available, so nothing is loaded and only a debug log line
                // records the message id.
                Log.d(TAG, "image thumb error - ${itemEntity.msgId}")
            }
        }
    }

    companion object {
        private const val TAG = "ChatItemViewHolder"
    }

}
