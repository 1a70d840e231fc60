/*
 * Backs the chat screens: it reads conversations, messages, unread counts and chat attributes,
 * sends and resends messages, and handles red packets. Writes and argument-driven loads use public
 * ...Args MutableLiveData fields, and switchMap maps each one to a repository call whose LiveData
 * is exposed as the matching output. Simple reads and sends forward straight to a repository.
 * Message work goes through two injected ChatRepository references, and red packet work goes
 * through RedPacketRepository.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evtemex.happysex.repository.ChatRepository
import com.evtemex.happysex.repository.RedPacketRepository
import com.evtemex.happysex.repository.db.entity.ChatAttrEntity
import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.repository.dto.LoadChatAttrsArgs
import com.evtemex.happysex.repository.dto.RedPacketArgs
import com.evtemex.happysex.repository.dto.RedPacketInfo
import com.evtemex.happysex.repository.dto.RedPacketItem
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem
import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgObject

import javax.inject.Inject

class ChatViewModel @Inject constructor(private val messageRepository: ChatRepository, private val chatRepository: ChatRepository, private val redPacketRepository: RedPacketRepository) : ViewModel() {
    val deleteChatItemArgs = MutableLiveData<ChatItem>()
    val deleteChatItem: LiveData<Resource<Boolean>> = Transformations.switchMap(deleteChatItemArgs) { chatItem -> messageRepository.deleteChatMessageItem(chatItem) }

    val cleanChatArgs = MutableLiveData<String>()
    val cleanChat: LiveData<Resource<Boolean>> = Transformations.switchMap(cleanChatArgs) { userId -> messageRepository.cleanChat(userId) }

    val deleteConversationArgs = MutableLiveData<ConversationItemEntity>()
    val deleteConversation: LiveData<Resource<Boolean>> = Transformations.switchMap(deleteConversationArgs) { itemEntity -> messageRepository.deleteConversationItem(itemEntity) }

    fun loadRedPacket(redPacketId: String): LiveData<out Resource<RedPacketInfo?>> {
        return redPacketRepository.loadRedPacket(redPacketId)
    }

    fun loadRedPacketList(): LiveData<out Resource<List<RedPacketItem>?>> {
        return redPacketRepository.loadRedPacketList()
    }

    /**
     * Must stay declared above loadChatAttrs, which builds its switchMap from this field during
     * initialization.
     */
    val loadChatAttrsArgs = MutableLiveData<LoadChatAttrsArgs>()

    /**
     * Wraps the three values in LoadChatAttrsArgs and assigns value, which is the main-thread
     * setter of LiveData, so call this from the main thread.
     */
    fun loadChatAttrsArgs(userId: String, time: Long, force: Boolean) {
        loadChatAttrsArgs.value = LoadChatAttrsArgs(userId, time, force)
    }

    /**
     * Only userId and isForce are passed to loadChatAttr, so the time given to loadChatAttrsArgs
     * has no effect on the call made here.
     */
    val loadChatAttrs: LiveData<Resource<ChatAttrEntity>> = Transformations.switchMap(loadChatAttrsArgs) { args -> chatRepository.loadChatAttr(args.userId, args.isForce) }

    fun loadChatItemEntities(userId: String): LiveData<List<ChatItemEntity>> {
        return messageRepository.loadChatItemEntities(userId)
    }

    fun loadConversationItem(userId: String): LiveData<out ConversationItemEntity?> {
        return messageRepository.loadConversationItem(userId)
    }

    /**
     * There are five send overloads, and the static type of the message object picks one at
     * compile time. Each forwards to the repository's send for that type and returns nothing, so
     * this method does not report whether the send succeeded.
     */
    fun send(msgObject: TextMsgObject) {
        messageRepository.send(msgObject)
    }

    fun send(msgObject: ImageMsgObject) {
        messageRepository.send(msgObject)
    }

    fun send(msgObject: AudioMsgObject) {
        messageRepository.send(msgObject)
    }

    fun send(msgObject: ShortVideoMsgObject) {
        messageRepository.send(msgObject)
    }

    fun send(msgObject: RedPacketMsgObject) {
        messageRepository.send(msgObject)
    }

    val sentRedPacketArgs = MutableLiveData<RedPacketArgs>()
    /**
     * Takes userId and value out of RedPacketArgs and passes them to sentRedPacket in that order.
     */
    val sentRedPacket: LiveData<Resource<RedPacketInfo?>> = Transformations.switchMap(sentRedPacketArgs) { args -> redPacketRepository.sentRedPacket(args.userId, args.value) }

    val recvRedPacketArgs = MutableLiveData<String>()
    val recvRedPacket: LiveData<Resource<RedPacketInfo?>> = Transformations.switchMap(recvRedPacketArgs) { redPacketId -> redPacketRepository.recvRedPacket(redPacketId) }

    /**
     * Passes the ChatItem already shown in the list to the repository's resend, instead of
     * building a new message object as the send overloads do.
     */
    fun reSend(itemEntity: ChatItem) {
        messageRepository.resend(itemEntity)
    }

    fun loadConversationItems(): LiveData<List<ConversationItemEntity>> {
        return messageRepository.loadConversationItems()
    }

    fun loadMsgUnReadCount(): LiveData<out Int?> {
        return messageRepository.loadMsgUnReadCount()
    }
}
