/*
 * Binds an outgoing audio bubble. It adds a failure icon that passes the item to
 * callback.onClickFailedReSend. Like the incoming audio bubble, it wires the click, progress bar
 * and time and sizes the bubble from the parsed duration.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.core.view.isVisible
import com.evtemex.happysex.databinding.ItemChatBubblesRightAudioBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgContent
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.happysex.utils.AudioUtils

class ChatItemBubblesRightAudioViewHolder(
    val viewBinding: ItemChatBubblesRightAudioBinding
) : ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        // The failure icon shows only when status is 3, and the progress bar only when status is
        // 1, so the two never show together.
        viewBinding.ivFailed.isVisible = (3 == itemEntity.status)
        // The listener is attached on every bind regardless of visibility and captures the current
        // itemEntity.
        viewBinding.ivFailed.setOnClickListener { callback.onClickFailedReSend(itemEntity) }

        setItemContentClick(viewBinding.rlContent, callback, itemEntity)
        viewBinding.progressBar.isVisible =
            (1 == itemEntity.status)
        showMsgTime(itemEntity, viewBinding.tvTime)

        itemEntity.msgContent.jsonParseTo(AudioMsgContent::class.java)?.apply {
            val duration = AudioUtils.audioDuration2Second(this.duration)

            val bubbleWidth = ChatMsgHelper.getAudioDurationViewWidth(itemView.context, duration)
            val lp = viewBinding.spDuration.layoutParams
            lp.width = bubbleWidth
            viewBinding.spDuration.layoutParams = lp

            viewBinding.tvPlayDuration.text = getAudioDurationDisplayText(duration)
            // Child 1 is displayed only for the item whose msgId equals the id the callback
            // reports as playing; every other item shows child 0.
            viewBinding.vsAudioProgressBar.displayedChild =
                if (itemEntity.msgId == callback.getPlayingItemId()) 1 else 0
        }
    }
}
