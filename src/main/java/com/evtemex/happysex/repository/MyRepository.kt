/*
 * Connects the logged-in user's profile, counters, status and account actions to a local DAO and a
 * remote ServiceApi. Cached reads subclass NetworkBoundResource by supplying loadFromDb,
 * shouldFetch, createCall and saveCallResult. Network-only actions subclass NetworkResource
 * instead. Each resource is built, started with start() and exposed through asLiveData(). Every
 * database lookup is keyed by the login user id read from SettingHelper at the moment the hook
 * runs. Some save hooks also copy gender and avatar thumbnail into SettingHelper, so settings and
 * the stored profile row are updated together.
 */
package com.evtemex.happysex.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.MyInfoEntity
import com.evtemex.happysex.repository.db.entity.MyStatEntity
import com.evtemex.happysex.repository.db.entity.MyStatusEntity
import com.evtemex.happysex.repository.dto.CheckInInfo
import com.evtemex.happysex.repository.dto.CheckInResult
import com.evtemex.happysex.repository.dto.ErrorResult
import com.evtemex.happysex.repository.dto.MyInfo
import com.evtemex.happysex.repository.dto.PortraitResult
import com.evtemex.happysex.repository.dto.UpdateSignResult
import com.evtemex.happysex.repository.dto.UploadVerificationFileResult
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.utils.OkHttpUtils
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.kotlin.io.deleteQuietly
import com.evtemex.kotlin.io.toExistsFileOrNull
import com.evtemex.kotlin.net.toURLGetFileName
import com.evtemex.kotlin.text.blankToNull

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Single injected instance shared by all callers; it keeps no mutable state of its own beyond the
 * injected context, DAO, executors and API.
 */
@Singleton
class MyRepository @Inject constructor(private val context: Context, private val userDao: UserDao, private val appExecutors: AppExecutors, private val serviceApi: ServiceApi) {

    /**
     * The user id is read once, so the returned LiveData stays bound to the user who was logged in
     * at call time; after a login change the caller must call this again.
     */
    fun loadMyStatusEntity(): LiveData<MyStatusEntity> {
        val userId = SettingHelper.getLoginUserId(context)
        return userDao.loadMyStatusEntity(userId)
    }

    /**
     * The DAO write is moved onto Dispatchers.IO so a caller on the main dispatcher is not
     * blocked; the function returns only after the update call has finished.
     */
    suspend fun updateMyStatus(entity: MyStatusEntity) {
        withContext(Dispatchers.IO) {
            userDao.update(entity)
        }
    }

