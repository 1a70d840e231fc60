/*
 * Stores an outgoing chat message locally, uploads any attached files, sends it through the remote
 * chat repository and records the outcome as a status on the stored row. handleSend parses the
 * JSON into a typed object and calls the matching send overload. Each overload builds a row with
 * obtainChatItemEntity and saves it through addNewChatItemEntity, which also refreshes the
 * conversation record. It then re-reads the row by msgId, uploads files where needed and passes
 * the msgId to sendChatMsg. Status moves from 1 (saved) to 2 on remote success or 3 on upload or
 * send failure. A separate path downloads thumbnails or audio for stored messages and writes the
 * local paths back into the row.
 */
package com.evtemex.happysex.handlers

import android.content.Context
import android.util.Log

import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.toBitmapFile
import com.evtemex.happysex.kotlin.jsonParseTo
import com.evtemex.happysex.kotlin.jsonString
import com.evtemex.happysex.repository.ChatRepository
import com.evtemex.happysex.repository.UserRepository
import com.evtemex.happysex.repository.db.dao.ChatDao
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.ChatItemEntity
import com.evtemex.happysex.repository.db.entity.UserItemEntity
import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.AudioMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.ImageMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.RedPacketMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.ShortVideoMsgObject
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgContent
import com.evtemex.happysex.ui.modules.chat.msg.TextMsgObject
import com.evtemex.happysex.ui.modules.chat.utils.ChatMsgHelper
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.kotlin.io.notExistsToNull
import com.evtemex.kotlin.io.toExistsFileOrNull
import com.evtemex.kotlin.text.blankToNull

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatHandler @Inject constructor(
        private val context: Context,
        private val chatDao: ChatDao,
        private val userDao: UserDao,
        private val userRepository: UserRepository,
        private val chatRepository: ChatRepository
) {

    companion object {
        private const val TAG = "ChatMsgHandler"
    }

    /** 加载消息对应的用户信息 */
    private fun getUserItemEntity(userId: String): UserItemEntity? {
        // Checks the local table first. On a miss it fetches the user from userRepository, copies
        // five fields into a new row and saves it, then re-reads the table so the caller gets the
        // stored row. If the remote fetch yields null, the re-read decides the result, which can
        // be null.
        var itemEntity = userDao.getUserItemEntity(userId)
        if (itemEntity == null) {
            userRepository.getUserItem(userId)?.let { userItem ->
                val entity = UserItemEntity()
                entity.userId = userItem.userId
                entity.nickname = userItem.nickname
                entity.imgUrl = userItem.imgUrl
                entity.gender = userItem.gender
                entity.logTime = userItem.logTime
                userDao.save(entity)
            }
            itemEntity = userDao.getUserItemEntity(userId)
        }
        return itemEntity
    }

    /** 按消息类型解析并发送消息 */
    fun handleSend(msgType: String, msgObjectStr: String) {
        Log.d(TAG, "handle send")
        Log.d(TAG, "msgType: $msgType,  msgObject: $msgObjectStr")

        // An unknown type is only logged. JSON that jsonParseTo cannot parse returns silently,
        // before any row is created.
        when (msgType) {
            "text" -> {
                val object1 = msgObjectStr.jsonParseTo<TextMsgObject>() ?: return
                send(object1)
            }
            "image" -> {
                val object1 = msgObjectStr.jsonParseTo<ImageMsgObject>() ?: return
                send(object1)
            }
            "audio" -> {
                val object1 = msgObjectStr.jsonParseTo<AudioMsgObject>() ?: return
                send(object1)
            }
            "short_video" -> {
                val object1 = msgObjectStr.jsonParseTo<ShortVideoMsgObject>() ?: return
                send(object1)
            }
            "red_packet" -> {
                val object1 = msgObjectStr.jsonParseTo<RedPacketMsgObject>() ?: return
                send(object1)
            }
            else -> {
                Log.e(TAG, "未知的消息类型")
            }
        }
    }

    /** 网络发送消息 */
    fun sendChatMsg(msgId: String) {
        // Works from the stored row rather than a passed object, so the message must already be
        // saved under this msgId. A blank msgContent returns early and leaves the status
        // unchanged.
        val itemEntity = chatDao.getChatItemEntity(msgId) ?: return
        Log.d(TAG, "调用远程发送接口")
        Log.d(TAG, "msgId - ${itemEntity.msgId}")

        val msgContent = itemEntity.msgContent.blankToNull() ?: return
        Log.d(TAG, "msgContent - ${itemEntity.msgContent}")

        val result = chatRepository.sentChatMsg(
                itemEntity.msgType, itemEntity.userId, itemEntity.msgId, msgContent)
        // A null result and a false result.result are both treated as failure (3). Only a success
        // replaces logTime with the value the server returned.
        if (result != null && result.result) {
            itemEntity.status = 2
            itemEntity.logTime = result.logTime
            Log.d(TAG, "发送成功 - 2")
        } else {
            itemEntity.status = 3
            Log.d(TAG, "发送失败 - 3")
        }
        // Status and logTime are persisted together in this single update.
        chatDao.update(itemEntity)
        Log.d(TAG, "update over chat item entity status - ${itemEntity.status}")
    }

    /** 下载消息文件 */
    fun downloadChatMsgFile(userId: String, msgId: String) {
        val loginUserId = SettingHelper.getLoginUserId(context)
        // Rows are looked up by the logged-in user's id as uid, plus the peer userId and msgId. An
        // unmatched message is ignored.
        val itemEntity = chatDao.getChatItemEntity(loginUserId, userId, msgId) ?: return
        downloadChatMsgFile(itemEntity)
    }

    private fun downloadChatMsgFile(itemEntity: ChatItemEntity) {
        Log.d(TAG, "下载消息文件")
        // A blank msgContent has no remote address to fetch, so nothing is downloaded.
        itemEntity.msgContent.blankToNull() ?: return

        // Only image, audio and short_video have files to fetch. Other types fall through without
        // any work.
        when (itemEntity.msgType) {
            "image" -> {
                // Skips the download when the stored thumbnail path already names an existing
                // file, so repeated calls do no work. A failed download leaves the row untouched,
                // so a later call tries again.
                if (itemEntity.imgThumbFile.toExistsFileOrNull() == null) {
                    val msgContent = itemEntity.msgContent.jsonParseTo<ImageMsgContent>()
                            ?: return

                    val thumbFile = LocalFileUtils.downloadMicroMsgFile(context, msgContent.thumb)
                            .notExistsToNull()

                    if (thumbFile != null) {
                        // The thumbnail size is measured from the downloaded bitmap and written
                        // back into the JSON content. The content and the file path are then
                        // persisted in one update.
                        msgContent.setThumbSize(thumbFile.toBitmapFile().getBitmapSize(context))
                        itemEntity.msgContent = msgContent.jsonString()
                        itemEntity.imgThumbFile = thumbFile.absolutePath
                        Log.d(TAG, "图片文件下载完毕：${thumbFile.absolutePath}")
                        chatDao.update(itemEntity)
                    }
                }
            }
            "audio" -> {
                // For audio, only the local path is stored. The JSON content stays as received.
                if (itemEntity.audioFile.toExistsFileOrNull() == null) {
                    val msgContent = itemEntity.msgContent.jsonParseTo<AudioMsgContent>()
                            ?: return

                    val audioFile = LocalFileUtils.downloadMicroMsgFile(context, msgContent.url)
                            .notExistsToNull()
                    if (audioFile != null) {
                        itemEntity.audioFile = audioFile.absolutePath
                        Log.d(TAG, "语音文件下载完毕")
                        chatDao.update(itemEntity)
                    }
                }
            }
            "short_video" -> {
                // Follows the same pattern as the image branch but uses the video thumbnail field.
                if (itemEntity.videoThumbFile.toExistsFileOrNull() == null) {
                    val msgContent = itemEntity.msgContent.jsonParseTo<ShortVideoMsgContent>()
                            ?: return

                    val thumbFile = LocalFileUtils.downloadMicroMsgFile(context, msgContent.thumb)
                            .notExistsToNull()
                    if (thumbFile != null) {
                        msgContent.setThumbSize(thumbFile.toBitmapFile().getBitmapSize(context))
                        itemEntity.msgContent = msgContent.jsonString()
                        itemEntity.videoThumbFile = thumbFile.absolutePath
                        Log.d(TAG, "视频略图文件下载完毕：${thumbFile.absolutePath}")
                        chatDao.update(itemEntity)
                    }
                }
            }
        }
    }

    /** 更新 会话 记录 */
    private fun updateConversationItem(itemEntity: ChatItemEntity) {
        // Stops if the repository returns no conversation item, or if the peer's user info cannot
        // be resolved locally or remotely.
        val conversationItem = chatRepository.updateConversationItem(itemEntity) ?: return
        val userItemEntity = getUserItemEntity(itemEntity.userId) ?: return
        chatRepository.updateConversation(conversationItem, userItemEntity)
    }

    // --------------------------------------------------------------------------------------------
    // 消息发送流程
    //      * 保存消息至数据库
    //      * 上传文件服务器（需要上传文件才需要进行此步骤）
    //      * 网络发送接口
    //      * 发送成功更新数据库消息状态
    // --------------------------------------------------------------------------------------------

    private fun obtainChatItemEntity(
            uid: String,
            userId: String,
            msgType: String
    ): ChatItemEntity {
        // The message id is derived from uid by ChatMsgHelper. direction and logTime set here are
        // assigned again in addNewChatItemEntity before the save.
        return ChatItemEntity().also {
            it.msgType = msgType
            it.uid = uid
            it.userId = userId
            it.msgId = ChatMsgHelper.newMessageId(uid)
            it.direction = "Out"
            it.logTime = System.currentTimeMillis()
        }
    }

    /**
     * Text needs no upload. The row is re-read after saving so that sendChatMsg sees the persisted
     * record.
     */
    fun send(msgObject: TextMsgObject) {
        val msgContent = TextMsgContent(msgObject.text)
        val itemEntity = obtainChatItemEntity(msgObject.uid, msgObject.userId, "text")
        itemEntity.text = msgObject.text
        itemEntity.msgContent = msgContent.jsonString()

        addNewChatItemEntity(itemEntity)

        val finalItem = chatDao.getChatItemEntity(itemEntity.msgId) ?: return
        sendChatMsg(finalItem.msgId)
    }

    fun send(msgObject: ImageMsgObject) {
        val msgContent = ImageMsgContent(msgObject.imgSize, msgObject.thumbSize)
        val itemEntity = obtainChatItemEntity(msgObject.uid, msgObject.userId, "image")
        itemEntity.imgFile = msgObject.imgFile
        itemEntity.imgThumbFile = msgObject.thumbFile
        itemEntity.msgContent = msgContent.jsonString()

        addNewChatItemEntity(itemEntity)

        val finalItem = chatDao.getChatItemEntity(itemEntity.msgId) ?: return
        // The thumbnail is passed before the image, so urls[0] is the thumbnail address and
        // urls[1] the full image. Swapping the arguments would swap the stored URLs.
        chatRepository.uploadMsgFiles(msgObject.thumbFile, msgObject.imgFile)?.let { result ->
            with(msgContent) {
                thumb = result.urls[0]
                url = result.urls[1]
                finalItem.msgContent = jsonString()
                chatDao.update(finalItem)
            }
        } ?: also {
            finalItem.status = 3
            chatDao.update(finalItem)
            return
        }
        sendChatMsg(finalItem.msgId)
    }

    fun send(msgObject: AudioMsgObject) {
        val msgContent = AudioMsgContent(msgObject.duration)
        val itemEntity = obtainChatItemEntity(msgObject.uid, msgObject.userId, "audio")
        itemEntity.audioFile = msgObject.audioFile
        itemEntity.msgContent = msgContent.jsonString()

        addNewChatItemEntity(itemEntity)

        val finalItem = chatDao.getChatItemEntity(itemEntity.msgId) ?: return
        // A single file is uploaded, so only urls[0] is read, as the audio address.
        chatRepository.uploadMsgFiles(msgObject.audioFile)?.let { result ->
            with(msgContent) {
                url = result.urls[0]
                finalItem.msgContent = jsonString()
                chatDao.update(finalItem)
            }
        } ?: also {
            finalItem.status = 3
            chatDao.update(finalItem)
            return
        }
        sendChatMsg(finalItem.msgId)
    }

    fun send(msgObject: ShortVideoMsgObject) {
        val msgContent = ShortVideoMsgContent(msgObject.duration, msgObject.thumbSize)
        val itemEntity = obtainChatItemEntity(msgObject.uid, msgObject.userId, "short_video")
        itemEntity.videoFile = msgObject.videoFile
        itemEntity.videoThumbFile = msgObject.thumbFile
        itemEntity.msgContent = msgContent.jsonString()

        addNewChatItemEntity(itemEntity)

        val finalItem = chatDao.getChatItemEntity(itemEntity.msgId) ?: return
        // Same order rule as images: the thumbnail goes first (urls[0]) and the video second
        // (urls[1]).
        chatRepository.uploadMsgFiles(msgObject.thumbFile, msgObject.videoFile)?.let { result ->
            with(msgContent) {
                thumb = result.urls[0]
                url = result.urls[1]
                finalItem.msgContent = jsonString()
                chatDao.update(finalItem)
            }
        } ?: also {
            finalItem.status = 3
            chatDao.update(finalItem)
            return
        }
        sendChatMsg(finalItem.msgId)
    }

    /**
     * A red packet carries only an id and text, so it is sent without an upload step.
     */
    fun send(msgObject: RedPacketMsgObject) {
        val msgContent = RedPacketMsgContent(msgObject.redPacketId, msgObject.text)
        val itemEntity = obtainChatItemEntity(msgObject.uid, msgObject.userId, "red_packet")
        itemEntity.redPacketId = msgObject.redPacketId
        itemEntity.text = msgObject.text
        itemEntity.msgContent = msgContent.jsonString()

        addNewChatItemEntity(itemEntity)

        val finalItem = chatDao.getChatItemEntity(itemEntity.msgId) ?: return
        sendChatMsg(finalItem.msgId)
    }

    /** 添加新的消息记录 */
    private fun addNewChatItemEntity(itemEntity: ChatItemEntity) {
        Log.d(TAG, "msgType - ${itemEntity.msgType}, msgContent - ${itemEntity.msgContent}")

        // status is briefly 0, but only the value 1 set below is ever saved.
        itemEntity.itemType = 0
        itemEntity.direction = "Out"
        itemEntity.status = 0
        itemEntity.logTime = System.currentTimeMillis()
        itemEntity.readState = 1
        itemEntity.audioState = 1

        Log.d(TAG, "消息: messageId - ${itemEntity.msgId}, id - ${itemEntity.id}")

        // 与上一条消息间隔超过 10 分钟才显示时间
        chatDao.getLatestChatItemEntity(itemEntity.uid, itemEntity.userId)?.let {
            itemEntity.showTime =
                    if (itemEntity.logTime - it.logTime > TimeUnit.MINUTES.toMillis(10)) 1 else 0
        } ?: also {
            itemEntity.showTime = 1
        }

        itemEntity.status = 1
        chatDao.save(itemEntity)
        Log.d(TAG, "本次发送内容保存完毕")

        // The conversation update runs after the save, so the repository works from a row that is
        // already stored.
        updateConversationItem(itemEntity)
    }
}
