/*
 * Binds one conversation row of a RecyclerView. bind looks up the entity at the holder's current
 * adapter position in the list it is given, so that list must be the one the adapter is showing.
 * It fills in the name, message preview, unread badge, circular avatar and time, then passes
 * clicks and long clicks, with the bound entity, to the callback.
 */
package com.evtemex.happysex.ui.modules.home.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evtemex.happysex.R
import com.evtemex.happysex.databinding.ItemConversationBinding
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.ui.viewcallback.ConversationItemCallback
import com.evtemex.happysex.utils.TimeDisplayUtils
import com.evtemex.kotlin.text.nullToEmpty
import com.evtemex.kotlin.text.toBase64Utf8String

/**
 * 会话列表-项 视图绑定
 */
class ConversationItemViewHolder(private val viewBinding: ItemConversationBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(items: List<ConversationItemEntity>, callback: ConversationItemCallback) {
        val item = items[bindingAdapterPosition]
        // A null or blank nickname falls back to the userId passed through toBase64Utf8String.
        viewBinding.tvNickname.text = if (item.nickname.isNullOrBlank()) item.userId.toBase64Utf8String() else item.nickname
        viewBinding.tvMessage.text = ChatMsgHelper.toDisplay(itemView.context, item.msgContent).nullToEmpty()
        // Counts above 99 collapse to "...", so 150 shows "..." and 7 shows "7". At 0 the badge is
        // INVISIBLE, so it keeps its layout space.
        viewBinding.tvNewCount.text = if (item.unReadCount > 99) "..." else item.unReadCount.toString()
        viewBinding.tvNewCount.visibility = if (item.unReadCount > 0) View.VISIBLE else View.INVISIBLE

        Glide.with(itemView)
            .load(item.portrait)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.ic_user_avatar_default)
            .into(viewBinding.ivImg)

        // A blank message leaves the time empty, so a conversation with no content shows no
        // timestamp.
        viewBinding.tvTime.text = if (item.msgContent.isNullOrBlank()) "" else TimeDisplayUtils.toMessageTimeDisplay(item.logTime)

        itemView.setOnClickListener { callback.onClickConversationItem(item) }
        itemView.setOnLongClickListener { v -> callback.onLongClickConversationItem(v, item) }
    }
}