    /**
     * Cache-first profile load: the server is asked only when no row exists yet, so once a profile
     * is stored this overload never refreshes it; use loadMyInfo(true) for that.
     */
    fun loadMyInfo(): LiveData<Resource<MyInfoEntity>> {
        return object : NetworkBoundResource<MyInfoEntity, MyInfo>(appExecutors) {
            override fun saveCallResult(callbackData: MyInfo) {
                // With no logged-in user the response is dropped and neither the DAO nor the
                // settings are touched.
                val loginUserId = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // An existing row is updated in place and keeps its own uid; only when no row
                // exists is a new one built, taking uid from the response.
                val myInfoEntity = userDao.getMyInfoEntity(loginUserId)
                if (myInfoEntity != null) {
                    myInfoEntity.mobile = callbackData.mobile
                    myInfoEntity.nickname = callbackData.nickname
                    myInfoEntity.avatar = callbackData.avatar
                    myInfoEntity.avatarThumb = callbackData.avatarThumb
                    myInfoEntity.background = callbackData.background
                    myInfoEntity.approve = callbackData.approve
                    myInfoEntity.gender = callbackData.gender
                    myInfoEntity.birthday = callbackData.birthday
                    myInfoEntity.bodyHeight = callbackData.bodyHeight
                    myInfoEntity.wx = callbackData.wx
                    myInfoEntity.qq = callbackData.qq
                    myInfoEntity.tags = callbackData.tags
                    myInfoEntity.signText = callbackData.signText
                    myInfoEntity.signAudioUrl = callbackData.signAudioUrl
                    myInfoEntity.signAudioDur = callbackData.signAudioDur
                    myInfoEntity.location = callbackData.location
                    myInfoEntity.vipLevel = callbackData.vipLevel
                    myInfoEntity.vip = callbackData.vip
                    myInfoEntity.verification = callbackData.verification
                    myInfoEntity.giftCount = callbackData.giftCount
                    myInfoEntity.followingCount = callbackData.followingCount
                    myInfoEntity.followerCount = callbackData.followerCount
                    myInfoEntity.visitorCount = callbackData.visitorCount
                    myInfoEntity.authVideoUrl = callbackData.authVideoUrl
                    myInfoEntity.authVideoThumbUrl = callbackData.authVideoThumbUrl
                    myInfoEntity.authVideoDur = callbackData.authVideoDur
                    myInfoEntity.roleCode = callbackData.roleCode
                    // The row is written before the settings are changed, so a DAO exception
                    // leaves both the settings and the stored profile as they were.
                    userDao.update(myInfoEntity)
                    // Gender is copied to settings only when non-null, so a null gender keeps
                    // whatever value was stored earlier; the avatar thumbnail below is written
                    // even when null.
                    myInfoEntity.gender?.let {
                        SettingHelper.setCurrentUserGender(context, it)
                    }
                    SettingHelper.setCurrentUserAvatarThumb(context, myInfoEntity.avatarThumb)
                } else {
                    // The new row's uid comes from the response, while loadFromDb queries by the
                    // login id, so the saved row is only visible there when the two ids are equal.
                    val newMyInfoEntity = MyInfoEntity()
                    newMyInfoEntity.uid = callbackData.uid
                    newMyInfoEntity.mobile = callbackData.mobile
                    newMyInfoEntity.nickname = callbackData.nickname
                    newMyInfoEntity.avatar = callbackData.avatar
                    newMyInfoEntity.avatarThumb = callbackData.avatarThumb
                    newMyInfoEntity.background = callbackData.background
                    newMyInfoEntity.approve = callbackData.approve
                    newMyInfoEntity.gender = callbackData.gender
                    newMyInfoEntity.birthday = callbackData.birthday
                    newMyInfoEntity.bodyHeight = callbackData.bodyHeight
                    newMyInfoEntity.wx = callbackData.wx
                    newMyInfoEntity.qq = callbackData.qq
                    newMyInfoEntity.tags = callbackData.tags
                    newMyInfoEntity.signText = callbackData.signText
                    newMyInfoEntity.signAudioUrl = callbackData.signAudioUrl
                    newMyInfoEntity.signAudioDur = callbackData.signAudioDur
                    newMyInfoEntity.location = callbackData.location
                    newMyInfoEntity.vipLevel = callbackData.vipLevel
                    newMyInfoEntity.vip = callbackData.vip
                    newMyInfoEntity.verification = callbackData.verification
                    newMyInfoEntity.giftCount = callbackData.giftCount
                    newMyInfoEntity.followingCount = callbackData.followingCount
                    newMyInfoEntity.followerCount = callbackData.followerCount
                    newMyInfoEntity.visitorCount = callbackData.visitorCount
                    newMyInfoEntity.authVideoUrl = callbackData.authVideoUrl
                    newMyInfoEntity.authVideoThumbUrl = callbackData.authVideoThumbUrl
                    newMyInfoEntity.authVideoDur = callbackData.authVideoDur
                    newMyInfoEntity.roleCode = callbackData.roleCode
                    userDao.save(newMyInfoEntity)
                    newMyInfoEntity.gender?.let {
                        SettingHelper.setCurrentUserGender(context, it)
                    }
                    SettingHelper.setCurrentUserAvatarThumb(context, newMyInfoEntity.avatarThumb)
                }
            }

            /**
             * Example: with a stored row data is non-null, so this returns false and no request is
             * made.
             */
            override fun shouldFetch(data: MyInfoEntity?): Boolean {
                return data == null
            }

            /**
             * The raw id is used here without the blank check of saveCallResult, so with no login
             * the query runs with the blank id.
             */
            override fun loadFromDb(): LiveData<MyInfoEntity> {
                val userId = SettingHelper.getLoginUserId(context)
                return userDao.loadMyInfoEntity(userId)
            }

            /**
             * The same endpoint serves both loadMyInfo overloads; only the fetch rule differs.
             */
            override fun createCall(): LiveData<ApiResponse<MyInfo>> {
                return serviceApi.loadMyInfo()
            }
        }.start().asLiveData()
    }

