/*
 * Keeps the app's local cache and settings in step with the server, and downloads update, activity
 * and signature files. Most sync methods fetch from AppRepository or ActiveRepository, delete the
 * previously cached rows through a DAO, then save freshly mapped entities, so each table holds the
 * latest server snapshot. Other methods send device, push-channel and version state to the server
 * and record the outcome through SettingHelper. Every call runs synchronously and blocks on
 * network and database work. handleActionOnAppMainStart chains several of these steps in a fixed
 * order.
 */
package com.evtemex.happysex.handlers

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import com.evtemex.happysex.content.ReportHelper
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.versionCode
import com.evtemex.happysex.kotlin.installApk
import com.evtemex.happysex.push.utils.PushHelper
import com.evtemex.happysex.repository.ActiveRepository
import com.evtemex.happysex.repository.AppRepository
import com.evtemex.happysex.repository.db.dao.ActiveDao
import com.evtemex.happysex.repository.db.dao.AppDao
import com.evtemex.happysex.repository.db.dao.BroadcastDao
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.ActiveItemEntity
import com.evtemex.happysex.repository.db.entity.AppUpdateInfoEntity
import com.evtemex.happysex.repository.db.entity.BroadcastItemEntity
import com.evtemex.happysex.repository.db.entity.HiGroupItemEntity
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.Utils
import com.evtemex.kotlin.collections.emptyToNull
import com.evtemex.kotlin.io.isNotExists
import com.evtemex.kotlin.net.toURLGetFileName
import com.evtemex.kotlin.net.toURLToFileQuietly
import com.evtemex.kotlin.text.blankToNull
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so all actions share one instance and its injected DAOs and repositories; the class
 * keeps no mutable state of its own.
 */
