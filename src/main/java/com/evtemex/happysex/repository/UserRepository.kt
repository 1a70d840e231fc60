/*
 * Gives the UI LiveData streams of user data for the logged-in account by combining ServiceApi
 * requests with UserDao and ChatDao tables. Cached reads are built as anonymous
 * NetworkBoundResource objects whose loadFromDb, shouldFetch, createCall and saveCallResult hooks
 * decide when the server is asked and how its answer replaces local rows. One-shot actions such as
 * logins, tag and shake lookups and greetings use NetworkResource and mostly store nothing. Most
 * tables are keyed by the login user id read from SettingHelper, and each list save deletes that
 * account's old rows before inserting the new ones. Names and portraits that get saved are also
 * copied into matching conversation rows.
 */
package com.evtemex.happysex.repository

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.ChatDao
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.FeaturedUserItemEntity
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity
import com.evtemex.happysex.repository.db.entity.HiGroupItemEntity
import com.evtemex.happysex.repository.db.entity.KFUserItemEntity
import com.evtemex.happysex.repository.db.entity.NearbyUserItemEntity
import com.evtemex.happysex.repository.db.entity.NewUserItemEntity
import com.evtemex.happysex.repository.db.entity.PhotoUserEntity
import com.evtemex.happysex.repository.db.entity.RecommendUserItemEntity
import com.evtemex.happysex.repository.db.entity.SameCityUserItemEntity
import com.evtemex.happysex.repository.db.entity.UserInfoEntity
import com.evtemex.happysex.repository.db.entity.UserSimpleInfoEntity
import com.evtemex.happysex.repository.db.entity.VisitorItemEntity
import com.evtemex.happysex.repository.dto.DTOLoginInfo
import com.evtemex.happysex.repository.dto.ErrorResult
import com.evtemex.happysex.repository.dto.FeaturedUserItem
import com.evtemex.happysex.repository.dto.FollowerItem
import com.evtemex.happysex.repository.dto.KFUser
import com.evtemex.happysex.repository.dto.NearbyUserItem
import com.evtemex.happysex.repository.dto.NewUserItem
import com.evtemex.happysex.repository.dto.PhotoUser
import com.evtemex.happysex.repository.dto.RecommendUserItem
import com.evtemex.happysex.repository.dto.SameCityUserItem
import com.evtemex.happysex.repository.dto.ShakeItem
import com.evtemex.happysex.repository.dto.TagItem
import com.evtemex.happysex.repository.dto.UserInfo
import com.evtemex.happysex.repository.dto.UserItem
import com.evtemex.happysex.repository.dto.UserSimpleInfo
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.login.LoginInfo
import com.evtemex.kotlin.collections.emptyToNull
import com.evtemex.kotlin.text.blankToNull
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance per injection graph, so every caller works against the same DAOs and API.
 * The class keeps no fields of its own beyond its injected collaborators; each public method
 * builds a fresh resource object, so two calls to the same method make two independent requests
 * and two separate LiveData results.
 */
