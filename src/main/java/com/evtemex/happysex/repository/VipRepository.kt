/*
 * Fetches the logged-in user's VIP record from ServiceApi, either as a blocking call that returns
 * the body or as a NetworkBoundResource stream backed by VipDao. After a streamed fetch, the
 * stored record is saved or updated. Its VIP flag, worked out by UserUtils.isVip, is then copied
 * into the user's info row in UserDao and into SettingHelper. The price list is passed through to
 * observers without being stored.
 */
package com.evtemex.happysex.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.dao.VipDao
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.repository.dto.VipPriceList
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.utils.UserUtils

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VipRepository @Inject constructor(
        private val context: Context,
        private val appExecutors: AppExecutors,
        private val serviceApi: ServiceApi,
        private val vipDao: VipDao,
        private val userDao: UserDao) {

    companion object {
        private const val TAG = "VipRepository"
    }

    /**
     * Blocks the calling thread on execute(); any exception is logged and gives null, and an error
     * response gives null too, since Retrofit's body() is null then.
     */
    fun getMyVip(): VipEntity? {
        return try {
            val response = serviceApi.getMyVip().execute()
            response.body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /**
     * Streams the stored VIP row for the current uid, asking the server only as shouldFetch
     * decides from force.
     */
    fun loadMyVip(force: Long): LiveData<Resource<VipEntity>> {
        return object : NetworkBoundResource<VipEntity, VipEntity>(appExecutors) {
            override fun saveCallResult(callbackData: VipEntity) {
                val uid = SettingHelper.getLoginUserId(context)
                val vipEntity = vipDao.getVipEntity(uid)
                // Fields are copied into a new entity rather than saving callbackData, so userId
                // is always the local uid whatever the server sent.
                if (vipEntity == null) {
                    vipDao.save(VipEntity().apply {
                        this.userId = uid
                        this.vip = callbackData.vip
                        this.startTime = callbackData.startTime
                        this.endTime = callbackData.endTime
                        this.updateTime = callbackData.updateTime
                        this.logTime = callbackData.logTime
                    })
                } else {
                    vipEntity.apply {
                        this.userId = uid
                        this.vip = callbackData.vip
                        this.startTime = callbackData.startTime
                        this.endTime = callbackData.endTime
                        this.updateTime = callbackData.updateTime
                        this.logTime = callbackData.logTime
                    }.also { vipDao.update(it) }
                }

                // Sync the stored VIP state into the user info and settings
                vipDao.getVipEntity(uid)?.let { vip ->
                    userDao.getMyInfoEntity(uid)?.apply {
                        this.vip = UserUtils.isVip(vip)
                    }?.also {
                        userDao.update(it)
                    }

                    SettingHelper.setCurrentUserVip(context,
                            UserUtils.isVip(vip))
                }
            }

            /**
             * Example: force 1 fetches even with a cached row; force 0 with a cached row serves
             * the cache; force 0 with no row fetches.
             */
            override fun shouldFetch(data: VipEntity?): Boolean {
                return force > 0L || data == null
            }

            override fun loadFromDb(): LiveData<VipEntity?> {
                val uid = SettingHelper.getLoginUserId(context)
                return vipDao.loadVipEntity(uid)
            }

            override fun createCall(): LiveData<ApiResponse<VipEntity>> {
                return serviceApi.loadMyVip()
            }
        }.start().asLiveData()
    }

    fun loadVipPriceList(): LiveData<Resource<VipPriceList>> {
        return object : NetworkResource<VipPriceList>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<VipPriceList>> {
                return serviceApi.loadVipPriceList()
            }

            /**
             * Nothing is cached; observers get the list only through the resource.
             */
            override fun saveCallResult(callbackData: VipPriceList?) = Unit
        }.start().asLiveData()
    }

}
