/*
 * Supplies the app-level data the screens need: update info, share rewards and share details,
 * feedback and reports, broadcast items, client parameters, customer-service user, ad control and
 * the device's photo list. Methods that return LiveData build a NetworkBoundResource,
 * NetworkResource or BackgroundResource subclass, start it at once and expose it with asLiveData,
 * so callers observe a Resource holding the outcome. The update and image loaders write their
 * results through the DAOs and then show the DAO's LiveData, so stored rows are what the UI sees.
 * The plain getters run each service call synchronously with execute, blocking the calling thread,
 * and return null on any exception.
 */
package com.evtemex.happysex.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.getVersionCode
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.AppDao
import com.evtemex.happysex.repository.db.dao.BroadcastDao
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.AppUpdateInfoEntity
import com.evtemex.happysex.repository.db.entity.BroadcastItemEntity
import com.evtemex.happysex.repository.db.entity.ClientParamItemEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.db.entity.PickerImageItemEntity
import com.evtemex.happysex.repository.dto.AppUpdateInfo
import com.evtemex.happysex.repository.dto.BroadcastItem
import com.evtemex.happysex.repository.dto.DeviceInfo
import com.evtemex.happysex.repository.dto.HiGroupItem
import com.evtemex.happysex.repository.dto.KFUser
import com.evtemex.happysex.repository.dto.ShareAppReward
import com.evtemex.happysex.repository.dto.ShareInfo
import com.evtemex.happysex.repository.resources.BackgroundResource
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.gallery.beans.ImageItem
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.Utils
import com.evtemex.kotlin.collections.emptyToNull
import com.evtemex.kotlin.text.blankToNull

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared through injection, and every field is a read-only val, so all callers use
 * the same DAOs and service API and the class holds no mutable state of its own.
 */