@Singleton
class UserRepository @Inject constructor(private val context: Context,
                                         private val appExecutors: AppExecutors,
                                         private val serviceApi: ServiceApi,
                                         private val userDao: UserDao,
                                         private val chatDao: ChatDao) {

    // region executeApi
    fun getUserItem(userId: String): UserItem? {
        // Synchronous lookup for callers that already run off the UI path and want a plain value
        // instead of a LiveData stream; nothing here is written to the database.
        return try {
            // The result is whatever body() yields, so a null body also comes back as null, the
            // same as a failed call.
            serviceApi.getUserItem(userId).execute().body()
        } catch (e: Exception) {
            // Any exception from execute() or body() is caught and only logged at debug level,
            // without the exception itself, so the cause is not kept in the log.
            Log.d(TAG, "execute exception")
            // Null covers both failure and an empty body; callers cannot tell them apart.
            null
        }

    }

    // endregion

    // region Login

    fun login(mobile: String, password: String): LiveData<Resource<DTOLoginInfo>> {
        // NetworkResource takes only createCall and saveCallResult, so there is no cache read and
        // no fetch decision here; the server answer is passed on through the returned LiveData.
        return object : NetworkResource<DTOLoginInfo>(appExecutors) {
            /**
             * The mobile and password arguments are captured by the anonymous object and sent as
             * they are on each request it creates.
             */
            override fun createCall(): LiveData<ApiResponse<DTOLoginInfo>> = serviceApi.login(mobile, password)

            /**
             * Left empty on purpose in effect: the login result is not stored by this repository,
             * so any caller that needs the login info later must keep it itself.
             */
            override fun saveCallResult(callbackData: DTOLoginInfo) {

            }
        }.start().asLiveData()
    }

    /**
     * Third-party login: the profile fields gathered by the caller are sent to the server together
     * with the open id.
     */
    fun loginQQ(openId: String,
                nickname: String,
                gender: String,
                portrait: String,
                portraitThumb: String): LiveData<Resource<LoginInfo>> {
        // Same pass-through shape as login, but the result type is LoginInfo from the login UI
        // module rather than the DTOLoginInfo returned by the mobile login.
        return object : NetworkResource<LoginInfo>(appExecutors) {
            /**
             * Argument order here must match the ServiceApi signature: openId, nickname, gender,
             * portrait, portraitThumb.
             */
            override fun createCall(): LiveData<ApiResponse<LoginInfo>> = serviceApi.loginQQ(openId,
                    nickname, gender, portrait, portraitThumb)

            /**
             * Nothing is persisted for this login either.
             */
            override fun saveCallResult(callbackData: LoginInfo) {}
        }.start().asLiveData()
    }

    /**
     * Login by the single code value handed over by the caller; no other data is sent.
     */
    fun loginWX(code: String): LiveData<Resource<LoginInfo>> {
        // Pass-through resource like the other logins, with no local read.
        return object : NetworkResource<LoginInfo>(appExecutors) {
            /**
             * The code is sent unchanged to serviceApi.loginWx.
             */
            override fun createCall(): LiveData<ApiResponse<LoginInfo>> = serviceApi.loginWx(code)

            /**
             * No storage, so the result lives only in the returned LiveData.
             */
            override fun saveCallResult(callbackData: LoginInfo) {}
        }.start().asLiveData()
    }

    // endregion

    // region getUserInfo

    fun loadUser(userId: String): LiveData<Resource<UserInfoEntity>> {
        // Profile of one user as seen by the logged-in account: rows are read per (login id,
        // userId) pair, and since shouldFetch always answers true a server request is made on
        // every call.
        return object : NetworkBoundResource<UserInfoEntity, UserInfo>(appExecutors) {
            /**
             * Rewrites three tables from one server answer: the full profile row, the short
             * profile row and any existing conversation row for this user.
             */
            override fun saveCallResult(callbackData: UserInfo) {
                // If the stored login id becomes null through blankToNull, the method returns
                // before touching any table, so nothing from this answer is kept.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return

                // 更新UserInfo表
                userDao.getUserInfoEntity(uid, userId)?.let {
                    // The old row for this (login id, userId) pair is deleted first and a new one
                    // built, rather than updated field by field.
                    userDao.delete(it)
                }
                // Every field of the new row is copied from the server answer; only uid comes from
                // local settings, which ties the row to the logged-in account.
                val entity = UserInfoEntity().apply {
                    this.uid = uid
                    // userId is taken from the answer, while the lookup and delete above used the
                    // userId argument, so the two are assumed to be the same id.
                    this.userId = callbackData.userId
                    this.nickname = callbackData.nickname
                    this.gender = callbackData.gender
                    this.birthday = callbackData.birthday
                    this.bodyHeight = callbackData.bodyHeight
                    this.portrait = callbackData.portrait
                    this.portraitThumb = callbackData.portraitThumb
                    this.background = callbackData.background
                    this.tags = callbackData.tags
                    this.location = callbackData.location
                    this.role = callbackData.role
                    this.friend = callbackData.friend
                    this.black = callbackData.black
                    this.phoneApprove = callbackData.phoneApprove
                    this.vipLevel = callbackData.vipLevel
                    this.photos = callbackData.photos
                    this.photoList = callbackData.photoList
                    this.photoCount = callbackData.photoCount
                    this.privatePhotos = callbackData.privatePhotos
                    this.privPhotoCount = callbackData.privPhotoCount
                    this.wxCard = callbackData.wxCard
                    this.attention = callbackData.attention
                    this.signText = callbackData.signText
                    this.signAudioUrl = callbackData.signAudioUrl
                    this.signAudioDur = callbackData.signAudioDur
                    this.wx = callbackData.wx
                    this.qq = callbackData.qq
                    this.verification = callbackData.verification
                    this.vip = callbackData.vip
                    this.chatFee = callbackData.chatFee
                    this.activeCount = callbackData.activeCount
                    this.lastTime = callbackData.lastTime
                    this.dist = callbackData.dist
                    this.lastVideoId = callbackData.lastVideoId
                    this.lastVideoUrl = callbackData.lastVideoUrl
                    this.authVideoUrl = callbackData.authVideoUrl
                    this.authVideoThumbUrl = callbackData.authVideoThumbUrl
                    this.authVideoDur = callbackData.authVideoDur
                    this.logTime = callbackData.logTime
                }
                // Saved before the short profile and conversation updates below, which read their
                // values from this entity rather than from the answer.
                userDao.save(entity)

                // 更新UserSimpleInfo表
                userDao.getUserSimpleInfoEntity(userId)?.let {
                    // The short profile's portrait is filled with the thumbnail, not the full
                    // portrait, so list views keep the smaller image.
                    it.nickname = entity.nickname
                    it.portrait = entity.portraitThumb
                    it.gender = entity.gender
                    // Update when a short profile row exists, otherwise the elvis branch inserts a
                    // new one; either way exactly one row for this user is written.
                    userDao.update(it)
                } ?: userDao.save(UserSimpleInfoEntity().apply {
                    this.userId = entity.userId
                    this.nickname = entity.nickname
                    this.portrait = entity.portraitThumb
                    this.gender = entity.gender
                })

                // 更新Conversation表
                chatDao.getConversationItemEntity(uid, userId)?.let {
                    // As in the short profile, the conversation portrait takes the thumbnail.
                    it.nickname = entity.nickname
                    it.portrait = entity.portraitThumb
                    chatDao.update(it)
                }
            }

            /**
             * Reads the cached profile for the current login id; the id is passed as stored,
             * without the blank check used when saving.
             */
            override fun loadFromDb(): LiveData<UserInfoEntity?> {
                // The login id is read on each call, so a change of account between calls picks up
                // the new account's rows.
                val uid = SettingHelper.getLoginUserId(context)
                // The DAO returns LiveData that may hold null when this pair has never been saved.
                return userDao.loadUserInfoEntity(uid, userId)
            }

            /**
             * The request carries only the target userId; the login id is not part of it.
             */
            override fun createCall(): LiveData<ApiResponse<UserInfo>> = serviceApi.loadUserInfo(userId)

            /**
             * Always fetching means the cached profile is shown first, if any, and is then
             * replaced by whatever saveCallResult writes.
             */
            override fun shouldFetch(data: UserInfoEntity?): Boolean = true
        }.start().asLiveData()
    }

    // endregion

    // region getUserSimpleInfo

    fun getUserSimpleInfo(userId: String): UserSimpleInfo? {
        // Synchronous counterpart of loadUserSimpleInfo that returns the server value without
        // storing it.
        return try {
            // A null body is returned as null, just like a failure.
            serviceApi.getUserSimpleInfo(userId).execute().body()
        } catch (e: Exception) {
            // The exception is swallowed and only a fixed debug line is logged.
            Log.d(TAG, "execute exception")
            // Callers get null for both failure and an empty answer.
            null
        }
    }

    /**
     * Short profile that is shared across accounts: rows are keyed only by userId and no login id
     * is read here.
     */
    fun loadUserSimpleInfo(userId: String): LiveData<Resource<UserSimpleInfoEntity>> {
        // Unlike loadUser, this resource only goes to the network when nothing is cached, so a
        // saved short profile is served from the database until something else rewrites it.
        return object : NetworkBoundResource<UserSimpleInfoEntity, UserSimpleInfo>(appExecutors) {
            /**
             * Updates the existing row in place when found, otherwise inserts a new one; this
             * keeps at most the row that getUserSimpleInfoEntity would find for this userId.
             */
            override fun saveCallResult(callbackData: UserSimpleInfo) {
                // The lookup uses the userId argument while a new row takes callbackData.userId,
                // so the two are expected to match.
                userDao.getUserSimpleInfoEntity(userId)?.let {
                    it.nickname = callbackData.nickname
                    // Here the portrait is copied as the server sends it, whereas loadUser fills
                    // the same column from the thumbnail.
                    it.portrait = callbackData.portrait
                    it.gender = callbackData.gender
                    userDao.update(it)
                } ?: userDao.save(UserSimpleInfoEntity().apply {
                    this.userId = callbackData.userId
                    this.nickname = callbackData.nickname
                    this.portrait = callbackData.portrait
                    this.gender = callbackData.gender
                })
            }

            // 从数据库拿到的UserSimpleInfoEntity可能为null
            override fun loadFromDb(): LiveData<UserSimpleInfoEntity?> {
                // The DAO LiveData drives both the first emission and any later change written by
                // loadUser or saveCallResult.
                return userDao.loadUserSimpleInfoEntity(userId)
            }

            /**
             * Only the userId is sent.
             */
            override fun createCall(): LiveData<ApiResponse<UserSimpleInfo>> =
                    serviceApi.loadUserSimpleInfo(userId)

            /**
             * Example: a cached row exists, so shouldFetch returns false and no request is made;
             * with no row it returns true and the answer is saved.
             */
            override fun shouldFetch(data: UserSimpleInfoEntity?): Boolean = (data == null)
        }.start().asLiveData()
    }

    // endregion

    // region getKfUser

    fun loadFirstKfUser(): LiveData<Resource<KFUserItemEntity>> {
        // Loads a single KF user that is cached without a login id, so every account on the device
        // sees the same row.
        return object : NetworkBoundResource<KFUserItemEntity, KFUser>(appExecutors) {
            /**
             * Replaces the whole KF table with the one user from the answer.
             */
            override fun saveCallResult(callbackData: KFUser) {
                // The delete runs only when emptyToNull yields a list, so an empty table skips the
                // call with an empty vararg.
                userDao.getKFUserItemEntityList()?.emptyToNull()?.let {
                    // Every row the DAO returns is deleted, not just one matching the incoming
                    // userId.
                    userDao.deleteKFUserItemEntity(*it.toTypedArray())
                }
                // A fresh entity is filled from the answer and saved; no uid is set on it.
                KFUserItemEntity().let {
                    it.userId = callbackData.userId
                    it.nickname = callbackData.nickname
                    it.gender = callbackData.gender
                    it.imgUrl = callbackData.imgUrl
                    it.logTime = callbackData.logTime
                    userDao.save(it)
                }
            }

            /**
             * Reads the first stored KF row; which row counts as first is up to the DAO query.
             */
            override fun loadFromDb(): LiveData<KFUserItemEntity?> = userDao.loadFirstKFUserItemEntity()

            /**
             * The request takes no arguments.
             */
            override fun createCall(): LiveData<ApiResponse<KFUser>> = serviceApi.loadFirstKfUser()

            /**
             * Fetches only when no KF row is cached, so after one successful save the server is
             * not asked again by this method.
             */
            override fun shouldFetch(data: KFUserItemEntity?): Boolean = (data == null)
        }.start().asLiveData()
    }

    // endregion

    // region getVisitorItems

    fun loadVisitorItems(): LiveData<Resource<List<VisitorItemEntity>>> {
        // Here the API answers with entity objects directly, so both type parameters are the same
        // entity list and no mapping step is needed.
        return object : NetworkBoundResource<List<VisitorItemEntity>, List<VisitorItemEntity>>(appExecutors) {
            /**
             * Replaces the logged-in account's visitor rows with the new list.
             */
            override fun saveCallResult(callbackData: List<VisitorItemEntity>) {
                // A login id that becomes null through blankToNull stops the save before the old
                // rows are deleted.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Only this account's visitor rows are read and removed.
                userDao.getVisitorItemEntities(uid)?.emptyToNull()?.let {
                    userDao.deleteVisitorItemEntity(*it.toTypedArray())
                }
                // The uid is stamped onto the received objects themselves, since the server data
                // is saved as is and carries no local account id.
                callbackData.forEach { it.uid = uid }
                // An empty answer still deletes the old rows above, leaving the table empty for
                // this account.
                userDao.saveVisitorItemEntity(*callbackData.toTypedArray())
            }

            /**
             * Cached visitors for the current login id, read without the blank check.
             */
            override fun loadFromDb(): LiveData<List<VisitorItemEntity>?> {
                val uid = SettingHelper.getLoginUserId(context)
                // The DAO LiveData may hold null or an empty list.
                return userDao.loadVisitorItemEntities(uid)
            }

            /**
             * No arguments; the server decides whose visitors to return.
             */
            override fun createCall(): LiveData<ApiResponse<List<VisitorItemEntity>>> =
                    serviceApi.loadVisitorItems()

            /**
             * Always refreshes, so cached visitors are only what is shown until the new answer is
             * written.
             */
            override fun shouldFetch(data: List<VisitorItemEntity>?): Boolean = true
        }.start().asLiveData()
    }

    // endregion

    // region loadRecommendUserList

    fun loadRecommendUserList(refresh: Boolean): LiveData<Resource<List<RecommendUserItemEntity>>> {
        // Recommended users for the logged-in account, cached per login id and refreshed on
        // demand.
        return object : NetworkBoundResource<List<RecommendUserItemEntity>, List<RecommendUserItem>>(appExecutors) {
            /**
             * Deletes this account's old recommend rows, then saves each mapped row and refreshes
             * any conversation with that user.
             */
            override fun saveCallResult(callbackData: List<RecommendUserItem>) {
                // This save reads the login id without the blankToNull check used by the other
                // list saves, so it goes on with whatever id is stored.
                val uid = SettingHelper.getLoginUserId(context)
                userDao.getRecommendUserItemEntityList(uid)?.emptyToNull()?.let {
                    userDao.deleteRecommendUserItemEntity(*it.toTypedArray())
                }
                // Each DTO becomes one entity tagged with the login id; the fields are copied one
                // to one.
                callbackData.map { dto ->
                    RecommendUserItemEntity().apply {
                        this.uid = uid
                        this.userId = dto.userId
                        this.nickname = dto.nickname
                        this.gender = dto.gender
                        this.headImg = dto.headImg
                        this.tags = dto.tags
                        this.signText = dto.signText
                        this.audioSign = dto.audioSign
                        this.onlineTime = dto.onlineTime
                        this.birthday = dto.birthday
                        this.bodyHeight = dto.bodyHeight
                        this.vip = dto.vip
                        this.verification = dto.verification
                        this.value = dto.value
                        this.logTime = dto.logTime
                    }
                }.forEach { entity ->
                    userDao.saveRecommendUserItemEntity(entity)
                    // For each saved user, an existing conversation with the same (uid, userId)
                    // gets the new nickname and head image; users without a conversation are
                    // skipped.
                    chatDao.getConversationItemEntity(entity.uid, entity.userId)?.apply {
                        nickname = entity.nickname
                        portrait = entity.headImg
                    }?.also {
                        // The update only runs when the apply chain produced a conversation,
                        // because also is reached through the safe call.
                        chatDao.update(it)
                    }
                }
            }

            /**
             * No arguments; the list comes entirely from the server.
             */
            override fun createCall(): LiveData<ApiResponse<List<RecommendUserItem>>> = serviceApi.loadRecommendUserList()

            /**
             * Cached recommend rows for the current login id.
             */
            override fun loadFromDb(): LiveData<List<RecommendUserItemEntity>?> {
                val uid = SettingHelper.getLoginUserId(context)
                return userDao.loadRecommendUserItemEntityList(uid)
            }

            /**
             * Example: refresh is false and the cache holds 3 rows, so no fetch; with refresh
             * true, or a null or empty cache, the list is reloaded.
             */
            override fun shouldFetch(data: List<RecommendUserItemEntity>?): Boolean = refresh || data.isNullOrEmpty()
        }.start().asLiveData()
    }

    // endregion

    // region loadNewUserList

    fun loadNewUserList(refresh: Boolean): LiveData<Resource<List<NewUserItemEntity>>> {
        // New users list, cached per login id with the same delete-then-save pattern and refresh
        // rule as the recommend list.
        return object : NetworkBoundResource<List<NewUserItemEntity>, List<NewUserItem>>(appExecutors) {
            /**
             * Rows are saved one by one and each save is followed by a conversation update.
             */
            override fun saveCallResult(callbackData: List<NewUserItem>) {
                // A login id that becomes null through blankToNull ends the save before the old
                // rows are removed.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Only rows belonging to the current login id are deleted.
                userDao.getNewUserItemEntityList(uid)?.emptyToNull()?.let {
                    userDao.deleteNewUserItemEntity(*it.toTypedArray())
                }
                // One entity per DTO, each tagged with the login id.
                callbackData.map { dto ->
                    NewUserItemEntity().apply {
                        this.uid = uid
                        this.userId = dto.userId
                        this.nickname = dto.nickname
                        this.gender = dto.gender
                        this.headImg = dto.headImg
                        this.tags = dto.tags
                        this.signText = dto.signText
                        this.audioSign = dto.audioSign
                        this.logTime = dto.logTime
                        this.onlineTime = dto.onlineTime
                        this.birthday = dto.birthday
                        this.bodyHeight = dto.bodyHeight
                        this.vip = dto.vip
                        this.verification = dto.verification
                    }
                }.forEach { entity ->
                    userDao.saveNewUserItemEntity(entity)
                    // Existing conversations with each listed user take over the list's nickname
                    // and head image.
                    chatDao.getConversationItemEntity(entity.uid, entity.userId)?.apply {
                        nickname = entity.nickname
                        portrait = entity.headImg
                    }?.also {
                        // Written only when a conversation row was found.
                        chatDao.update(it)
                    }
                }
            }

            /**
             * Request without arguments.
             */
            override fun createCall(): LiveData<ApiResponse<List<NewUserItem>>> = serviceApi.loadNewUserList()

            /**
             * Reads the current account's new-user rows.
             */
            override fun loadFromDb(): LiveData<List<NewUserItemEntity>?> {
                val uid = SettingHelper.getLoginUserId(context)
                return userDao.loadNewUserItemEntityList(uid)
            }

            /**
             * Fetches when asked to refresh or when nothing usable is cached.
             */
            override fun shouldFetch(data: List<NewUserItemEntity>?): Boolean = refresh || data.isNullOrEmpty()
        }.start().asLiveData()
    }

    // endregion

    // region loadSameCityUserList

    fun loadSameCityUserList(refresh: Boolean): LiveData<Resource<List<SameCityUserItemEntity>>> {
        // Same-city users, cached per login id; the entity adds location fields such as province,
        // city and distance on top of the usual profile fields.
        return object : NetworkBoundResource<List<SameCityUserItemEntity>, List<SameCityUserItem>>(appExecutors) {
            /**
             * Replaces this account's same-city rows and refreshes matching conversation names and
             * portraits.
             */
            override fun saveCallResult(callbackData: List<SameCityUserItem>) {
                // No save at all when the login id becomes null through blankToNull.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Old rows for this login id are removed before the new list is written.
                userDao.getSameCityUserItemEntityList(uid)?.emptyToNull()?.let {
                    userDao.deleteSameCityUserItemEntity(*it.toTypedArray())
                }
                // Each DTO is copied field by field into an entity tagged with the login id.
                callbackData.map { dto ->
                    SameCityUserItemEntity().apply {
                        this.uid = uid
                        this.userId = dto.userId
                        this.nickname = dto.nickname
                        this.gender = dto.gender
                        this.headImg = dto.headImg
                        this.tags = dto.tags
                        this.signText = dto.signText
                        this.audioSign = dto.audioSign
                        this.birthday = dto.birthday
                        this.bodyHeight = dto.bodyHeight
                        this.vip = dto.vip
                        this.verification = dto.verification
                        this.province = dto.province
                        this.cityCode = dto.cityCode
                        this.cityName = dto.cityName
                        this.dist = dto.dist
                        this.logTime = dto.logTime
                        this.onlineTime = dto.onlineTime
                    }
                }.forEach { entity ->
                    userDao.saveSameCityUserItemEntity(entity)
                    // Only conversations that already exist for this account and user are changed.
                    chatDao.getConversationItemEntity(entity.uid, entity.userId)?.apply {
                        nickname = entity.nickname
                        portrait = entity.headImg
                    }?.also {
                        // Reached only when a conversation was found and updated in memory.
                        chatDao.update(it)
                    }
                }
            }

            /**
             * Cached rows for the current login id.
             */
            override fun loadFromDb(): LiveData<List<SameCityUserItemEntity>?> {
                val uid = SettingHelper.getLoginUserId(context)
                return userDao.loadSameCityUserItemEntityList(uid)
            }

            /**
             * The server chooses the city; no location is sent by this method.
             */
            override fun createCall(): LiveData<ApiResponse<List<SameCityUserItem>>> =
                    serviceApi.loadSameCityUserList()

            /**
             * Example: an empty cached list with refresh false still returns true, so a first
             * visit always loads from the server.
             */
            override fun shouldFetch(data: List<SameCityUserItemEntity>?): Boolean = refresh || data.isNullOrEmpty()
        }.start().asLiveData()
    }

    // endregion

    // region loadUserTagItems

    fun loadUserTagItems(): LiveData<Resource<List<TagItem>>> {
        // Tag list fetched straight from the server and passed on without caching.
        return object : NetworkResource<List<TagItem>>(appExecutors) {
            /**
             * Request without arguments.
             */
            override fun createCall(): LiveData<ApiResponse<List<TagItem>>> = serviceApi.loadUserTagItems()

            /**
             * Nothing is stored, so each call asks the server again.
             */
            override fun saveCallResult(callbackData: List<TagItem>) {}
        }.start().asLiveData()
    }

    // endregion

    // region loadShakeUserItem

    fun loadShakeUserItem(): LiveData<Resource<ShakeItem>> {
        // Single shake result from the server, not cached.
        return object : NetworkResource<ShakeItem>(appExecutors) {
            /**
             * No arguments are sent.
             */
            override fun createCall(): LiveData<ApiResponse<ShakeItem>> = serviceApi.loadShakeUserItem()

            /**
             * The result lives only in the returned LiveData.
             */
            override fun saveCallResult(callbackData: ShakeItem) {}
        }.start().asLiveData()
    }

    // endregion

    // region loadNearbyUserItems

    fun loadNearbyUserItems(longitude: Double,
                            latitude: Double): LiveData<Resource<List<NearbyUserItemEntity>>> {
        // Nearby users for the given coordinates, cached per login id but refreshed on every call.
        return object : NetworkBoundResource<List<NearbyUserItemEntity>, List<NearbyUserItem>>(appExecutors) {
            /**
             * Replaces this account's nearby rows; unlike the recommend, new and same-city lists,
             * no conversation rows are touched.
             */
            override fun saveCallResult(callbackData: List<NearbyUserItem>) {
                // Stops before deleting anything when the login id becomes null through
                // blankToNull.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Old nearby rows are deleted first, so an empty answer leaves the table empty for
                // this account.
                userDao.getNearbyUserItemEntityList(uid)?.emptyToNull()?.let {
                    userDao.deleteNearbyUserItemEntity(*it.toTypedArray())
                }
                // Only the fields shown here are copied; other entity fields keep their defaults.
                callbackData.map { item ->
                    NearbyUserItemEntity().apply {
                        this.uid = uid
                        this.userId = item.userId
                        this.nickname = item.nickname
                        this.headImg = item.headImg
                        this.tags = item.tags
                        this.signText = item.signText
                        this.dist = item.dist
                    }
                }.emptyToNull()?.let {
                    // Reached only for a non-empty mapped list, so the save is never called with
                    // an empty vararg.
                    userDao.saveNearbyUserItemEntity(*it.toTypedArray())
                }
            }

            /**
             * Cached nearby rows for the current login id; they reflect the last coordinates that
             * were saved, not necessarily the ones passed to this call.
             */
            override fun loadFromDb(): LiveData<List<NearbyUserItemEntity>?> {
                val uid = SettingHelper.getLoginUserId(context)
                return userDao.loadNearbyUserItemEntityList(uid)
            }

            /**
             * Longitude comes first in the request, matching the method's own parameter order.
             */
            override fun createCall(): LiveData<ApiResponse<List<NearbyUserItem>>> =
                    serviceApi.loadNearbyUserItems(longitude, latitude)

            /**
             * Always fetches, since results depend on the coordinates passed in.
             */
            override fun shouldFetch(data: List<NearbyUserItemEntity>?): Boolean = true
        }.start().asLiveData()
    }

    // endregion

    // region sayHi

    fun sayHi(userId: String, text: String): LiveData<Resource<ErrorResult>> {
        // Sends a text greeting to one user and hands back the server's ErrorResult.
        return object : NetworkResource<ErrorResult>(appExecutors) {
            /**
             * Both the target id and the text are sent unchanged.
             */
            override fun createCall(): LiveData<ApiResponse<ErrorResult>> = serviceApi.sayHiText(userId, text)

            /**
             * Nothing is saved locally after a greeting.
             */
            override fun saveCallResult(callbackData: ErrorResult) {}
        }.start().asLiveData()
    }

    // endregion

    // region loadFollowers

    fun loadFollowers(): LiveData<Resource<List<FollowerItemEntity>>> {
        // Followers of the logged-in account, cached per login id and refreshed on every call.
        return object : NetworkBoundResource<List<FollowerItemEntity>, List<FollowerItem>>(appExecutors) {
            /**
             * Delete-then-save replace of this account's follower rows; conversations are not
             * updated here.
             */
            override fun saveCallResult(callbackData: List<FollowerItem>) {
                // No login id after blankToNull means no change to the table.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Only the current account's follower rows are deleted.
                userDao.getFollowerItemEntityList(uid)?.emptyToNull()?.let {
                    userDao.deleteFollowerItemEntity(*it.toTypedArray())
                }
                // Each follower DTO is mapped to an entity tagged with the login id.
                callbackData.map { item ->
                    FollowerItemEntity().apply {
                        this.uid = uid
                        this.userId = item.userId
                        this.nickname = item.nickname
                        this.gender = item.gender
                        this.birthday = item.birthday
                        this.bodyHeight = item.bodyHeight
                        this.headImg = item.headImg
                        this.tags = item.tags
                        this.signText = item.signText
                        this.location = item.location
                        this.logTime = item.logTime
                    }
                }.emptyToNull()?.let {
                    // Saved in one call, and only when the mapped list is not empty.
                    userDao.saveFollowerItemEntity(*it.toTypedArray())
                }
            }

            /**
             * Reads cached followers for the current login id.
             */
            override fun loadFromDb(): LiveData<List<FollowerItemEntity>?> {
                val uid = SettingHelper.getLoginUserId(context)
                return userDao.loadFollowerItemEntityList(uid)
            }

            /**
             * Request without arguments.
             */
            override fun createCall(): LiveData<ApiResponse<List<FollowerItem>>> = serviceApi.loadFollowers()

            /**
             * Always asks the server, so cached followers are shown only until the new list is
             * saved.
             */
            override fun shouldFetch(data: List<FollowerItemEntity>?): Boolean = true
        }.start().asLiveData()
    }

    // endregion

    // region loadHiGroupItems

    fun loadHiGroupItems(): LiveData<List<HiGroupItemEntity>?> {
        // Database-only read of the hi-group rows for the current login id; no request is made and
        // the id is used as stored.
        val uid = SettingHelper.getLoginUserId(context)
        // The returned LiveData follows the table, so a clear done by sayHiGroup shows up in it.
        return userDao.loadHiGroupItemEntityList(uid)
    }

    // endregion

    // region sayHiGroup

    fun sayHiGroup(entityList: List<String>): LiveData<Resource<Boolean?>> {
        // Sends greetings to a batch of users and, on success, clears the local hi-group rows.
        return object : NetworkResource<Boolean?>(appExecutors) {
            /**
             * The body is a nullable Boolean, so only an exact true answer counts as success;
             * false or null leave the rows in place.
             */
            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData == true) {
                    // A login id that becomes null through blankToNull skips the clear even after
                    // success.
                    val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                    // Every hi-group row of this account is removed, not only the ids that were
                    // sent.
                    userDao.getHiGroupItemEntityList(uid)?.emptyToNull()?.let {
                        // Runs only when emptyToNull yields a list, so there is no delete call
                        // with an empty vararg.
                        userDao.deleteHiGroupItemEntity(*it.toTypedArray())
                    }
                }
            }

            /**
             * Joins the ids into one comma-separated string before the request is made.
             */
            override fun createCall(): LiveData<ApiResponse<Boolean?>> {
                // With no ids the builder is skipped entirely.
                val ids = if (entityList.isNotEmpty()) {
                    StringBuilder().apply {
                        entityList.forEach { id ->
                            if (isNotEmpty())
                                // isNotEmpty above is the StringBuilder's own check inside apply,
                                // so a comma goes before each id except the first; ids a, b and c
                                // give a,b,c.
                                append(",")
                            // An empty first id leaves the builder empty, so the next id is
                            // appended without a leading comma.
                            append(id)
                        }
                    }.toString()
                } else ""
                // The joined string is the only argument of the request.
                return serviceApi.addHiGroup(ids)
            }
        }.start().asLiveData()
    }

    // endregion

    // region loadFeaturedUserList

    fun loadFeaturedUserList(refresh: Boolean): LiveData<Resource<List<FeaturedUserItemEntity>>> {
        // Featured users for the logged-in account, cached per login id with the refresh-or-empty
        // rule.
        return object : NetworkBoundResource<List<FeaturedUserItemEntity>, List<FeaturedUserItem>>(appExecutors) {
            /**
             * Removes this account's featured rows, updates matching conversations, then saves the
             * new list in one call.
             */
            override fun saveCallResult(callbackData: List<FeaturedUserItem>) {
                // Returns before any delete when the login id becomes null through blankToNull.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Only rows tagged with the current login id are deleted.
                userDao.getFeaturedUserItemEntityList(uid)?.emptyToNull()?.let {
                    userDao.deleteFeaturedUserItemEntity(*it.toTypedArray())
                }
                // Each DTO becomes an entity tagged with the login id; note height here, where
                // other lists use bodyHeight.
                callbackData.map { dto ->
                    FeaturedUserItemEntity().apply {
                        this.uid = uid
                        this.userId = dto.userId
                        this.nickname = dto.nickname
                        this.gender = dto.gender
                        this.birthday = dto.birthday
                        this.height = dto.height
                        this.headImg = dto.headImg
                        this.headThumbImg = dto.headThumbImg
                        this.tags = dto.tags
                        this.signText = dto.signText
                        this.location = dto.location
                        this.vip = dto.vip
                        this.verified = dto.verified
                        this.value = dto.value
                        this.videoAuth = dto.videoAuth
                        this.logTime = dto.logTime
                        // Every new row starts with blackList set to 0, whatever the server sent.
                        this.blackList = 0
                    }
                }.emptyToNull()?.let { list ->
                    list.forEach { entity ->
                        chatDao.getConversationItemEntity(entity.uid, entity.userId)?.apply {
                            // Conversations take the nickname and the thumbnail image, not the
                            // full head image.
                            this.nickname = entity.nickname
                            // Example: a conversation with user 42 exists, so its portrait becomes
                            // the headThumbImg of user 42's entry here.
                            this.portrait = entity.headThumbImg
                        }?.also {
                            // Only conversations that already exist are written.
                            chatDao.update(it)
                        }
                    }
                    // The list is saved after all conversation updates, and only when it is not
                    // empty.
                    userDao.saveFeaturedUserItemEntity(*list.toTypedArray())
                }
            }

            /**
             * Same rule as isNullOrEmpty in the other lists, written out by hand.
             */
            override fun shouldFetch(data: List<FeaturedUserItemEntity>?): Boolean {
                // Refresh forces a request; otherwise only a null or empty cache does.
                return refresh || data == null || data.isEmpty()
            }

            /**
             * Cached featured rows for the current login id.
             */
            override fun loadFromDb(): LiveData<List<FeaturedUserItemEntity>?> {
                val uid = SettingHelper.getLoginUserId(context)
                return userDao.loadFeaturedUserItemEntityList(uid)
            }

            /**
             * The request takes no arguments.
             */
            override fun createCall(): LiveData<ApiResponse<List<FeaturedUserItem>>> {
                // The answer is handed to saveCallResult above.
                return serviceApi.loadFeaturedUserList()
            }
        }.start().asLiveData()
    }

    // endregion

    // region loadPhotoUserList

    fun loadPhotoUserList(refresh: Boolean): LiveData<Resource<List<PhotoUserEntity>>> {
        // Users with photos, cached per login id with the refresh-or-empty rule; conversations are
        // not updated here.
        return object : NetworkBoundResource<List<PhotoUserEntity>, List<PhotoUser>>(appExecutors) {
            /**
             * Delete-then-save replace of this account's rows.
             */
            override fun saveCallResult(callbackData: List<PhotoUser>) {
                // A login id that becomes null through blankToNull leaves the table as it was.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Only rows tagged with the current login id are removed.
                userDao.getPhotoUserEntityList(uid)?.emptyToNull()?.let {
                    userDao.deletePhotoUserEntity(*it.toTypedArray());
                }
                callbackData.map { user ->
                    PhotoUserEntity().apply {
                        this.uid = uid
                        this.userId = user.userId
                        this.gender = user.gender
                        this.nickname = user.nickname
                        this.headImgThumb = user.headImgThumb
                        // The Boolean vip flag is stored as a number: true becomes 1 and false
                        // becomes 0.
                        this.vip = if (user.vip) 1 else 0
                        this.photoUrl = user.photoUrl
                        this.photoThumbUrl = user.photoThumbUrl
                        this.photoCount = user.photoCount
                        this.accessCount = user.accessCount
                        this.logTime = user.logTime
                        // New rows start with blackList set to 0.
                        this.blackList = 0
                    }
                }.emptyToNull()?.let {
                    // Saved in one call, skipped when the mapped list is empty.
                    userDao.savePhotoUserEntity(*it.toTypedArray())
                }
            }

            /**
             * Fetches on refresh or when the cache is null or empty.
             */
            override fun shouldFetch(data: List<PhotoUserEntity>?): Boolean {
                // With refresh false and 5 cached rows, the result is false and only the cache is
                // shown.
                return refresh || data == null || data.isEmpty()
            }

            /**
             * Reads cached rows for the current login id.
             */
            override fun loadFromDb(): LiveData<List<PhotoUserEntity>?> {
                val uid = SettingHelper.getLoginUserId(context)
                return userDao.loadPhotoUserEntityList(uid)
            }

            /**
             * No arguments are sent.
             */
            override fun createCall(): LiveData<ApiResponse<List<PhotoUser>>> {
                // The answer is handed to saveCallResult above.
                return serviceApi.loadPhotoUserList()
            }
        }.start().asLiveData()
    }

    // endregion

    companion object {
        /**
         * Log tag for the two synchronous calls that log a caught exception.
         */
        private const val TAG = "UserRepository"
    }

}
