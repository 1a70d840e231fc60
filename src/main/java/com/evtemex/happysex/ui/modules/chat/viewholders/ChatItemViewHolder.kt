/*
 * Serves as the base for chat row holders: each subclass implements setup to bind one ChatItem,
 * and can reuse shared helpers that format an audio duration, show or hide the message timestamp,
 * and route clicks on the content view to the ChatCallback.
 */
package com.evtemex.happysex.ui.modules.chat.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.evtemex.happysex.R
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.viewcallback.ChatCallback
import com.evtemex.kotlin.text.blankToNull

abstract class ChatItemViewHolder(
    viewBinding: ViewBinding
) : RecyclerView.ViewHolder(viewBinding.root) {

    fun getAudioDurationDisplayText(seconds: Int): String {
        return itemView.resources.getString(R.string.chat_audio_duration_text_format, seconds)
    }

    fun showMsgTime(
        itemEntity: ChatItem,
        tvTime: TextView,
    ) {
        // The time shows only when showTime is exactly 1. Any other value, or a formatted logTime
        // that blankToNull turns into null, sets the view to GONE, so a recycled row never keeps
        // an earlier timestamp.
        if (1 == itemEntity.showTime) {
            ChatMsgHelper.toChatMsgTimeString(itemEntity.logTime).blankToNull()?.let {
                tvTime.text = it
                tvTime.visibility = View.VISIBLE
            } ?: run {
                tvTime.visibility = View.GONE
            }

        } else {
            tvTime.visibility = View.GONE
        }
    }

    fun setItemContentClick(
        rlContent: View,
        callback: ChatCallback,
        itemEntity: ChatItem,
    ) {
        rlContent.setOnClickListener {
            callback.onClickChatItem(it, itemEntity)
        }

        // The listener returns the callback's result, so onLongClickChatItem decides whether
        // Android treats the long press as consumed.
        rlContent.setOnLongClickListener {
            callback.onLongClickChatItem(it, itemEntity)
        }
    }

    abstract fun setup(
        itemEntity: ChatItem,
        callback: ChatCallback,
    )
}