@Singleton
class AppRepository @Inject constructor(
        private val context: Context,
        private val appExecutors: AppExecutors,
        private val userDao: UserDao,
        private val appDao: AppDao,
        private val broadcastDao: BroadcastDao,
        private val serviceApi: ServiceApi) {

    companion object {
        private const val TAG = "AppRepository"
    }

    /**
     * Reads straight from the DAO with no network refresh; the LiveData changes only when other
     * code writes this parameter.
     */
    fun loadClientParam(varName: String): LiveData<ClientParamItemEntity> {
        return appDao.loadClientParamItemEntity(varName)
    }

    /**
     * Every call fetches from the server because shouldFetch always returns true, and the screen
     * observes the stored row for the installed package.
     */
    fun loadAppUpdateInfo(): LiveData<Resource<AppUpdateInfoEntity>> {
        return object : NetworkBoundResource<AppUpdateInfoEntity, AppUpdateInfo>(appExecutors) {
            override fun saveCallResult(callbackData: AppUpdateInfo) {
                // The old row is found by the installed package name, but the new row takes its
                // package name from the response; loadFromDb also reads by the installed name, so
                // the response's name must match it for the new row to be shown.
                appDao.getAppUpdateInfoEntity(context.packageName)?.let { appDao.delete(it) }
                val updateInfo = AppUpdateInfoEntity().apply {
                    packageName = callbackData.tPackageName
                    versionCode = callbackData.tVersionCode
                    versionName = callbackData.tVersionName
                    updateLog = callbackData.tVersionDesc
                    downloadUrl = callbackData.tDownloadUrl
                    apkUrl = callbackData.apkUrl
                    fileSize = callbackData.tFileSize
                    minVerCode = callbackData.tMinVersionCode
                    forceUpdate = callbackData.tForceUpdate
                    logTime = callbackData.tCtime
                }
                appDao.save(updateInfo)
                // The status flag is kept only for a logged-in user; a blank or missing user id
                // skips this whole block.
                SettingHelper.getLoginUserId(context).blankToNull()?.let { uid ->
                    val currVerCode = context.getVersionCode()
                    // versionStatus is 1 when a newer version than the installed one is available
                    val myStatus = userDao.getMyStatusEntity(uid)?.apply {
                        // Example: server versionCode 25 with installed code 24 gives 1; a server
                        // code of 24 or 23 gives 0.
                        versionStatus = if (updateInfo.versionCode > currVerCode) 1 else 0
                    }?.also {
                        userDao.update(it)
                    }
                    // When the user already has a status row, the updated row is non-null and no
                    // new row is made; otherwise a new row with only uid and versionStatus set is
                    // saved.
                    myStatus ?: MyStatusEntity().apply {
                        this.uid = uid
                        versionStatus = if (updateInfo.versionCode > currVerCode) 1 else 0
                    }.also {
                        userDao.save(it)
                    }
                }
            }

            override fun shouldFetch(data: AppUpdateInfoEntity?): Boolean = true

            override fun loadFromDb(): LiveData<AppUpdateInfoEntity?> {
                return appDao.loadAppUpdateInfoEntity(context.packageName)
            }

            override fun createCall(): LiveData<ApiResponse<AppUpdateInfo>> {
                // The update request is keyed by the app's publish channel, so different channels
                // can receive different update info.
                return serviceApi.loadAppUpdateInfo(Utils.getPublishChannel(context))
            }
        }.start().asLiveData()
    }

    /**
     * Nothing is stored; the server's Boolean reaches the caller only inside the returned
     * Resource.
     */
    fun submitFeedback(content: String): LiveData<Resource<Boolean?>> {
        return object : NetworkResource<Boolean?>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean?>> {
                return serviceApi.addFeedback(content)
            }

            override fun saveCallResult(callbackData: Boolean?) {

            }
        }.start().asLiveData()
    }

    /**
     * Both arguments are sent as given, and as with feedback the answer is not stored.
     */
    fun submitReport(userId: String, content: String): LiveData<Resource<Boolean?>> {
        return object : NetworkResource<Boolean?>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean?>> {
                return serviceApi.addReport(userId, content)
            }

            override fun saveCallResult(callbackData: Boolean?) {

            }
        }.start().asLiveData()
    }

    /**
     * Scans the device's photos in the background and replaces the stored picker list, which the
     * caller then observes from the DAO.
     */
    fun loadImages(): LiveData<Resource<List<PickerImageItemEntity>>> {
        return object : BackgroundResource<List<PickerImageItemEntity>, List<ImageItem>>(appExecutors) {
            override fun doWork(): List<ImageItem> {
                return LocalFileUtils.getPhotoList(context)
            }

            override fun saveCallResult(callbackData: List<ImageItem>) {
                // Every stored picker row is deleted before the new scan is saved, so photos
                // removed from the device drop out; emptyToNull keeps the DAO from being called
                // with no rows.
                appDao.getPickerImageItemEntities().emptyToNull()?.toTypedArray()?.let {
                    appDao.deletePickerImageItemEntity(*it)
                }
                // Each scanned ImageItem is copied field by field, and its uri is stored as text.
                callbackData.map {
                    PickerImageItemEntity().apply {
                        id = it.id
                        path = it.path
                        thumbPath = it.thumbPath
                        isSelect = it.isSelect
                        folderName = it.folderName
                        folderPath = it.folderPath
                        name = it.name
                        date = it.date
                        uri = it.uri.toString()
                    }
                }.emptyToNull()?.toTypedArray()?.let {
                    appDao.savePickerImageItemEntity(*it)
                }
            }

            /**
             * Always rescans, so the list reflects the device's current photos on every call.
             */
            override fun shouldFetch(data: List<PickerImageItemEntity>): Boolean = true

            override fun loadFromDb(): LiveData<List<PickerImageItemEntity>> {
                return appDao.loadPickerImageItemEntities()
            }
        }.start().asLiveData()
    }

    /**
     * The reward is only passed through to the caller; nothing is cached.
     */
    fun loadShareReward(): LiveData<Resource<ShareAppReward>> {
        return object : NetworkResource<ShareAppReward>(appExecutors) {
            override fun saveCallResult(callbackData: ShareAppReward?) {
            }

            override fun createCall(): LiveData<ApiResponse<ShareAppReward>> {
                return serviceApi.loadShareReward()
            }

        }.start().asLiveData()
    }

    fun loadShareInfo(shareType: String?): LiveData<Resource<ShareInfo>> {
        return object : NetworkResource<ShareInfo>(appExecutors) {
            override fun saveCallResult(callbackData: ShareInfo?) {
            }

            override fun createCall(): LiveData<ApiResponse<ShareInfo>> {
                // shareType must be non-null here; a null value throws NullPointerException when
                // the call is created.
                return serviceApi.loadShareInfo(shareType!!)
            }

        }.start().asLiveData()
    }

    /**
     * Only reads stored broadcasts; getBroadcastItemList fetches them from the server, and this
     * method does not save them.
     */
    fun loadBroadcastItemEntityList(): LiveData<List<BroadcastItemEntity>> {
        return broadcastDao.loadBroadcastItemEntityList()
    }

    /**
     * Blocks until the server answers; a network or parsing exception is logged and turned into
     * null, and a null body is also returned as null.
     */
    fun getClientParams(): List<ClientParamItemEntity>? {
        return try {
            serviceApi.getClientParams()
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /**
     * Same blocking pattern as getClientParams, for the first customer-service user.
     */
    fun getKfUser(): KFUser? {
        return try {
            serviceApi.getFirstKfUser()
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /**
     * Channel and app version are sent as given; null means either the call failed or the body was
     * empty, and the two cannot be told apart here.
     */
    fun getAdControl(channel: String, appVer: Int): Boolean? {
        return try {
            serviceApi.getAdControl(channel, appVer)
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    fun getHiGroupItems(): List<HiGroupItem>? {
        return try {
            serviceApi.getHiGroupItems()
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /**
     * Returns the server's broadcasts without writing them to broadcastDao.
     */
    fun getBroadcastItemList(): List<BroadcastItem>? {
        return try {
            serviceApi.getBroadcastItemList()
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /**
     * Logs a share on the server for the given channel, with null on any failure.
     */
    fun addShareLog(shareChannel: String): Boolean? {
        return try {
            serviceApi.addShareLog(shareChannel)
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /**
     * Unlike loadAppUpdateInfo, this neither stores the result nor updates the user's version
     * status.
     */
    fun getAppUpdateInfo(publishChannel: String): AppUpdateInfo? {
        return try {
            serviceApi.getAppUpdateInfo(publishChannel)
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /**
     * All four values are passed through unchanged; failures return null.
     */
    fun updatePushState(channel: String, channelId: String, appVer: Int, pushActivity: String): Boolean? {
        return try {
            serviceApi.updatePushState(channel, channelId, appVer, pushActivity)
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }

    /**
     * Sends the whole DeviceInfo object; the Boolean is whatever the server returns, or null on an
     * exception.
     */
    fun updateDeviceInfo(entity: DeviceInfo): Boolean? {
        return try {
            serviceApi.updateDeviceInfo(entity)
                    .execute()
                    .body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
            null
        }
    }
}
