/*
 * Keeps the signed-in user's local chat database in step with the chat server. getChatMsgList
 * pulls messages newer than a stored timestamp and saves them as ChatItemEntity rows. Each saved
 * message then refreshes its ConversationItemEntity summary and unread count, and queues JobWorker
 * actions for read receipts, media downloads and missing nicknames. Other methods update single
 * message states, upload files, expose DAO LiveData, and run server-first deletions whose local
 * cleanup happens in saveCallResult. The login user id from SettingHelper is read on every call
 * and keys every query, and the network helpers use synchronous execute() calls.
 */
package com.evtemex.happysex.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.ChatDao
import com.evtemex.happysex.repository.db.entity.ChatAttrEntity
import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.repository.db.entity.UserItemEntity
import com.evtemex.happysex.repository.dto.ChatAttrItem
import com.evtemex.happysex.repository.dto.ChatItem
import com.evtemex.happysex.repository.dto.DTOUploadMsgFilesResult
import com.evtemex.happysex.repository.dto.SentMsgResult
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.utils.OkHttpUtils
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgObject
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import com.evtemex.kotlin.collections.emptyToNull
import com.evtemex.kotlin.text.blankToNull

import java.io.File
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatRepository @Inject constructor(
    private val context: Context,
    private val chatDao: ChatDao,
    private val serviceApi: ServiceApi,
    private val appExecutors: AppExecutors
) {

    companion object {
        private const val TAG = "ChatRepository"
    }

    /**
     * Incremental sync: the stored time is sent to the server, and the same value is written back
     * when the call fails or returns nothing. Otherwise the new stored time is the logTime of the
     * first element in the server's list order.
     */
    fun getChatMsgList() {
        val uid = SettingHelper.getLoginUserId(context)
        var lastChatMsgTime: Long = SettingHelper.getLastChatMsgTime(context, uid)

        getChatItemList(lastChatMsgTime).emptyToNull()?.let { data ->
            updateChatItemList(data)
            lastChatMsgTime = data[0].logTime
        }

        SettingHelper.setLastChatMsgTime(context, uid, lastChatMsgTime)
    }

    /**
     * Converts server items to entities and sorts them ascending by logTime before anything is
     * written. Conversation updates are therefore applied oldest first, so the newest message
     * becomes the conversation summary. For example, times 300, 100, 200 are applied as 100, 200,
     * 300, and the conversation ends on 300.
     */
    private fun updateChatItemList(data: List<ChatItem>) {
        data.mapTo(ArrayList()) { item ->
            ChatItemEntity().also {
                // Every synced message gets itemType 0 and status 2, whatever the server sent.
                it.itemType = 0
                it.msgId = item.msgId
                it.msgContent = item.msgContent
                // msgType is derived from the content, not copied from the server, and drives the
                // media-download filter below.
                it.msgType = ChatMsgHelper.getMsgContentType(item.msgContent)
                it.uid = item.uid
                it.userId = item.userId
                it.direction = item.direction
                it.readState = item.readState
                it.audioState = item.audioState
                it.logTime = item.logTime
                it.showTime = item.showTime
                it.status = 2
            }
        }.sortedBy { it.logTime }.also { saveChatItemList ->
            chatDao.saveChatItemEntities(saveChatItemList)

            // Runs one upsert per message, in the sorted order. A user-info job is queued for each
            // message whose conversation still has a blank or null nickname.
            saveChatItemList.forEach { item ->
                updateConversationItem(item).let { conversationItemEntity ->
                    if (conversationItemEntity != null && conversationItemEntity.nickname.isNullOrBlank()) {
                        JobWorker.startAction(
                            context,
                            WorkerAction.ACTION_UPDATE_USER_SIMPLE_INFO,
                            conversationItemEntity.userId
                        )
                    }
                }
            }

            // 已读状态
            saveChatItemList
                .filter { it.readState == 0 }
                .map { it.msgId }
                .run {
                    // All unread ids from this batch go into a single job, which is skipped when
                    // none are unread.
                    if (isNotEmpty()) {
                        JobWorker.startAction(
                            context,
                            WorkerAction.ACTION_CHAT_MSG_UPDATE_READ_STATE,
                            *this.toTypedArray()
                        )
                    }
                }

            // 媒体文件下载
            saveChatItemList
                .filter { setOf("image", "audio", "short_video", "video", "file").contains(it.msgType) }
                .run {
                    // Queues one download job per media message, passing the conversation's userId
                    // and the msgId.
                    if(isNotEmpty()) {
                        forEach { item ->
                            JobWorker.startAction(
                                context,
                                WorkerAction.ACTION_CHAT_MSG_DOWNLOAD_MEDIA_FILE,
                                item.userId,
                                item.msgId)
                        }
                    }
                }
        }
    }

    /**
     * 更新 ConversationItem UnRead Count
     * @param uid who read unReadCount messages
     * @param userId whose unReadCount messages readed
     */
    fun updateConversationUnReadCount(uid: String, userId: String) {
        // A conversation row that does not exist is left alone; no row is created.
        Log.d(TAG, "更新 ConversationItem UnRead Count")
        chatDao.getConversationItemEntity(uid, userId)?.let {
            it.unReadCount = 0  // 已全部阅读
            chatDao.update(it)
        }
    }

    /**
     * Returns the cached chat attributes for the current user and userId. The overrides refetch
     * from the server only when force is set or no row is cached.
     */
    fun loadChatAttr(userId: String, force: Boolean): LiveData<Resource<ChatAttrEntity>> {

        return object : NetworkBoundResource<ChatAttrEntity, ChatAttrItem>(appExecutors) {

            override fun saveCallResult(callbackData: ChatAttrItem) {

                // Nothing is written when no user is logged in. An existing row keeps its own uid
                // and userId; a new row takes both from the server response.
                val uid = blankToNull(SettingHelper.getLoginUserId(context)) ?: return
                val chatAttrEntity: ChatAttrEntity? = chatDao.getChatAttrEntity(uid, userId)

                if (null != chatAttrEntity) {
                    chatAttrEntity.background = callbackData.background
                    chatAttrEntity.buyReminder = callbackData.buyReminder
                    chatAttrEntity.logTime = callbackData.logTime
                    chatDao.update(chatAttrEntity)
                } else {
                    chatDao.save(ChatAttrEntity().apply {
                        this.uid = callbackData.uid
                        this.userId = callbackData.userId
                        background = callbackData.background
                        buyReminder = callbackData.buyReminder
                        logTime = callbackData.logTime
                    })
                }
            }

            /**
             * With force false and a cached row this is false, so createCall is not used. With
             * force false and no row it is true.
             */
            override fun shouldFetch(data: ChatAttrEntity?): Boolean {
                return force || null == data
            }

            override fun loadFromDb(): LiveData<ChatAttrEntity> {
                // Unlike saveCallResult, this reads with the login id even when it is blank.
                val uid = SettingHelper.getLoginUserId(context)
                return chatDao.loadChatAttrEntity(uid, userId)
            }

            override fun createCall(): LiveData<ApiResponse<ChatAttrItem>> {
                return serviceApi.loadChatAttrItem(userId)
            }

        }.start().asLiveData()
    }

    /**
     * Claims a red packet once: only state 0 proceeds to the server, and the local state becomes 1
     * only when the server body is exactly true. A null body, a false body or an exception leaves
     * it at 0, so a later call retries.
     */
    fun updateMsgRedPacketState(userId: String, msgId: String) {
        val uid = SettingHelper.getLoginUserId(context)
        chatDao.getChatItemEntity(uid, userId, msgId)?.let { itemEntity ->
            Log.d(TAG, "更新红包消息状态")
            /**
             * 将红包状态从0（领取state）更新至1（已领取state）；
             * 通知服务器更新红包领取记录；
             */
            Log.d(TAG, "chat item entity red packet state - ${itemEntity.redPacketState}")
            if (0 != itemEntity.redPacketState) return
            val result = updateMsgRedPacketState(itemEntity.msgId)
            Log.d(TAG, "更新红包状态: result - $result")
            // result is Boolean?, so null and false both count as failure here.
            if (true == result) {
                itemEntity.redPacketState = 1
                chatDao.update(itemEntity)
            }
        }
    }

    /**
     * Marks every loaded row as read, but only ids that were unread before go to the server. For
     * example, ids a(0) and b(1) are both saved as 1, and the server receives only [a].
     */
    fun updateChatMsgReadState(vararg msgIds: String) {

        chatDao.getChatItemEntities(*msgIds).let { itemEntities ->
            itemEntities.mapNotNullTo(ArrayList()) { entity ->
                if (entity.readState == 0) {
                    entity.readState = 1
                    entity.msgId
                } else {
                    entity.readState = 1
                    null
                }
            }.run {
                // All rows are written before the empty check, so already-read rows are saved even
                // when nothing is reported.
                chatDao.update(*itemEntities.toTypedArray())
                if (isEmpty()) {
                    return
                }

                // The server result is only logged; local rows stay read even if the request
                // fails.
                Log.d(TAG, "消息已读状态更新：result - ${updateMsgReadState(toTypedArray())}")
            }
        }
    }

    /**
     * Sets the audio state to 1 locally first. The conversation copies it only when its summary is
     * this same message. The server is told last, and its answer is only logged.
     */
    fun updateChatMsgAudioState(userId: String, msgId: String) {
        val uid = SettingHelper.getLoginUserId(context)
        chatDao.getChatItemEntity(uid, userId, msgId)?.let { chatItemEntity ->
            chatItemEntity.audioState = 1
            chatDao.update(chatItemEntity)

            // 更新 conversation audioState
            chatDao.getConversationItemEntity(
                chatItemEntity.uid,
                chatItemEntity.userId
            )?.let { conversationItemEntity ->
                if (chatItemEntity.msgId == conversationItemEntity.msgId) {
                    conversationItemEntity.audioState = chatItemEntity.audioState
                    chatDao.update(conversationItemEntity)
                }
            }

            val result = updateMsgAudioState(chatItemEntity.msgId)
            Log.d(TAG, "更新Audio状态: result - $result")
        }
    }

    fun updateConversation(
        conversationItemEntity: ConversationItemEntity,
        userItemEntity: UserItemEntity
    ) {
        // The user's imgUrl is stored as the conversation portrait.
        conversationItemEntity.nickname = userItemEntity.nickname
        conversationItemEntity.portrait = userItemEntity.imgUrl
        chatDao.update(conversationItemEntity)
    }

    fun updateConversationItem(userId: String, nickname: String, avatar: String) {
        // Bulk update keyed by userId alone, done inside the DAO.
        chatDao.updateConversationItem(userId, nickname, avatar)
    }

    /**
     * Upserts the conversation for the message's uid and userId. It overwrites the summary with
     * this message and adds 1 to unReadCount when readState is 0. No nickname is set here. A new
     * row is re-read after save, so the return value is whatever the DAO gives back.
     */
    fun updateConversationItem(itemEntity: ChatItemEntity): ConversationItemEntity? {
        var conversationItemEntity = chatDao.getConversationItemEntity(
            itemEntity.uid,
            itemEntity.userId
        )
        if (null != conversationItemEntity) {
            conversationItemEntity.msgId = itemEntity.msgId
            conversationItemEntity.msgContent = itemEntity.msgContent
            conversationItemEntity.audioState = itemEntity.audioState
            conversationItemEntity.logTime = itemEntity.logTime
            // Existing row example: unReadCount 2 plus an unread message gives 3; a read message
            // leaves it at 2.
            conversationItemEntity.unReadCount += if (
                itemEntity.readState == 0
            ) {
                1
            } else {
                0
            }
            // 更新时间
            conversationItemEntity.updateTime = Date()
            chatDao.update(conversationItemEntity)
        }
        if (null == conversationItemEntity) {
            val item = ConversationItemEntity().also { entity ->
                entity.uid = itemEntity.uid
                entity.userId = itemEntity.userId
                entity.msgId = itemEntity.msgId
                entity.msgContent = itemEntity.msgContent
                entity.audioState = itemEntity.audioState
                entity.logTime = itemEntity.logTime
                // A new row's unReadCount starts from the entity default plus 1 when unread, or
                // plus 0 when read.
                entity.unReadCount += if (
                    itemEntity.readState != 0
                ) {
                    0
                } else {
                    1
                }
                entity.updateTime = Date()
            }
            chatDao.save(item)
            conversationItemEntity = chatDao.getConversationItemEntity(
                item.uid,
                item.userId
            )
        }
        return conversationItemEntity
    }

    /* 网络请求 */

    private fun updateMsgAudioState(msgId: String): Boolean? {
        // The network helpers below map an exception to false, or to null for lists and results. A
        // null body passes through unchanged, so callers should treat only true or non-null as
        // success.
        return try {
            serviceApi.updateMsgAudioState(msgId).execute().body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            false
        }
    }

    private fun updateMsgRedPacketState(msgId: String): Boolean? {
        return try {
            serviceApi.updateMsgRedPacketState(msgId).execute().body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            false
        }
    }

    private fun getChatItemList(lt: Long): List<ChatItem>? {
        return try {
            // A null result here makes getChatMsgList keep its previous stored time.
            return serviceApi.getChatItemList(lt).execute().body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    private fun updateMsgReadState(msgIds: Array<String>): Boolean? {
        return try {
            return serviceApi.updateMsgReadState(msgIds).execute().body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            false
        }
    }

    /**
     * Sends synchronously and returns null on any exception.
     */
    fun sentChatMsg(
        msgType: String,
        userId: String,
        messageId: String,
        msgContent: String
    ): SentMsgResult? {
        return try {
            serviceApi.sendMsg(msgType, userId, messageId, msgContent).execute().body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    fun uploadMsgFiles(vararg paths: String): DTOUploadMsgFilesResult? {
        // Each path becomes a File with no existence check here.
        return uploadMsgFiles(paths.asSequence().map { File(it) }.toList())
    }

    /**
     * Each file becomes a multipart part named "file". The non-local return inside apply makes the
     * whole function return null when the URL count differs from the file count. For example, 3
     * files and 2 urls give null, and null urls also give null.
     */
    private fun uploadMsgFiles(files: List<File>): DTOUploadMsgFilesResult? {
        return try {
            serviceApi.uploadMsgFiles(
                files.map {
                    OkHttpUtils.createPart(it, "file")
                }
            ).execute().body()?.apply {
                if (files.size != urls?.size) {
                    return null
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /* Load ConversationItemEntity from database */

    fun loadConversationItems(): LiveData<List<ConversationItemEntity>> {
        // The login id is read once here, so the returned LiveData stays bound to that user.
        val uid = SettingHelper.getLoginUserId(context)
        return chatDao.loadConversationItemEntities(uid)
    }

    fun loadConversationItem(userId: String): LiveData<ConversationItemEntity> {
        val uid = SettingHelper.getLoginUserId(context)
        return chatDao.loadConversationItemEntity(uid, userId)
    }

    fun loadMsgUnReadCount(): LiveData<Int> {
        val uid = SettingHelper.getLoginUserId(context)
        return chatDao.loadMsgUnReadCount(uid)
    }

    /* Send msg */

    fun send(msgObject: TextMsgObject) {
        // The send overloads differ only in the type string handed to JobWorker with the message
        // object.
        JobWorker.startActionSendChatMsg(context, "text", msgObject)
    }

    fun send(msgObject: ImageMsgObject) {
        JobWorker.startActionSendChatMsg(context, "image", msgObject)
    }

    fun send(msgObject: AudioMsgObject) {
        JobWorker.startActionSendChatMsg(context, "audio", msgObject)
    }

    fun send(msgObject: ShortVideoMsgObject) {
        JobWorker.startActionSendChatMsg(context, "short_video", msgObject)
    }

    fun send(msgObject: RedPacketMsgObject) {
        JobWorker.startActionSendChatMsg(context, "red_packet", msgObject)
    }

    fun resend(itemEntity: com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem) {
        // Only the msgId is passed; the job must find the rest by itself.
        JobWorker.startAction(context, WorkerAction.ACTION_CHAT_RESEND_MSG, itemEntity.msgId)
    }

    /* Delete ChatItemEntity from database and network */

    fun cleanChat(userId: String): LiveData<Resource<Boolean>> {

        return object : NetworkResource<Boolean>(appExecutors) {

            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData.isFalse) {
                    return
                }

                // 通知所有消息已销毁处理
                val uid = SettingHelper.getLoginUserId(context)

                // Empty message lists skip the delete call.
                chatDao.getChatItemEntities(uid, userId)?.emptyToNull()?.run {
                    chatDao.deleteChatItemEntity(*toTypedArray())
                }

                chatDao.getConversationItemEntity(
                    uid,
                    userId
                )?.also { conversationItemEntity ->
                    conversationItemEntity.msgId = null
                    conversationItemEntity.msgContent = null
                    conversationItemEntity.unReadCount = 0
                    conversationItemEntity.updateTime = Date()
                    chatDao.update(conversationItemEntity)
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteChat(userId)
            }

        }.start().asLiveData()
    }

    /**
     * Like cleanChat, but the conversation row itself is removed after its messages. Messages are
     * found by the current login id and the entity's userId, while the deleted row is the passed
     * entity.
     */
    fun deleteConversationItem(itemEntity: ConversationItemEntity): LiveData<Resource<Boolean>> {

        return object : NetworkResource<Boolean>(appExecutors) {

            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData.isFalse) {
                    return
                }

                val uid = SettingHelper.getLoginUserId(context)

                // 通知所有消息已销毁处理
                chatDao.getChatItemEntities(uid, itemEntity.userId)?.emptyToNull()?.run {
                    chatDao.deleteChatItemEntity(*toTypedArray())
                }

                // 删除ConversationItem
                chatDao.delete(itemEntity)
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteChat(itemEntity.userId)
            }

        }.start().asLiveData()
    }

    /**
     * Deletes one message after the server confirms. The conversation summary is then rebuilt from
     * the newest remaining message. If none remains, msgId and content are cleared and audioState
     * is set to 0, while logTime and unReadCount are kept.
     */
    fun deleteChatMessageItem(itemEntity: com.evtemex.happysex.ui.modules.chat.adapters.data.ChatItem): LiveData<Resource<Boolean>> {

        return object : NetworkResource<Boolean>(appExecutors) {

            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData.isFalse) {
                    return
                }

                // 删除该条消息
                chatDao.getChatItemEntity(
                    itemEntity.uid,
                    itemEntity.userId,
                    itemEntity.msgId
                ).let { entity ->
                    if (null != entity) {
                        chatDao.deleteChatItemEntity(entity)
                    }
                }

                // 触发刷新最后一条消息
                chatDao.getConversationItemEntity(
                    itemEntity.uid,
                    itemEntity.userId
                )?.also { conversationItemEntity ->

                    chatDao.getLatestChatItemEntity(
                        itemEntity.uid,
                        itemEntity.userId
                    ).let { entity ->
                        if (null != entity) {
                            conversationItemEntity.msgId = entity.msgId
                            conversationItemEntity.msgContent = entity.msgContent
                            conversationItemEntity.audioState = entity.audioState
                            conversationItemEntity.logTime = entity.logTime
                        } else {
                            conversationItemEntity.msgId = null
                            conversationItemEntity.msgContent = null
                            conversationItemEntity.audioState = 0
                        }

                        // 更新时间
                        conversationItemEntity.updateTime = Date()
                        chatDao.update(conversationItemEntity)
                    }
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteMsg(itemEntity.msgId)
            }

        }.start().asLiveData()
    }

    fun loadChatItemEntities(userId: String): LiveData<List<ChatItemEntity>> {
        // The messages of one conversation with userId, for the current login id.
        return chatDao.loadChatItemEntities(SettingHelper.getLoginUserId(context), userId)
    }
}