@Singleton
class AppHandler @Inject constructor(
    private val context: Context,
    private val userDao: UserDao,
    private val broadcastDao: BroadcastDao,
    private val activeDao: ActiveDao,
    private val appDao: AppDao,
    private val appRepository: AppRepository,
    private val activeRepository: ActiveRepository
) {
    fun handleActionDownloadApkFile(versionCode: String, apkUrl: String) {
        Log.d(TAG, "apk url - $apkUrl")
        val context = context
        val download = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        // The target name comes from the version code, so versionCode "120" yields msd-120.apk in
        // the app-specific external Downloads directory.
        val apk = File(download, "msd-$versionCode.apk")
        val result = apkUrl.toURLToFileQuietly(apk, 30000, 30000)
        // A false download result and a missing file both count as failure: it is reported through
        // ReportHelper and installation is skipped.
        if (!result || apk.isNotExists) {
            Log.e(TAG, "下载APK失败")
            ReportHelper.reportException("下载APK安装文件失败")
            return
        }
        Log.d(TAG, "APK文件下载完毕 - " + apk.absolutePath)
        // The installApk result is only logged, never acted on.
        Log.d(TAG, "安装APK，结果：" + context.installApk(apk))
    }

    fun handleActionShareAppResult(shareChannel: String) {
        // A null result ends the method silently; a non-null result is only logged.
        val result = appRepository.addShareLog(shareChannel) ?: return
        Log.d(TAG, "add share log result - $result")
    }

    fun handleActionGetBroadcastItemList() {
        // A null or empty server list returns early and leaves the cached broadcasts untouched;
        // otherwise the whole table is replaced.
        val broadcastList = appRepository.getBroadcastItemList().emptyToNull() ?: return
        val map = broadcastList.map {
            val item = BroadcastItemEntity()
            item.id = it.id
            item.text = it.text
            item.validateTime = it.validateTime
            item.updateTime = it.updateTime
            item.logTime = it.logTime
            item
        }
        // Old rows are deleted before saving, so broadcasts the server no longer returns disappear
        // from the cache.
        val oldList = broadcastDao.getBroadcastItemEntityList().emptyToNull()
        if (oldList != null) {
            broadcastDao.delete(*oldList.toTypedArray())
        }
        broadcastDao.save(*map.toTypedArray())
    }

    fun handleActionCancelHiGroup() {
        // A blank login id means no user, so nothing is deleted.
        val userId = SettingHelper.getLoginUserId(context).blankToNull() ?: return
        val oldList = userDao.getHiGroupItemEntityList(userId).emptyToNull()
        if (oldList != null) {
            userDao.deleteHiGroupItemEntity(*oldList.toTypedArray())
        }
    }

    fun handleActionGetHiGroupItems() {
        val userId = SettingHelper.getLoginUserId(context).blankToNull() ?: return

        // The cache is cleared before the fetch, so an empty or failed fetch leaves this user with
        // no HiGroup rows. Broadcast sync behaves differently and keeps its old rows.
        val oldList = userDao.getHiGroupItemEntityList(userId).emptyToNull()
        if (oldList != null) {
            userDao.deleteHiGroupItemEntity(*oldList.toTypedArray())
        }

        val list = appRepository.getHiGroupItems().emptyToNull() ?: return
        val groupItemEntityList = list.map {
            val item = HiGroupItemEntity()
            // uid ties each row to the logged-in user for getHiGroupItemEntityList(userId); userId
            // is the listed person, and logTime is local save time rather than a server value.
            item.uid = userId
            item.userId = it.userId
            item.nickname = it.nickname
            item.gender = it.gender
            item.birthday = it.birthday
            item.bodyHeight = it.bodyHeight
            item.headImg = it.avatar
            item.sort = it.sort
            item.type = it.type
            item.logTime = System.currentTimeMillis()
            item
        }
        // The source list is non-empty by this point, so the mapped list is too and this check
        // always passes.
        if (groupItemEntityList.isNotEmpty()) {
            userDao.saveHiGroupItemEntity(*groupItemEntityList.toTypedArray())
        }
    }

    fun handleActionGetKfUser() {
        val user = appRepository.getKfUser() ?: return

        // Only one cached customer-service user is kept: the first stored entity is removed before
        // the new one is saved.
        val oldUserEntity = userDao.getFirstKFUserItemEntity()
        if (oldUserEntity != null) {
            userDao.deleteKFUserItemEntity(oldUserEntity)
        }

        val userEntity = KFUserItemEntity()
        userEntity.userId = user.userId
        userEntity.nickname = user.nickname
        userEntity.gender = user.gender
        userEntity.imgUrl = user.imgUrl
        userEntity.logTime = user.logTime
        userDao.save(userEntity)
    }

    fun handleActionDownloadActiveFile(activeId: String, url: String) {
        Log.d(TAG, "activeId - $activeId, url - $url")
        // A URL with no derivable file name is skipped. activeId is used only in the log line.
        val fileName = url.toURLGetFileName() ?: return
        val file = File(LocalFileUtils.getActiveFileDirectory(context), fileName)
        // An existing file with the same name counts as already downloaded. A failed download
        // deletes the file so the next call retries.
        if (!file.exists()) {
            Log.d(TAG, "下载动态文件")
            if (!url.toURLToFileQuietly(file, 50000, 50000)) file.delete()
        }
    }

    fun handleActionDownloadUserSignFile() {
        // The user id is used without the blank check the other methods apply; a missing info row
        // or sign URL ends the method.
        val userId = SettingHelper.getLoginUserId(context)
        val userInfo = userDao.getMyInfoEntity(userId) ?: return
        val signAudioUrl = userInfo.signAudioUrl ?: return
        val fileName = signAudioUrl.toURLGetFileName() ?: return
        val file = File(LocalFileUtils.getSignFileDirectory(context), fileName)
        if (!file.exists()) {
            Log.d(TAG, "下载签名文件")
            if (!signAudioUrl.toURLToFileQuietly(file, 50000, 50000)) file.delete()
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun handleActionOnAppMainStart() {
        handleActionGetClientParams()
        handleActionGetHiGroupItems()
        handleActionUpdateDeviceInfo()
        handleActionGetLastVersionInfo()
        handleActionGetAdControl()
        handleActionGetKfUser()
        handleActionUpdatePushInfo()
    }

    fun handleActionGetAdControl() {
        Log.d(TAG, "读取广告控制参数")
        val channel = Utils.getPublishChannel(context)
        val versionCode = context.versionCode
        Log.d(TAG, "publish channel - $channel, app version - $versionCode")
        // A null answer keeps the splash-ad flag already stored.
        val isShow = appRepository.getAdControl(channel, versionCode) ?: return
        Log.d(TAG, "ad show - $isShow")
        SettingHelper.setSplashAdShowFlag(context, isShow)
    }

    fun handleActionGetClientParams() {
        Log.d(TAG, "读取客户端参数")

        // Old params are deleted before fetching. An empty fetch leaves the table empty and the
        // count setting unwritten.
        val oldList = appDao.getClientParamItemEntityList().emptyToNull()
        if (oldList != null) {
            appDao.deleteClientParamItemEntity(*oldList.toTypedArray())
        }

        val list = appRepository.getClientParams().emptyToNull()
        if (list != null) {
            appDao.saveClientParamItemEntity(*list.toTypedArray())
            Log.d(TAG, "客户端参数个数：" + list.size)
            // The stored count is the constant 1; list.size is only logged.
            SettingHelper.setClientParamsCount(context, 1)
        }
    }

    fun handleActionUpdateDeviceInfo() {
        val appVersion = context.versionCode
        val androidVer = Build.VERSION.SDK_INT
        // Device info is sent once per pair of app version and SDK level. An OS update from SDK 33
        // to 34 changes the pair, so the info is sent again.
        if (SettingHelper.hasUpdateDeviceInfo(context, appVersion, androidVer)) {
            return
        }
        val deviceInfo = Utils.getDeviceInfo(context)
        val result = appRepository.updateDeviceInfo(deviceInfo) ?: return
        Log.d(TAG, "更新设备信息：result - $result")
        // Only a true result is recorded. False or null leaves the pair unrecorded, so the next
        // call retries.
        if (result) {
            SettingHelper.setUpdateDeviceInfo(context, appVersion, androidVer)
        }
    }

    fun handleActionGetLastVersionInfo() {
        val publishChannel = Utils.getPublishChannel(context).blankToNull() ?: return
        val versionInfo = appRepository.getAppUpdateInfo(publishChannel) ?: return
        val pkgName = context.packageName
        // The old row is looked up by this app's package name, while the saved row takes
        // tPackageName from the server.
        val versionInfoEntity = appDao.getAppUpdateInfoEntity(pkgName)
        if (versionInfoEntity != null) {
            appDao.delete(versionInfoEntity)
        }
        val entity = AppUpdateInfoEntity()
        entity.packageName = versionInfo.tPackageName
        entity.versionCode = versionInfo.tVersionCode
        entity.versionName = versionInfo.tVersionName
        entity.updateLog = versionInfo.tVersionDesc
        entity.downloadUrl = versionInfo.tDownloadUrl
        entity.apkUrl = versionInfo.apkUrl
        entity.fileSize = versionInfo.tFileSize
        entity.minVerCode = versionInfo.tMinVersionCode
        entity.forceUpdate = versionInfo.tForceUpdate
        entity.logTime = versionInfo.tCtime
        appDao.save(entity)

        // 更新个人最新版本状态
        val userId = SettingHelper.getLoginUserId(context)
        val appVersion = context.versionCode
        // A non-positive installed version code skips the status update, but the update info above
        // is already saved.
        if (appVersion <= 0) {
            return
        }
        val statusEntity = userDao.getMyStatusEntity(userId)
        if (statusEntity != null) {
            // Status 1 means the server has a newer build: server 121 against installed 120 gives
            // 1, and equal versions give 0.
            statusEntity.versionStatus = if (entity.versionCode > appVersion) 1 else 0
            userDao.update(statusEntity)
        } else {
            val status = MyStatusEntity()
            status.uid = userId
            status.versionStatus = if (entity.versionCode > appVersion) 1 else 0
            userDao.save(status)
        }
    }

    fun handleActionGetUpdateMyActiveItems() {
        val uid = SettingHelper.getLoginUserId(context)
        // The newest cached updateTime serves as the cursor. With no cached item it is 0L, which
        // requests everything.
        val lastTime = activeDao.getLastMyActiveItemEntity(uid)?.updateTime ?: 0L
        val activeItemList = activeRepository.getLastMyActiveItems(lastTime).emptyToNull() ?: return
        val entityList = activeItemList.map {
            val entity = ActiveItemEntity()
            entity.activeId = it.activeId
            entity.userId = it.userId
            entity.type = it.type
            entity.text = it.text
            entity.urls = it.urls
            entity.thumbUrls = it.thumbUrls
            entity.location = it.location
            entity.likeCount = it.likeCount
            entity.commentCount = it.commentCount
            entity.updateTime = it.updateTime
            entity.logTime = it.logTime
            entity
        }
        // New items are saved on top of the existing rows; nothing is deleted first.
        if (entityList.isNotEmpty()) {
            activeDao.saveActiveItemEntityList(*entityList.toTypedArray())
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun handleActionUpdatePushInfo() {
        Log.d(TAG, "更新设备推送信息")
        // A missing push activity name becomes an empty string, but a blank channel type or
        // channel id aborts the update.
        val channel = PushHelper.getPushOpenActivityName(context) ?: ""
        val channelType = PushHelper.getPushChannel().blankToNull() ?: return
        val channelId = PushHelper.getPushChannelID(context).blankToNull() ?: return
        Log.d(TAG, "channel - $channelType, channelId - $channelId, pushActivity - $channel")
        val result = appRepository.updatePushState(
            channelType,
            channelId,
            context.versionCode,
            channel
        ) ?: return
        // The server's result is only logged.
        Log.d(TAG, "设备推送信息更新完成：result - $result")
    }

    companion object {
        private const val TAG = "AppHandler"
    }
}
