/*
 * Binds an outgoing short-video message in the same way as the image bubble. It shows send state
 * and time, sizes the preview from the thumbnail dimensions in the JSON content, and loads the
 * preview with Glide. A local video thumbnail file takes priority over the thumb value in the
 * content.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import android.util.Log
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemChatBubblesRightShortVideoBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgContent
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.kotlin.io.toFileIsExists
import com.evtemex.kotlin.util.Size

class ChatItemBubblesRightShortVideoViewHolder(val viewBinding: ItemChatBubblesRightShortVideoBinding) :
    ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        // Status 3 shows the retry icon, whose click re-sends the item; status 1 shows the
        // progress bar.
        viewBinding.ivFailed.isVisible = 3 == itemEntity.status
        viewBinding.ivFailed.setOnClickListener {
            callback.onClickFailedReSend(itemEntity)
        }

        setItemContentClick(viewBinding.rlContent, callback, itemEntity)

        viewBinding.progressBar.isVisible = 1 == itemEntity.status
        showMsgTime(itemEntity, viewBinding.tvTime)

        val content = itemEntity.msgContent.jsonParseTo(ShortVideoMsgContent::class.java)
        // Content that fails to parse leaves the preview's size and picture untouched.
        if (content == null) return

        val videoSize = Size(content.thumbWidth, content.thumbHeight)
        // Uses the helper's video sizing rule rather than its image one.
        val chatItemSize = ChatMsgHelper.findBestChatItemViewSizeForVideo(itemView.resources, videoSize)
        val layoutParams = viewBinding.ivImage.layoutParams
        layoutParams.width = chatItemSize.width
        layoutParams.height = chatItemSize.height
        viewBinding.ivImage.layoutParams = layoutParams

        if (itemEntity.videoThumbFile.toFileIsExists()) {
            Glide.with(itemView).load(itemEntity.videoThumbFile)
                .into(viewBinding.ivImage)
        } else {
            if (!content.thumb.isNullOrBlank()) {
                Glide.with(itemView).load(content.thumb)
                    .into(viewBinding.ivImage)
            } else {
                // With no local file and a blank thumb, nothing is loaded, and the failure is
                // logged at error level with the message id.
                Log.e(TAG, "video thumb error - ${itemEntity.msgId}")
            }
        }
    }

    companion object {
        private const val TAG = "ChatItemViewHolder"
    }

}
