/*
 * Turns an incoming push action string into local work: it either queues a background job through
 * JobWorker or raises a flag on the logged-in user's MyStatusEntity row. Both public entry points
 * log and then pass the action to the same dispatcher, so message and notification pushes behave
 * the same way. For flag actions, the row is looked up by the login user id read from settings. If
 * the row exists, the one field is set to 1 and updated; otherwise a new entity holding only that
 * id and flag is saved. Actions with no matching branch are ignored.
 */
package com.evtemex.happysex.handlers

import android.content.Context
import android.util.Log
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.work.JobWorker
import com.evtemex.happysex.work.WorkerAction
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so one Context and one UserDao serve every push that arrives.
 */
@Singleton
class PushHandler @Inject constructor(
    private val context: Context,
    private val userDao: UserDao,
) {
    /**
     * Entry point for push messages; it adds nothing beyond a log line before handleNewPush.
     */
    fun handleActionNewPushMessage(action: String) {
        Log.d(TAG, "handleActionNewPushMessage")
        handleNewPush(action)
    }

    /**
     * Takes the same route as handleActionNewPushMessage; the two differ only in the text they
     * log.
     */
    fun handleActionNewPushNotification(action: String) {
        Log.d(TAG, "handleActionNewPushNotification")
        handleNewPush(action)
    }

    private fun handleNewPush(action: String) {
        Log.d(TAG, "handleNewPush: action - $action")
        // The id is read once, before the switch, so every flag branch writes to the same user's
        // row; the chat and version branches never use it.
        val loginUid = SettingHelper.getLoginUserId(context)
        when (action) {
            // Chat pushes touch no local flag; they only queue the worker that fetches the chat
            // list.
            ACTION_CHAT_MESSAGE -> {
                JobWorker.startAction(context, WorkerAction.ACTION_CHAT_MSG_GET_LIST)
            }

            ACTION_ACTIVITY_UPDATED -> {
                // Update-or-insert: apply returns its receiver, so the save after ?: runs only
                // when getMyStatusEntity returns null. For example, with no row for uid "42", a
                // new entity with uid "42" and myActiveStatus 1 is saved, and its other flags keep
                // the MyStatusEntity defaults.
                userDao.getMyStatusEntity(loginUid)?.apply {
                    // The value 1 marks the flag as raised; nothing in this class sets it back.
                    myActiveStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid;myActiveStatus = 1
                })
            }

            ACTION_ARTICLE_UPDATED -> {
                userDao.getMyStatusEntity(loginUid)?.apply {
                    articleStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid;articleStatus = 1
                })
            }

            ACTION_SAY_HI -> {
                userDao.getMyStatusEntity(loginUid)?.apply {
                    hiStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid;hiStatus = 1
                })
            }

            ACTION_USER_ACTIVE -> {
                userDao.getMyStatusEntity(loginUid)?.apply {
                    userActiveStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid;userActiveStatus = 1
                })
            }

            ACTION_SENT_GIFT -> {
                userDao.getMyStatusEntity(loginUid)?.apply {
                    giftStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid
                    giftStatus = 1
                })
            }

            // This branch raises the same myActiveStatus flag as the activity-updated branch, then
            // also queues a refresh of the active items; the flag is written before the job
            // starts.
            ACTION_MY_ACTIVE_LIKE -> {
                userDao.getMyStatusEntity(loginUid)?.apply {
                    myActiveStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid
                    myActiveStatus = 1
                })
                JobWorker.startAction(context, WorkerAction.ACTION_GET_UPDATE_MY_ACTIVE_ITEMS)
            }

            // A new-version push changes no status row; it only queues a lookup of the latest
            // version info.
            ACTION_UPDATED_APP_MESSAGE -> {
                JobWorker.startAction(context, WorkerAction.ACTION_GET_LAST_VERSION_INFO)
            }

            "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_VISITOR" -> {
                // 个人资料查看提醒
                userDao.getMyStatusEntity(loginUid)?.apply {
                    // Profile-visitor and photo-visitor pushes both set visitorStatus, so the row
                    // cannot tell the two apart.
                    visitorStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid
                    visitorStatus = 1
                })
            }

            "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PHOTO_VISITOR" -> {
                // 相册被查看提醒
                userDao.getMyStatusEntity(loginUid)?.apply {
                    visitorStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid
                    visitorStatus = 1
                })
            }

            "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PHOTO_NEW_COMMENT" -> {
                // 相册新留言
                userDao.getMyStatusEntity(loginUid)?.apply {
                    // Public and private photo comments raise separate flags; the private case
                    // uses privatePhotoCommentStatus.
                    photoCommentStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid
                    photoCommentStatus = 1
                })
            }

            "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_PRIVATE_PHOTO_NEW_COMMENT" -> {
                // 私密相册新留言
                userDao.getMyStatusEntity(loginUid)?.apply {
                    privatePhotoCommentStatus = 1
                    userDao.update(this)
                } ?: userDao.save(MyStatusEntity().apply {
                    uid = loginUid
                    privatePhotoCommentStatus = 1
                })
            }
        }
    }

    /**
     * The when in handleNewPush compares whole strings for equality, so an action that differs in
     * any character matches no branch and is dropped.
     */
    companion object {
        private const val TAG: String = "PushHandler"

        /**
         * 有新动态提醒
         */
        private const val ACTION_ACTIVITY_UPDATED: String =
            "com.evtemex.happysex.action.ACTION_NOTIFICATION_ACTIVITY_UPDATED"

        /**
         * 新聊天消息提醒
         */
        private const val ACTION_CHAT_MESSAGE: String =
            "com.evtemex.happysex.action.ACTION_NOTIFICATION_CHAT_MESSAGE"

        /**
         * 达人圈有更新
         */
        private const val ACTION_ARTICLE_UPDATED: String =
            "com.evtemex.happysex.action.ACTION_NOTIFICATION_ARTICLE_UPDATED"

        /**
         * 有新Hi提醒
         */
        private const val ACTION_SAY_HI: String =
            "com.evtemex.happysex.action.ACTION_NOTIFICATION_SAY_HI_UPDATED"

        /**
         * 用户动态有更新提醒
         */
        private const val ACTION_USER_ACTIVE: String =
            "com.evtemex.happysex.action.ACTION_NOTIFICATION_USER_ACTIVE_UPDATED"

        /**
         * 有人送你礼物 提醒
         */
        private const val ACTION_SENT_GIFT: String =
            "com.evtemex.happysex.action.ACTION_NOTIFICATION_SENT_GIFT"

        /**
         *  我在性趣圈发布的有人点赞提醒
         */
        private const val ACTION_MY_ACTIVE_LIKE: String =
            "com.evtemex.happysex.action.ACTION_NOTIFICATION_MY_ACTIVE_LIKE_UPDATED"

        /**
         * 有新版本提醒
         */
        private const val ACTION_UPDATED_APP_MESSAGE: String =
            "com.evtemex.happysex.action.ACTION_CUSTOM_MESSAGE_NEW_APP_VERSION"
    }
}
