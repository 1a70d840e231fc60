/*
 * Shows one conversation's messages in a RecyclerView. setData diffs the new list against the
 * current one and swaps it in. getItemViewType turns each message's type and direction into a
 * two-digit view type, and onCreateViewHolder inflates the matching bubble for that number.
 * onBindViewHolder hands the message and the shared ChatCallback to its holder. The items list is
 * the only state and starts empty, so the first setData reports every message as inserted.
 */
package com.evtemex.happysex.ui.modules.chat.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.databinding.ItemChatBubblesLeftAudioBinding
import com.evtemex.happysex.databinding.ItemChatBubblesLeftImageBinding
import com.evtemex.happysex.databinding.ItemChatBubblesLeftRedPacketBinding
import com.evtemex.happysex.databinding.ItemChatBubblesLeftShortVideoBinding
import com.evtemex.happysex.databinding.ItemChatBubblesLeftTextBinding
import com.evtemex.happysex.databinding.ItemChatBubblesLeftWebpageBinding
import com.evtemex.happysex.databinding.ItemChatBubblesQuaRefuseBinding
import com.evtemex.happysex.databinding.ItemChatBubblesRefuseBinding
import com.evtemex.happysex.databinding.ItemChatBubblesRightAudioBinding
import com.evtemex.happysex.databinding.ItemChatBubblesRightImageBinding
import com.evtemex.happysex.databinding.ItemChatBubblesRightRedPacketBinding
import com.evtemex.happysex.databinding.ItemChatBubblesRightShortVideoBinding
import com.evtemex.happysex.databinding.ItemChatBubblesRightTextBinding
import com.evtemex.happysex.databinding.ItemChatBubblesRightWebpageBinding
import com.evtemex.happysex.databinding.ItemChatBubblesUnknownBinding
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesLeftAudioViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesLeftImageViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesLeftRedPacketViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesLeftShortVideoViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesLeftTextViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesLeftWebPageViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesRightAudioViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesRightImageViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesRightRedPacketViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesRightShortVideoViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesRightTextViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemBubblesRightWebPageViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemQuaRefuseViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemRefuseViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemUnknownViewHolder
import com.evtemex.happysex.ui.modules.chat.viewholders.ChatItemViewHolder
import com.evtemex.happysex.ui.viewcallback.ChatCallback

/**
 * One conversation's messages: incoming ones in left bubbles, outgoing ones in right bubbles,
 * chosen by message type and direction.
 */
