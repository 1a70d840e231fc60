/*
 * Binds an incoming image bubble. After wiring the click, progress bar and time, it parses
 * msgContent into ImageMsgContent and resizes ivImage to the size ChatMsgHelper picks for the
 * thumbnail's dimensions. It then loads the picture through Glide from the first available source.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import android.util.Log
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.evtemex.happysex.databinding.ItemChatBubblesLeftImageBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgContent
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.kotlin.io.toFileIsExists
import com.evtemex.kotlin.util.Size

class ChatItemBubblesLeftImageViewHolder(
    val viewBinding: ItemChatBubblesLeftImageBinding
) : ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        setItemContentClick(viewBinding.rlContent, callback, itemEntity)
        viewBinding.progressBar.isVisible = (1 == itemEntity.status)
        showMsgTime(itemEntity, viewBinding.tvTime)

        // A null parse result skips the whole sizing and loading block.
        itemEntity.msgContent.jsonParseTo(ImageMsgContent::class.java)?.also { imageMsg ->
            val bestSize = ChatMsgHelper.findBestChatItemViewSizeForImage(
                itemView.resources, Size(imageMsg.thumbWidth, imageMsg.thumbHeight)
            )
            // The existing params object is changed and then set back, so the view requests a
            // layout with the chosen size.
            with(viewBinding.ivImage.layoutParams) {
                width = bestSize.width
                height = bestSize.height
                viewBinding.ivImage.layoutParams = this
            }

            when {
                // A local thumbnail file is preferred when it exists. Otherwise the thumb string
                // from the message is loaded. Only when both are missing is a debug line logged
                // with the msgId.
                itemEntity.imgThumbFile.toFileIsExists() -> {
                    Glide.with(itemView).load(itemEntity.imgThumbFile).into(viewBinding.ivImage)
                }
                imageMsg.thumb.isNullOrBlank().not() -> {
                    Glide.with(itemView).load(imageMsg.thumb).into(viewBinding.ivImage)
                }
                else -> {
                    Log.d(TAG, "image thumb error - ${itemEntity.msgId}")
                }
            }
        }
    }

    companion object {
        private const val TAG = "ChatItemViewHolder"
    }
}
