/*
 * Dispatches each WorkerAction that JobWorker resolves to the matching app, push, chat, user or
 * MyHandler call, or to the chat repository. It reads any parameters from the worker's input Data
 * under the PARAM_1 and PARAM_2 keys that JobWorker's startAction overloads write. It is a
 * singleton, so all workers share one instance and its injected collaborators. When a needed
 * parameter is missing, a branch returns without acting, and JobWorker still reports success.
 * Exceptions from collaborators propagate to JobWorker, which reports failure.
 */
package com.evtemex.happysex.work

import android.content.pm.PackageManager

import androidx.work.Data

import com.evtemex.happysex.handlers.AppHandler
import com.evtemex.happysex.handlers.ChatHandler
import com.evtemex.happysex.handlers.MyHandler
import com.evtemex.happysex.handlers.PushHandler
import com.evtemex.happysex.handlers.UserHandler
import com.evtemex.happysex.repository.ChatRepository
import com.evtemex.happysex.work.JobWorker.Companion.PARAM_1
import com.evtemex.happysex.work.JobWorker.Companion.PARAM_2
import com.evtemex.happysex.work.WorkerAction.*

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WorkActionHandler @Inject constructor(
        private val appHandler: AppHandler,
        private val pushHandler: PushHandler,
        private val chatHandler: ChatHandler,

        private val chatRepository: ChatRepository,
        private val myHandler: MyHandler,
        private val userHandler: UserHandler
) {

    @Throws(PackageManager.NameNotFoundException::class)
    fun handle(action: WorkerAction, inputData: Data) {
        // The when is used as a statement, so an action with no branch reaches the empty else,
        // does nothing and still counts as success.
        when (action) {
            ACTION_UPDATE_DEVICE_INFO -> {
                appHandler.handleActionUpdateDeviceInfo()
            }
            ACTION_GET_LAST_VERSION_INFO -> {
                appHandler.handleActionGetLastVersionInfo()
            }
            ACTION_GET_UPDATE_MY_ACTIVE_ITEMS -> {
                appHandler.handleActionGetUpdateMyActiveItems()
            }
            ACTION_ON_APP_MAIN_START -> {
                appHandler.handleActionOnAppMainStart()
            }
            ACTION_GET_CLIENT_PARAMS -> {
                appHandler.handleActionGetClientParams()
            }
            ACTION_GET_AD_CONTROL -> {
                appHandler.handleActionGetAdControl()
            }
            ACTION_GET_KF_USER -> {
                appHandler.handleActionGetKfUser()
            }
            ACTION_GET_HI_GROUP_ITEMS -> {
                appHandler.handleActionGetHiGroupItems()
            }
            ACTION_CANCEL_HI_GROUP -> {
                appHandler.handleActionCancelHiGroup()
            }
            ACTION_GET_BROADCAST_ITEM_LIST -> {
                appHandler.handleActionGetBroadcastItemList()
            }
            ACTION_UPDATE_PUSH_INFO -> {
                appHandler.handleActionUpdatePushInfo()
            }
            ACTION_DOWNLOAD_APP_APK -> {
                // Both the version code and the URL are required. Without either, nothing is
                // downloaded.
                val versionCode = inputData.getString(PARAM_1) ?: return
                val apkUrl = inputData.getString(PARAM_2) ?: return
                appHandler.handleActionDownloadApkFile(versionCode, apkUrl)
            }
            // PARAM_1 holds the message type and PARAM_2 the JSON text, as written by
            // startActionSendChatMsg. Both must be present before anything is sent.
            ACTION_CHAT_SEND_MSG -> {
                val type = inputData.getString(PARAM_1) ?: return
                val msg = inputData.getString(PARAM_2) ?: return
                chatHandler.handleSend(type, msg)
            }
            // A resend needs only the client message id in PARAM_1.
            ACTION_CHAT_RESEND_MSG -> {
                val clientMsgId = inputData.getString(PARAM_1) ?: return
                chatHandler.sendChatMsg(clientMsgId)
            }
            // The id must be in PARAM_1 and the type in PARAM_2. If a caller swaps them, the call
            // is made with the arguments reversed.
            ACTION_CONVERSATION_UPDATE_READ_COUNT -> {
                val id = inputData.getString(PARAM_1) ?: return
                val type = inputData.getString(PARAM_2) ?: return
                chatRepository.updateConversationUnReadCount(id, type)
            }
            ACTION_CHAT_MSG_GET_LIST -> {
                chatRepository.getChatMsgList()
            }
            // The array comes from the vararg startAction overload. The spread passes each id as a
            // separate argument, and an empty array passes none.
            ACTION_CHAT_MSG_UPDATE_READ_STATE -> {
                val msgIds = inputData.getStringArray(PARAM_1) ?: return
                chatRepository.updateChatMsgReadState(*msgIds)
            }
            ACTION_CHAT_MSG_UPDATE_AUDIO_READ_STATE -> {
                val msgId = inputData.getString(PARAM_1) ?: return
                val userId = inputData.getString(PARAM_2) ?: return
                chatRepository.updateChatMsgAudioState(msgId, userId)
            }
            ACTION_CHAT_MSG_UPDATE_RED_PACKAGE_RECV_STATE -> {
                val msgId = inputData.getString(PARAM_1) ?: return
                val userId = inputData.getString(PARAM_2) ?: return
                chatRepository.updateMsgRedPacketState(msgId, userId)
            }
            ACTION_CHAT_MSG_DOWNLOAD_MEDIA_FILE -> {
                val msgId = inputData.getString(PARAM_1) ?: return
                val mediaUrl = inputData.getString(PARAM_2) ?: return
                chatHandler.downloadChatMsgFile(msgId, mediaUrl)
            }
            // A notification and a custom push both carry one raw string in PARAM_1, but they go
            // to different PushHandler methods.
            ACTION_PUSH_NOTIFICATION -> {
                val msg = inputData.getString(PARAM_1) ?: return
                pushHandler.handleActionNewPushNotification(msg)
            }
            ACTION_PUSH_CUSTOM -> {
                val msg = inputData.getString(PARAM_1) ?: return
                pushHandler.handleActionNewPushMessage(msg)
            }
            ACTION_DOWNLOAD_USER_SIGN_FILE -> {
                appHandler.handleActionDownloadUserSignFile()
            }
            ACTION_SHARE_APP_ADD_LOG -> {
                val shareChannel = inputData.getString(PARAM_1) ?: return
                appHandler.handleActionShareAppResult(shareChannel)
            }
            ACTION_DOWNLOAD_ACTIVE_FILE -> {
                val activeId = inputData.getString(PARAM_1) ?: return
                val mediaUrl = inputData.getString(PARAM_2) ?: return
                appHandler.handleActionDownloadActiveFile(activeId, mediaUrl)
            }
            ACTION_LOAD_MY_VIP_INFO -> {
                myHandler.loadMyVipInfo()
            }
            // Only the open id in PARAM_1 is needed. Without it, the branch returns and no user
            // info is updated.
            ACTION_UPDATE_USER_SIMPLE_INFO -> {
                val openId = inputData.getString(PARAM_1) ?: return
                userHandler.handleUpdateUserSimpleInfo(openId)
            }
            else -> {
            }
        }
    }

    companion object {
        private const val TAG = "WorkerActionHandler"
    }

}
