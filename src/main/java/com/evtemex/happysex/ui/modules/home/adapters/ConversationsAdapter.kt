/*
 * Lists conversations and keeps one backing list that setData updates through ListDataHelper. Rows
 * are identified by userId, and a fixed set of fields decides whether a row has changed. Every
 * holder is bound with the whole list and the shared callback.
 */
package com.evtemex.happysex.ui.modules.home.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evtemex.happysex.databinding.ItemConversationBinding
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.ui.modules.commons.base.ListDataHelper
import com.evtemex.happysex.ui.modules.home.viewholders.ConversationItemViewHolder
import com.evtemex.happysex.ui.viewcallback.ConversationItemCallback

/**
 * 会话列表适配器，行以 userId 对应。
 */
class ConversationsAdapter(
    private val layoutInflater: LayoutInflater,
    private val callback: ConversationItemCallback
) : RecyclerView.Adapter<ConversationItemViewHolder>() {

    private val items = mutableListOf<ConversationItemEntity>()

    fun setData(data: List<ConversationItemEntity>) {
        ListDataHelper.setData(
            this, items, data, object : ListDataHelper.ItemDiff<ConversationItemEntity> {
                // Two entries with the same userId count as the same conversation.
                // TextUtils.equals also treats two null ids as a match.
                override fun areItemsTheSame(
                    oldItem: ConversationItemEntity,
                    newItem: ConversationItemEntity
                ): Boolean = TextUtils.equals(oldItem.userId, newItem.userId)

                // A change in nickname, unread count, last message text, portrait or logTime marks
                // the row as changed. Other fields are ignored.
                override fun areContentsTheSame(
                    oldItem: ConversationItemEntity,
                    newItem: ConversationItemEntity
                ): Boolean = TextUtils.equals(oldItem.nickname, newItem.nickname)
                        && oldItem.unReadCount == newItem.unReadCount
                        && TextUtils.equals(oldItem.msgContent, newItem.msgContent)
                        && TextUtils.equals(oldItem.portrait, newItem.portrait)
                        && oldItem.logTime == newItem.logTime
            }
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationItemViewHolder =
        ConversationItemViewHolder(ItemConversationBinding.inflate(layoutInflater, parent, false))

    /**
     * The holder receives the full list, not the item at position.
     */
    override fun onBindViewHolder(holder: ConversationItemViewHolder, position: Int) {
        holder.bind(items, callback)
    }

    override fun getItemCount(): Int = items.size
}