    /**
     * Same update-or-insert mapping as loadMyInfo() with a caller-controlled refresh; any field
     * added to MyInfo must be copied in both overloads and in updateMyInfo to stay consistent.
     */
    fun loadMyInfo(force: Boolean): LiveData<Resource<MyInfoEntity>> {
        return object : NetworkBoundResource<MyInfoEntity, MyInfo>(appExecutors) {
            override fun saveCallResult(callbackData: MyInfo) {
                // A blank login id stops the save, exactly as in the other overload.
                val loginUserId = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                val myInfoEntity = userDao.getMyInfoEntity(loginUserId)
                if (myInfoEntity != null) {
                    myInfoEntity.mobile = callbackData.mobile
                    myInfoEntity.nickname = callbackData.nickname
                    myInfoEntity.avatar = callbackData.avatar
                    myInfoEntity.avatarThumb = callbackData.avatarThumb
                    myInfoEntity.background = callbackData.background
                    myInfoEntity.approve = callbackData.approve
                    myInfoEntity.gender = callbackData.gender
                    myInfoEntity.birthday = callbackData.birthday
                    myInfoEntity.bodyHeight = callbackData.bodyHeight
                    myInfoEntity.wx = callbackData.wx
                    myInfoEntity.qq = callbackData.qq
                    myInfoEntity.tags = callbackData.tags
                    myInfoEntity.signText = callbackData.signText
                    myInfoEntity.signAudioUrl = callbackData.signAudioUrl
                    myInfoEntity.signAudioDur = callbackData.signAudioDur
                    myInfoEntity.location = callbackData.location
                    myInfoEntity.vipLevel = callbackData.vipLevel
                    myInfoEntity.vip = callbackData.vip
                    myInfoEntity.verification = callbackData.verification
                    myInfoEntity.giftCount = callbackData.giftCount
                    myInfoEntity.followingCount = callbackData.followingCount
                    myInfoEntity.followerCount = callbackData.followerCount
                    myInfoEntity.visitorCount = callbackData.visitorCount
                    myInfoEntity.authVideoUrl = callbackData.authVideoUrl
                    myInfoEntity.authVideoThumbUrl = callbackData.authVideoThumbUrl
                    myInfoEntity.authVideoDur = callbackData.authVideoDur
                    myInfoEntity.roleCode = callbackData.roleCode
                    userDao.update(myInfoEntity)
                    // Settings mirroring is kept identical to the other overload so either entry
                    // point leaves SettingHelper in the same state.
                    myInfoEntity.gender?.let {
                        SettingHelper.setCurrentUserGender(context, it)
                    }
                    SettingHelper.setCurrentUserAvatarThumb(context, myInfoEntity.avatarThumb)
                } else {
                    val newMyInfoEntity = MyInfoEntity()
                    newMyInfoEntity.uid = callbackData.uid
                    newMyInfoEntity.mobile = callbackData.mobile
                    newMyInfoEntity.nickname = callbackData.nickname
                    newMyInfoEntity.avatar = callbackData.avatar
                    newMyInfoEntity.avatarThumb = callbackData.avatarThumb
                    newMyInfoEntity.background = callbackData.background
                    newMyInfoEntity.approve = callbackData.approve
                    newMyInfoEntity.gender = callbackData.gender
                    newMyInfoEntity.birthday = callbackData.birthday
                    newMyInfoEntity.bodyHeight = callbackData.bodyHeight
                    newMyInfoEntity.wx = callbackData.wx
                    newMyInfoEntity.qq = callbackData.qq
                    newMyInfoEntity.tags = callbackData.tags
                    newMyInfoEntity.signText = callbackData.signText
                    newMyInfoEntity.signAudioUrl = callbackData.signAudioUrl
                    newMyInfoEntity.signAudioDur = callbackData.signAudioDur
                    newMyInfoEntity.location = callbackData.location
                    newMyInfoEntity.vipLevel = callbackData.vipLevel
                    newMyInfoEntity.vip = callbackData.vip
                    newMyInfoEntity.verification = callbackData.verification
                    newMyInfoEntity.giftCount = callbackData.giftCount
                    newMyInfoEntity.followingCount = callbackData.followingCount
                    newMyInfoEntity.followerCount = callbackData.followerCount
                    newMyInfoEntity.visitorCount = callbackData.visitorCount
                    newMyInfoEntity.authVideoUrl = callbackData.authVideoUrl
                    newMyInfoEntity.authVideoThumbUrl = callbackData.authVideoThumbUrl
                    newMyInfoEntity.authVideoDur = callbackData.authVideoDur
                    newMyInfoEntity.roleCode = callbackData.roleCode
                    userDao.save(newMyInfoEntity)
                    newMyInfoEntity.gender?.let {
                        SettingHelper.setCurrentUserGender(context, it)
                    }
                    SettingHelper.setCurrentUserAvatarThumb(context, newMyInfoEntity.avatarThumb)
                }
            }

            /**
             * Example: force=false with a cached row gives false and the cache is used; force=true
             * gives true whatever the cache holds; with no row it is true either way.
             */
            override fun shouldFetch(data: MyInfoEntity?): Boolean {
                return force || data == null
            }

            override fun loadFromDb(): LiveData<MyInfoEntity> {
                val userId = SettingHelper.getLoginUserId(context)
                return userDao.loadMyInfoEntity(userId)
            }

            override fun createCall(): LiveData<ApiResponse<MyInfo>> {
                return serviceApi.loadMyInfo()
            }
        }.start().asLiveData()
    }

