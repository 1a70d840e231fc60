/*
 * Binds an incoming short-video bubble in the same steps as the image bubble. It parses msgContent
 * into ShortVideoMsgContent, sizes ivImage with ChatMsgHelper's video rule applied to the
 * thumbnail dimensions, and loads the thumbnail with Glide.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import android.util.Log
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemChatBubblesLeftShortVideoBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgContent
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.kotlin.io.toFileIsExists
import com.evtemex.kotlin.util.Size

class ChatItemBubblesLeftShortVideoViewHolder(
    val viewBinding: ItemChatBubblesLeftShortVideoBinding
) : ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        setItemContentClick(viewBinding.rlContent, callback, itemEntity)
        viewBinding.progressBar.isVisible = (1 == itemEntity.status)
        showMsgTime(itemEntity, viewBinding.tvTime)

        // A null parse result skips sizing and loading entirely.
        itemEntity.msgContent.jsonParseTo(ShortVideoMsgContent::class.java)?.also { videoMsg ->
            val bestSize = ChatMsgHelper.findBestChatItemViewSizeForVideo(
                itemView.resources,
                Size(videoMsg.thumbWidth, videoMsg.thumbHeight)
            )
            // Width and height go into the current params, which are then set back so the new size
            // takes effect on the next layout pass.
            with(viewBinding.ivImage.layoutParams) {
                width = bestSize.width
                height = bestSize.height
                viewBinding.ivImage.layoutParams = this
            }

            when {
                // Sources are tried in order: first the local videoThumbFile if it exists on disk,
                // then a non-blank thumb from the message. With neither, an error-level log
                // records the msgId.
                itemEntity.videoThumbFile.toFileIsExists() -> {
                    Glide.with(itemView).load(itemEntity.videoThumbFile).into(viewBinding.ivImage)
                }
                videoMsg.thumb.isNullOrBlank().not() -> {
                    Glide.with(itemView).load(videoMsg.thumb).into(viewBinding.ivImage)
                }
                else -> {
                    Log.e(TAG, "video thumb error - ${itemEntity.msgId}")
                }
            }
        }
    }

    companion object {
        private const val TAG = "ChatItemViewHolder"
    }
}
