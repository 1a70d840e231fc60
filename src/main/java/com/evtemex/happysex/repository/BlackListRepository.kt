/*
 * Keeps the signed-in user's local tables in step with blocking and unblocking another user, and
 * copies the server's block list into the local store. addBlack and deleteBlack each send one
 * server call through a NetworkResource. In its saveCallResult they rewrite local rows keyed by
 * the login uid from getLoginUserId and the target userId. addBlack deletes the conversation and
 * following rows, sets blackList to 1 on user rows and upserts a BlackListItemEntity, while
 * deleteBlack deletes that entity and sets blackList back to 0. loadBlackList uses a
 * NetworkBoundResource that fetches on every call and stores the server list under the current
 * uid.
 */
package com.evtemex.happysex.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper.getLoginUserId
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.BlackListDao
import com.evtemex.happysex.repository.db.dao.ChatDao
import com.evtemex.happysex.repository.db.dao.FollowingDao
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.BlackListItemEntity
import com.evtemex.happysex.repository.db.entity.ConversationItemEntity
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.collections.emptyToNull

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Each method builds a new anonymous resource, calls start() on it and returns its asLiveData(),
 * so every call gives the caller its own Resource stream.
 */
@Singleton
class BlackListRepository @Inject constructor(
    private val context: Context,
    private val appExecutors: AppExecutors,
    private val serviceApi: ServiceApi,
    private val blackListDao: BlackListDao,
    private val chatDao: ChatDao,
    private val followingDao: FollowingDao,
    private val userDao: UserDao
) {

    /**
     * 加入黑名单
     * @param userId 用户ID
     * @return Resource<Boolean>
     */
    fun addBlack(userId: String, nickname: String, avatar: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.addBlack(userId)
            }

            override fun saveCallResult(callbackData: Boolean?) {
                // When callbackData.isFalse holds, the method returns before touching any table,
                // so local state changes only after the server reports the block.
                if (callbackData.isFalse) return

                // Every lookup below uses the pair (uid, userId), so only rows of the current
                // login account are changed.
                val uid: String = getLoginUserId(context)

                // --- 删除会话
                val conversationItemEntity: ConversationItemEntity? =
                    chatDao.getConversationItemEntity(uid, userId)
                // The conversation and the following row are deleted only when found; a missing
                // row is skipped without error.
                conversationItemEntity?.let { chatDao.delete(it) }

                // 取消关注
                val followingItemEntity: FollowingItemEntity? =
                    followingDao.getFollowingItemEntity(uid, userId)
                followingItemEntity?.let { followingDao.delete(it) }

                // 设置黑名单
                val userListItemEntities = userDao.getUserListItemEntityList(uid, userId)
                    .emptyToNull()
                // List rows are flagged in memory and then written back in one
                // updateUserListItemEntity call; when emptyToNull yields null, both steps are
                // skipped.
                userListItemEntities?.forEach { it.blackList = 1 }
                userListItemEntities?.toTypedArray()
                    ?.let { userDao.updateUserListItemEntity(*it) }

                // Upsert: an existing block-list row gets the new nickname, avatar and logTime,
                // otherwise a new row is built from those values plus uid and userId.
                val blackListItemEntity: BlackListItemEntity? =
                    blackListDao.getBlackListItemEntity(uid, userId)
                // 更新
                blackListItemEntity?.run {
                    this.nickname = nickname
                    this.avatar = avatar
                    // The device clock in epoch milliseconds is the timestamp, so logTime reflects
                    // when the local write happened, not a server time.
                    this.logTime = System.currentTimeMillis()

                    blackListDao.update(blackListItemEntity)

                } ?: run {
                    // 插入
                    BlackListItemEntity().let {
                        it.uid = uid
                        it.userId = userId
                        it.nickname = nickname
                        it.avatar = avatar
                        it.logTime = System.currentTimeMillis()

                        blackListDao.saveBlackListItemEntity(it)
                    }
                }

                // --- 设置黑名单
                userDao.getFeaturedUserItemEntity(uid, userId)?.let {
                    it.blackList = 1
                    userDao.update(it)
                }

                userDao.getRecommendUserItemEntity(uid, userId)?.let {
                    it.blackList = 1
                    userDao.update(it)
                }

                userDao.getNewUserItemEntity(uid, userId)?.let {
                    it.blackList = 1
                    userDao.update(it)
                }

                userDao.getSameCityUserItemEntity(uid, userId)?.let {
                    it.blackList = 1
                    userDao.update(it)
                }
            }

        }.start().asLiveData()
    }


    /**
     * 解除拉黑
     * @param userId 用户ID
     * @return Resource<Boolean>
     */
    fun deleteBlack(userId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteBlack(userId)
            }

            override fun saveCallResult(callbackData: Boolean?) {
                // Same guard as in addBlack: the server's answer must pass isFalse's check before
                // local rows are touched.
                if (callbackData.isFalse) return

                val uid: String = getLoginUserId(context)

                // 删除关系
                blackListDao.getBlackListItemEntity(uid, userId)?.let {
                    blackListDao.delete(it)
                }

                // --- 撤销黑名单
                val userListItemEntities = userDao.getUserListItemEntityList(uid, userId)
                    .emptyToNull()
                // This mirrors addBlack with blackList = 0, but the conversation and following
                // rows that addBlack deleted are not recreated here.
                userListItemEntities?.forEach { it.blackList = 0 }
                userListItemEntities?.toTypedArray()
                    ?.let { userDao.updateUserListItemEntity(*it) }

                userDao.getFeaturedUserItemEntity(uid, userId)?.let {
                        it.blackList = 0
                        userDao.update(it) }

                userDao.getRecommendUserItemEntity(uid, userId)?.let {
                        it.blackList = 0
                        userDao.update(it) }

                userDao.getNewUserItemEntity(uid, userId)?.let {
                        it.blackList = 0
                        userDao.update(it) }

                userDao.getSameCityUserItemEntity(uid, userId)?.let {
                        it.blackList = 0
                        userDao.update(it) }
            }
        }.start().asLiveData()
    }


    /**
     * 加载黑名单
     * @return Resource<List<BlackListItemEntity>>
     */
    fun loadBlackList(): LiveData<Resource<List<BlackListItemEntity>>> {
        // Server result and stored type are both List<BlackListItemEntity>, so the response is
        // saved without mapping.
        return object : NetworkBoundResource<List<BlackListItemEntity>, List<BlackListItemEntity>>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<List<BlackListItemEntity>>> {
                return serviceApi.loadBlackList()
            }

            override fun shouldFetch(data: List<BlackListItemEntity>?): Boolean {
                // Always true, so every load asks the server, whatever the database already holds.
                return true
            }

            override fun saveCallResult(callbackData: List<BlackListItemEntity>) {
                // An empty response returns early and leaves stored rows as they are; a non-empty
                // one is saved without first deleting existing rows, unlike loadFollowingList.
                if (callbackData.isEmpty()) return
                val uid = getLoginUserId(context)
                // Each entity's uid is overwritten with the login uid, so loadFromDb, which reads
                // by that same uid, returns these rows.
                callbackData.forEach { it.uid = uid }
                blackListDao.saveBlackListItemEntity(*callbackData.toTypedArray())
            }

            override fun loadFromDb(): LiveData<List<BlackListItemEntity>> {
                return blackListDao.loadBlackListItemEntities(getLoginUserId(context))
            }
        }.start().asLiveData()
    }

}