    /**
     * Counters use MyStatEntity both as the network body and as the stored row, so no separate
     * mapping type exists.
     */
    fun loadMyStat(): LiveData<Resource<MyStatEntity>> {
        return object : NetworkBoundResource<MyStatEntity, MyStatEntity>(appExecutors) {
            override fun saveCallResult(callbackData: MyStatEntity) {
                // Unlike the profile save, a newly created stats row takes its uid from the login
                // id, so it always matches the key used by loadFromDb.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                val stateEntity = userDao.getMyStatEntity(uid)
                if (stateEntity != null) {
                    // Only the four counters are copied; every other column of an existing row
                    // keeps its stored value.
                    stateEntity.giftCount = callbackData.giftCount
                    stateEntity.visitorCount = callbackData.visitorCount
                    stateEntity.followingCount = callbackData.followingCount
                    stateEntity.followerCount = callbackData.followerCount
                    userDao.update(stateEntity)
                } else {
                    val newStateEntity = MyStatEntity()
                    newStateEntity.uid = uid
                    newStateEntity.giftCount = callbackData.giftCount
                    newStateEntity.visitorCount = callbackData.visitorCount
                    newStateEntity.followingCount = callbackData.followingCount
                    newStateEntity.followerCount = callbackData.followerCount
                    userDao.save(newStateEntity)
                }
            }

            /**
             * Returns true for every call, so each loadMyStat issues a request whatever loadFromDb
             * found.
             */
            override fun shouldFetch(data: MyStatEntity?): Boolean {
                return true
            }

            /**
             * The id is read per call, so the stats observed follow the user logged in when this
             * hook runs.
             */
            override fun loadFromDb(): LiveData<MyStatEntity> {
                val userId = SettingHelper.getLoginUserId(context)
                return userDao.loadMyStatEntity(userId)
            }

            override fun createCall(): LiveData<ApiResponse<MyStatEntity>> {
                return serviceApi.loadMyStat()
            }
        }.start().asLiveData()
    }

