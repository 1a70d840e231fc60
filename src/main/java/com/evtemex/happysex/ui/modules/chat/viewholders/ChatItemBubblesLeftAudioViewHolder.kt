/*
 * Binds an incoming audio chat bubble. It wires the content click, shows a progress bar and a
 * new-message marker from the item's state fields, then parses the JSON msgContent into
 * AudioMsgContent. From that it sizes the bubble by duration and picks which indicator child is
 * displayed.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.evtemex.happysex.databinding.ItemChatBubblesLeftAudioBinding
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgContent
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.happysex.utils.AudioUtils

class ChatItemBubblesLeftAudioViewHolder(
    val viewBinding: ItemChatBubblesLeftAudioBinding
) : ChatItemViewHolder(viewBinding) {

    override fun setup(itemEntity: ChatItem, callback: ChatCallback) {
        setItemContentClick(viewBinding.rlContent, callback, itemEntity)

        viewBinding.progressBar.isVisible = (1 == itemEntity.status)
        showMsgTime(itemEntity, viewBinding.tvTime)

        // isInvisible keeps the marker's space in the layout, so the bubble does not shift when
        // audioState moves away from 0.
        viewBinding.ivNewMsg.isInvisible = itemEntity.audioState != 0

        itemEntity.msgContent.jsonParseTo(AudioMsgContent::class.java)?.apply {
            val duration = AudioUtils.audioDuration2Second(this.duration)
            val lp = viewBinding.spDuration.layoutParams
            lp.width = ChatMsgHelper.getAudioDurationViewWidth(itemView.context, duration)
            // Reassigning layoutParams makes the view request a new layout; changing width on the
            // object alone would not.
            viewBinding.spDuration.layoutParams = lp
            viewBinding.tvPlayDuration.text = getAudioDurationDisplayText(duration)
            viewBinding.vsAudioProgressBar.displayedChild =
                if (itemEntity.msgId == callback.getPlayingItemId()) 1 else 0
        }
    }
}
