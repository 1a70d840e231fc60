/*
 * Copies the login user's following list from the server into the local FollowingDao table and
 * sends follow and unfollow calls. loadFollowingList always fetches and replaces every stored row
 * for the uid with entities mapped field by field from FollowingItem DTOs. Its loadFromDb reads
 * that same uid's rows. cancelFollowing deletes the local row once the server's answer passes the
 * isFalse check, and addFollowing writes nothing locally and only passes on the server's Boolean.
 */
package com.evtemex.happysex.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper.getLoginUserId
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.FollowingDao
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity
import com.evtemex.happysex.repository.dto.FollowingItem
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.collections.emptyToNull

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FollowingRepository @Inject constructor(
    private val context: Context,
    private val appExecutors: AppExecutors,
    private val followingDao: FollowingDao,
    private val serviceApi: ServiceApi
) {

    /**
     * 拉取关注列表
     * @return Resource<List<FollowingItemEntity>>
     */
    fun loadFollowingList(): LiveData<Resource<List<FollowingItemEntity>>> {
        return object : NetworkBoundResource<List<FollowingItemEntity>, List<FollowingItem>>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<List<FollowingItem>>> {
                return serviceApi.loadFollowingItem()
            }

            override fun loadFromDb(): LiveData<List<FollowingItemEntity>> {
                // loadFromDb and saveCallResult each read the uid anew, so both use whichever
                // account is logged in when they run.
                val uid: String = getLoginUserId(context)
                return followingDao.loadFollowingItemEntityList(uid)
            }

            override fun saveCallResult(callbackData: List<FollowingItem>) {
                val uid = getLoginUserId(context)

                // 删掉老数据
                val oldData: List<FollowingItemEntity>? =
                    followingDao.getFollowingItemEntityList(uid).emptyToNull()
                // Old rows are deleted before inserting, so follows dropped on the server vanish
                // locally; an empty server list clears this uid's rows entirely.
                oldData?.let { followingDao.delete(*it.toTypedArray()) }

                // 插入新数据
                val followingItems: List<FollowingItemEntity> = callbackData.map {
                    FollowingItemEntity().also { entity ->
                        entity.uid = uid
                        entity.userId = it.userId
                        entity.nickname = it.nickname
                        entity.gender = it.gender
                        entity.birthday = it.birthday
                        entity.bodyHeight = it.bodyHeight
                        entity.headImg = it.headImg
                        entity.tags = it.tags
                        entity.signText = it.signText
                        entity.location = it.location
                        entity.logTime = it.logTime
                    }
                }
                // save runs only when the mapped list has entries, which happens only when the
                // response was non-empty.
                followingItems.takeIf { it.isNotEmpty() }
                    ?.run { followingDao.save(*toTypedArray()) }
            }

            /**
             * Always true: the server is queried on every load, even when rows are already stored.
             */
            override fun shouldFetch(data: List<FollowingItemEntity>?): Boolean {
                return true
            }
        }.start().asLiveData()
    }


    /**
     * 取消关注
     * @param userId 用户ID
     * @return Resource<Boolean>
     */
    fun cancelFollowing(userId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteFollowingUser(userId)
            }

            override fun saveCallResult(callbackData: Boolean?) {
                // Returns before any delete when callbackData.isFalse holds, so the local row is
                // kept unless the server reports success.
                if (callbackData.isFalse) return

                val uid = getLoginUserId(context)
                // 删除关注关系
                followingDao.getFollowingItemEntity(uid, userId)
                    ?.run { followingDao.delete(this) }
            }

        }.start().asLiveData()
    }


    /**
     * 添加成关注
     * @param userId 用户ID
     * @return Resource<Boolean>
     */
    fun addFollowing(userId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.addFollowingUser(userId)
            }

            /**
             * No following row is written here; in this file, rows are added only by
             * loadFollowingList's refresh.
             */
            override fun saveCallResult(callbackData: Boolean?) = Unit

        }.start().asLiveData()
    }

}