class ChatListAdapter(
    private val layoutInflater: LayoutInflater,
    private val chatItemMaxWidth: Int,
    private val chatCallback: ChatCallback,
) : RecyclerView.Adapter<ChatItemViewHolder>() {

    /**
     * Starts empty rather than null, so getItemCount and the first diff need no null check.
     */
    private var items: List<ChatItem> = emptyList()

    /**
     * Rows keep their identity by msgId; a changed status, audio or red-packet state, time flag
     * or thumbnail rebinds the row.
     */
    fun setData(data: List<ChatItem>) {
        // Captured so the callbacks read the previous list; calculateDiff finishes before items is
        // replaced, and dispatch then sees the new list.
        val old = items
        // For example, going from old [a, b] to new [b, c] by msgId removes a and inserts c, and b
        // is rebound only if one of the compared fields differs.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = data.size
            // Kotlin == is null-aware equality, so two messages with null msgId count as the same
            // row.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition].msgId == data[newItemPosition].msgId

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val o = old[oldItemPosition]
                val n = data[newItemPosition]
                // A difference in any of these eight fields, for example a status change alone,
                // sends a change notification and the row is rebound.
                return o.status == n.status && o.audioState == n.audioState &&
                    o.redPacketState == n.redPacketState && o.showTime == n.showTime &&
                    o.msgContent == n.msgContent && o.imgThumbFile == n.imgThumbFile &&
                    o.videoThumbFile == n.videoThumbFile && o.audioFile == n.audioFile
            }
        })
        items = data
        // Dispatch comes after the swap, so getItemViewType and binds during the update read the
        // new list.
        result.dispatchUpdatesTo(this)
    }

    /**
     * Matches by msgId rather than object equality, so a copy of a message with updated fields
     * still finds its row; returns -1 when absent.
     */
    fun indexOf(item: ChatItem): Int = items.indexOfFirst { it.msgId == item.msgId }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // 0 for incoming and 1 otherwise, added to the kind's base: an incoming image is 20 and an
        // outgoing one is 21.
        val out = if (ChatMsgHelper.isDirectionIn(item)) 0 else 1
        // The two refuse kinds ignore direction and use 70 and 71 as separate kinds; any other
        // msgType gives 90.
        return when (item.msgType) {
            "text" -> ITEM_TEXT + out
            "image" -> ITEM_IMAGE + out
            "audio" -> ITEM_AUDIO + out
            "webpage" -> ITEM_WEB_PAGE + out
            "short_video" -> ITEM_SHORT_VIDEO + out
            "red_packet" -> ITEM_RED_PACKET + out
            "qua_refuse_text" -> ITEM_QUA_REFUSE
            "refuse_text" -> ITEM_REFUSE
            else -> ITEM_UNKNOWN
        }
    }

    /**
     * Each branch must match a value from getItemViewType. The else branch takes 90 and any number
     * not listed, so a kind added there without a branch here shows as unknown.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatItemViewHolder {
        val i = layoutInflater
        return when (viewType) {
            // Only the text holders are given chatItemMaxWidth.
            ITEM_TEXT -> ChatItemBubblesLeftTextViewHolder(
                ItemChatBubblesLeftTextBinding.inflate(i, parent, false), chatItemMaxWidth)
            ITEM_TEXT + 1 -> ChatItemBubblesRightTextViewHolder(
                ItemChatBubblesRightTextBinding.inflate(i, parent, false), chatItemMaxWidth)
            ITEM_IMAGE -> ChatItemBubblesLeftImageViewHolder(
                ItemChatBubblesLeftImageBinding.inflate(i, parent, false))
            ITEM_IMAGE + 1 -> ChatItemBubblesRightImageViewHolder(
                ItemChatBubblesRightImageBinding.inflate(i, parent, false))
            ITEM_AUDIO -> ChatItemBubblesLeftAudioViewHolder(
                ItemChatBubblesLeftAudioBinding.inflate(i, parent, false))
            ITEM_AUDIO + 1 -> ChatItemBubblesRightAudioViewHolder(
                ItemChatBubblesRightAudioBinding.inflate(i, parent, false))
            ITEM_WEB_PAGE -> ChatItemBubblesLeftWebPageViewHolder(
                ItemChatBubblesLeftWebpageBinding.inflate(i, parent, false))
            ITEM_WEB_PAGE + 1 -> ChatItemBubblesRightWebPageViewHolder(
                ItemChatBubblesRightWebpageBinding.inflate(i, parent, false))
            ITEM_SHORT_VIDEO -> ChatItemBubblesLeftShortVideoViewHolder(
                ItemChatBubblesLeftShortVideoBinding.inflate(i, parent, false))
            ITEM_SHORT_VIDEO + 1 -> ChatItemBubblesRightShortVideoViewHolder(
                ItemChatBubblesRightShortVideoBinding.inflate(i, parent, false))
            ITEM_RED_PACKET -> ChatItemBubblesLeftRedPacketViewHolder(
                ItemChatBubblesLeftRedPacketBinding.inflate(i, parent, false))
            ITEM_RED_PACKET + 1 -> ChatItemBubblesRightRedPacketViewHolder(
                ItemChatBubblesRightRedPacketBinding.inflate(i, parent, false))
            ITEM_QUA_REFUSE -> ChatItemQuaRefuseViewHolder(
                ItemChatBubblesQuaRefuseBinding.inflate(i, parent, false))
            ITEM_REFUSE -> ChatItemRefuseViewHolder(
                ItemChatBubblesRefuseBinding.inflate(i, parent, false))
            else -> ChatItemUnknownViewHolder(ItemChatBubblesUnknownBinding.inflate(i, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ChatItemViewHolder, position: Int) {
        // The holder gets the message and the adapter's single ChatCallback, which all rows share.
        holder.setup(items[position], chatCallback)
    }

    companion object {
        // The tens digit is the message kind, the units digit 0 for incoming and 1 for outgoing.
        private const val ITEM_TEXT = 10
        private const val ITEM_IMAGE = 20
        private const val ITEM_AUDIO = 30
        private const val ITEM_WEB_PAGE = 40
        private const val ITEM_SHORT_VIDEO = 50
        private const val ITEM_RED_PACKET = 60
        private const val ITEM_REFUSE = 70
        private const val ITEM_QUA_REFUSE = 71
        private const val ITEM_UNKNOWN = 90
    }
}