    /**
     * Network-only upload; the result goes to the caller and nothing is persisted here.
     */
    fun uploadVerificationFile(file: File): LiveData<Resource<UploadVerificationFileResult>> {
        return object : NetworkResource<UploadVerificationFileResult>(appExecutors) {
            override fun saveCallResult(callbackData: UploadVerificationFileResult?) {
            }

            override fun createCall(): LiveData<ApiResponse<UploadVerificationFileResult>> {
                // The file is wrapped as a multipart part under the form field name "file", the
                // same name used by updateAvatar and updateSign.
                val filePart = OkHttpUtils.createPart(file, "file")
                return serviceApi.uploadVerificationFile(filePart)
            }
        }.start().asLiveData()
    }

    /**
     * The five strings are forwarded unchanged to the API; no local record is kept of the outcome.
     */
    fun addVerification(username: String, cardId: String, card1: String, card2: String, card3: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            /**
             * Left empty because the caller acts on the returned Boolean; no local state depends
             * on it.
             */
            override fun saveCallResult(callbackData: Boolean?) {
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.addVerification(username, cardId, card1, card2, card3)
            }
        }.start().asLiveData()
    }

    /**
     * Check-in state is always fetched from the server and never cached, so each call reflects the
     * server's current answer.
     */
    fun loadMyCheckInInfo(): LiveData<Resource<CheckInInfo>> {
        return object : NetworkResource<CheckInInfo>(appExecutors) {
            override fun saveCallResult(callbackData: CheckInInfo?) {
            }

            override fun createCall(): LiveData<ApiResponse<CheckInInfo>> {
                return serviceApi.loadCheckInInfo()
            }
        }.start().asLiveData()
    }

    /**
     * Performs the check-in request only; updating any local counters after it is left to the
     * caller.
     */
    fun addCheckIn(): LiveData<Resource<CheckInResult>> {
        return object : NetworkResource<CheckInResult>(appExecutors) {
            override fun saveCallResult(callbackData: CheckInResult?) {
            }

            override fun createCall(): LiveData<ApiResponse<CheckInResult>> {
                return serviceApi.addCheckIn()
            }
        }.start().asLiveData()
    }

    /**
     * Sends the password with the cancellation request; no local rows or settings are cleared
     * here.
     */
    fun accountCancel(password: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.accountCancel(password)
            }
        }.start().asLiveData()
    }

    /**
     * The submitted entity is sent as the request body, but what gets stored is the MyInfo the
     * server returns, so server-side changes to the values win over the submitted ones.
     */
    fun updateMyInfo(myInfoEntity: MyInfoEntity): LiveData<Resource<MyInfo>> {
        return object : NetworkResource<MyInfo>(appExecutors) {
            override fun saveCallResult(callbackData: MyInfo?) {
                // Blank login id or a null response body both end the save with nothing written.
                val myUserId = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                callbackData ?: return
                val myInfoEntityDb = userDao.getMyInfoEntity(myUserId)
                // Same update-or-insert split as loadMyInfo, but SettingHelper is not touched
                // here, so stored gender and avatar thumb in settings stay as they were until a
                // later loadMyInfo.
                if (myInfoEntityDb != null) {
                    myInfoEntityDb.mobile = callbackData.mobile
                    myInfoEntityDb.nickname = callbackData.nickname
                    myInfoEntityDb.avatar = callbackData.avatar
                    myInfoEntityDb.avatarThumb = callbackData.avatarThumb
                    myInfoEntityDb.background = callbackData.background
                    myInfoEntityDb.approve = callbackData.approve
                    myInfoEntityDb.gender = callbackData.gender
                    myInfoEntityDb.birthday = callbackData.birthday
                    myInfoEntityDb.bodyHeight = callbackData.bodyHeight
                    myInfoEntityDb.wx = callbackData.wx
                    myInfoEntityDb.qq = callbackData.qq
                    myInfoEntityDb.tags = callbackData.tags
                    myInfoEntityDb.signText = callbackData.signText
                    myInfoEntityDb.signAudioUrl = callbackData.signAudioUrl
                    myInfoEntityDb.signAudioDur = callbackData.signAudioDur
                    myInfoEntityDb.location = callbackData.location
                    myInfoEntityDb.vipLevel = callbackData.vipLevel
                    myInfoEntityDb.vip = callbackData.vip
                    myInfoEntityDb.verification = callbackData.verification
                    myInfoEntityDb.giftCount = callbackData.giftCount
                    myInfoEntityDb.followingCount = callbackData.followingCount
                    myInfoEntityDb.followerCount = callbackData.followerCount
                    myInfoEntityDb.visitorCount = callbackData.visitorCount
                    myInfoEntityDb.authVideoUrl = callbackData.authVideoUrl
                    myInfoEntityDb.authVideoThumbUrl = callbackData.authVideoThumbUrl
                    myInfoEntityDb.authVideoDur = callbackData.authVideoDur
                    myInfoEntityDb.roleCode = callbackData.roleCode
                    userDao.update(myInfoEntityDb)
                } else {
                    val newMyInfoEntity = MyInfoEntity()
                    newMyInfoEntity.uid = callbackData.uid
                    newMyInfoEntity.mobile = callbackData.mobile
                    newMyInfoEntity.nickname = callbackData.nickname
                    newMyInfoEntity.avatar = callbackData.avatar
                    newMyInfoEntity.avatarThumb = callbackData.avatarThumb
                    newMyInfoEntity.background = callbackData.background
                    newMyInfoEntity.approve = callbackData.approve
                    newMyInfoEntity.gender = callbackData.gender
                    newMyInfoEntity.birthday = callbackData.birthday
                    newMyInfoEntity.bodyHeight = callbackData.bodyHeight
                    newMyInfoEntity.wx = callbackData.wx
                    newMyInfoEntity.qq = callbackData.qq
                    newMyInfoEntity.tags = callbackData.tags
                    newMyInfoEntity.signText = callbackData.signText
                    newMyInfoEntity.signAudioUrl = callbackData.signAudioUrl
                    newMyInfoEntity.signAudioDur = callbackData.signAudioDur
                    newMyInfoEntity.location = callbackData.location
                    newMyInfoEntity.vipLevel = callbackData.vipLevel
                    newMyInfoEntity.vip = callbackData.vip
                    newMyInfoEntity.verification = callbackData.verification
                    newMyInfoEntity.giftCount = callbackData.giftCount
                    newMyInfoEntity.followingCount = callbackData.followingCount
                    newMyInfoEntity.followerCount = callbackData.followerCount
                    newMyInfoEntity.visitorCount = callbackData.visitorCount
                    newMyInfoEntity.authVideoUrl = callbackData.authVideoUrl
                    newMyInfoEntity.authVideoThumbUrl = callbackData.authVideoThumbUrl
                    newMyInfoEntity.authVideoDur = callbackData.authVideoDur
                    newMyInfoEntity.roleCode = callbackData.roleCode
                    userDao.save(newMyInfoEntity)
                }
            }

            override fun createCall(): LiveData<ApiResponse<MyInfo>> {
                return serviceApi.updateMyInfo(myInfoEntity)
            }
        }.start().asLiveData()
    }

    /**
     * Uploads a new portrait and, on success, stores the two returned URLs on the existing profile
     * row.
     */
    fun updateAvatar(file: File): LiveData<Resource<PortraitResult>> {
        return object : NetworkResource<PortraitResult>(appExecutors) {
            override fun saveCallResult(callbackData: PortraitResult?) {
                callbackData ?: return
                // Unlike updateMyInfo, the id is not checked for blank here; a blank id simply
                // finds no row.
                val myUserId = SettingHelper.getLoginUserId(context)
                val myInfoEntityDb = userDao.getMyInfoEntity(myUserId)
                // No row means no insert: the new URLs are then only available through the
                // returned resource.
                if (myInfoEntityDb != null) {
                    // Full image and thumbnail are updated together from imgUrl and thumbUrl; no
                    // other profile field changes, and SettingHelper's avatar thumb is not updated
                    // here.
                    myInfoEntityDb.avatar = callbackData.imgUrl
                    myInfoEntityDb.avatarThumb = callbackData.thumbUrl
                    userDao.update(myInfoEntityDb)
                }
            }

            override fun createCall(): LiveData<ApiResponse<PortraitResult>> {
                val filePart = OkHttpUtils.createPart(file, "file")
                return serviceApi.updatePortrait(filePart)
            }
        }.start().asLiveData()
    }

    /**
     * Only notifies the server; clearing the login id or local rows is not done in this method.
     */
    fun logout(): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.logout()
            }

            override fun saveCallResult(callbackData: Boolean?) {
            }
        }.start().asLiveData()
    }

    /**
     * The server's ErrorResult is handed back to the caller; no local state changes on success or
     * failure.
     */
    fun changePassword(password: String, newPassword: String): LiveData<Resource<ErrorResult>> {
        return object : NetworkResource<ErrorResult>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ErrorResult>> {
                return serviceApi.updatePassword(password, newPassword)
            }

            override fun saveCallResult(callbackData: ErrorResult?) {
            }
        }.start().asLiveData()
    }

    /**
     * Sends the text signature and optionally an audio clip; delete=true asks the server to drop
     * the audio, and audioDur is forwarded as given.
     */
    fun updateSign(signText: String, delete: Boolean, audioFile: String?, audioDur: Int): LiveData<Resource<UpdateSignResult>> {
        return object : NetworkResource<UpdateSignResult>(appExecutors) {
            override fun saveCallResult(callbackData: UpdateSignResult?) {
                // A null body stops before the DAO or any file is touched.
                callbackData ?: return
                val myUserId = SettingHelper.getLoginUserId(context)
                // Without a stored profile row the method returns here, before the audio step, so
                // the local audio file is neither copied nor deleted.
                val myInfoEntityDb = userDao.getMyInfoEntity(myUserId) ?: return
                // The row takes the server's values rather than the arguments sent, so a delete is
                // reflected by whatever the server returns for the audio URL and duration.
                myInfoEntityDb.signText = callbackData.signText
                myInfoEntityDb.signAudioUrl = callbackData.signAudioUrl
                myInfoEntityDb.signAudioDur = callbackData.signAudioDur
                userDao.update(myInfoEntityDb)
                // The audio step only runs after the row update, and stops when toExistsFileOrNull
                // gives null for the supplied path.
                val file = audioFile.toExistsFileOrNull() ?: return
                // The local copy is named after the file name taken from the returned audio URL,
                // so the file on disk can later be matched to the stored URL; when no name can be
                // taken the source file is left where it is.
                val fileName = myInfoEntityDb.signAudioUrl.toURLGetFileName() ?: return
                // File.copyTo is called without overwrite, so an existing file of the same name
                // makes it throw and the source is not deleted; copying before deleting means the
                // recording is never lost if the copy fails.
                file.copyTo(File(LocalFileUtils.getSignFileDirectory(context), fileName))
                file.deleteQuietly()
            }

            override fun createCall(): LiveData<ApiResponse<UpdateSignResult>> {
                // Example: delete=false with audioFile "/tmp/a.aac" builds a part; delete=true,
                // null or "   " sends no part at all, so the server receives only the text, the
                // flag and the duration.
                val audioFilePart = if (delete || audioFile.isNullOrBlank()) null else OkHttpUtils.createPart(audioFile, "file")
                // The delete flag is sent as 1 or 0 rather than as a Boolean.
                return serviceApi.updateSign(signText, if (delete) 1 else 0, audioDur, audioFilePart)
            }
        }.start().asLiveData()
    }
}
