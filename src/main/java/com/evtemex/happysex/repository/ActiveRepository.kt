/*
 * Keeps a local database of activity posts, likes and comments in step with the server for the
 * signed-in user. Each public method builds an anonymous NetworkResource for one-off actions, or a
 * NetworkBoundResource for data served from a DAO query and refreshed from ServiceApi, then calls
 * start() and returns asLiveData(). In each resource, loadFromDb supplies the cached rows and
 * createCall the request. saveCallResult maps each response DTO field by field into entity rows,
 * usually after deleting the earlier rows for the same scope. Most queries are scoped by the login
 * user id read from SettingHelper, so writes and reads must see the same id for cached rows to
 * show up.
 */
package com.evtemex.happysex.repository

import android.content.Context
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.ActiveCommentDao
import com.evtemex.happysex.repository.db.dao.ActiveDao
import com.evtemex.happysex.repository.db.entity.ActiveCommentItemEntity
import com.evtemex.happysex.repository.db.entity.ActiveItemEntity
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity
import com.evtemex.happysex.repository.dto.ActiveCommentItem
import com.evtemex.happysex.repository.dto.FollowingActiveItem
import com.evtemex.happysex.repository.dto.MyActiveItem
import com.evtemex.happysex.repository.dto.TaActiveItem
import com.evtemex.happysex.repository.dto.UserActiveItem
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.utils.OkHttpUtils
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.collections.emptyToNull
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MultipartBody

/**
 * The only state is the injected context, DAOs, executors and API. As a singleton, every caller
 * shares these references, and each method call builds a fresh resource object around them.
 */
@Singleton
class ActiveRepository @Inject constructor(
        @ApplicationContext val context: Context,
        val activeDao: ActiveDao,
        val activeCommentDao: ActiveCommentDao,
        val appExecutors: AppExecutors,
        val serviceApi: ServiceApi
) {
    /**
     * Runs the request synchronously with execute(), so it blocks the calling thread until the
     * server answers. Any exception, including a network failure, is logged and turns into a null
     * result. A response without a body, as Retrofit gives for non-2xx codes, also yields null.
     */
    @WorkerThread
    fun getLastMyActiveItems(lastTime: Long): List<MyActiveItem>? {
        try {
            val call = serviceApi.getLastMyActiveItems(lastTime)
            return call.execute().body()
        } catch (e: Exception) {
            Log.d(TAG, "execute exception")
        }
        return null
    }

    /**
     * Uploads a new post made of optional text, location, images and one video, then stores the
     * returned MyActiveItem as an own-post ActiveItemEntity. videoDur defaults to 0 and is sent
     * even when no video part is attached.
     */
    @MainThread
    fun addTIVActive(text: String?,
                     location: String?,
                     imgPaths: Array<String>,
                     videoThumbPath: String?,
                     videoPath: String?,
                     videoDur: Int = 0
    ): LiveData<Resource<MyActiveItem>> {
        return object : NetworkResource<MyActiveItem>(appExecutors) {
            /**
             * Receives the parsed server item. It is nullable here, so a missing body must be
             * handled before any row is built.
             */
            override fun saveCallResult(callbackData: MyActiveItem?) {
                // When callbackData is null, run is never invoked and the elvis return leaves the
                // database untouched.
                val entity = callbackData?.run {
                    ActiveItemEntity().apply {
                        this.activeId = callbackData.activeId
                        this.userId = callbackData.userId
                        this.gender = callbackData.gender
                        this.type = callbackData.type
                        this.text = callbackData.text
                        this.urls = callbackData.urls
                        this.thumbUrls = callbackData.thumbUrls
                        this.imgUrls = callbackData.imgUrls
                        this.imgThumbUrls = callbackData.imgThumbUrls
                        this.videoUrl = callbackData.videoUrl
                        this.videoThumbUrl = callbackData.videoThumbUrl
                        this.videoDuration = callbackData.videoDuration
                        this.audioUrl = callbackData.audioUrl
                        this.audioDuration = callbackData.audioDuration
                        this.location = callbackData.location
                        this.likeCount = callbackData.likeCount
                        this.commentCount = callbackData.commentCount
                        this.scanCount = callbackData.scanCount
                        this.updateTime = callbackData.updateTime
                        this.logTime = callbackData.logTime
                    }
                } ?: return
                // Looks up the returned activeId to choose between update and insert. A repeated
                // response for the same post therefore rewrites the existing row instead of adding
                // a second one.
                if (activeDao.getMyActiveItemEntity(callbackData.activeId) != null) {
                    activeDao.update(entity)
                } else activeDao.saveActiveItemEntityList(entity)
            }

            override fun createCall(): LiveData<ApiResponse<MyActiveItem>> {
                // Each path becomes one multipart part under the shared field name imgFile, so
                // three paths send an array of three parts. An empty imgPaths array sends null
                // instead of an empty array.
                val imgParts = if (imgPaths.isNotEmpty()) imgPaths.map { path ->
                    OkHttpUtils.createPart(path, "imgFile")
                }.toTypedArray() else null
                val videoPart: MultipartBody.Part?
                val videoThumbPart: MultipartBody.Part?
                if (videoPath != null && videoThumbPath != null) {
                    videoPart = OkHttpUtils.createPart(videoPath, "videoFile")
                    videoThumbPart = OkHttpUtils.createPart(videoThumbPath, "videoThumbFile")
                } else {
                    videoThumbPart = null
                    videoPart = null
                }
                return serviceApi.addTIVActive(text, location, imgParts, videoThumbPart, videoPart, videoDur)
            }
        }.start().asLiveData()
    }

    /**
     * Serves the signed-in user's own posts from activeDao. shouldFetch always returns true, so
     * every load also asks the server and rewrites the cache.
     */
    @MainThread
    fun loadMyActiveItems(): LiveData<Resource<List<ActiveItemEntity>>> {
        return object : NetworkBoundResource<List<ActiveItemEntity>, List<MyActiveItem>>(appExecutors) {
            /**
             * Replaces the whole own-post set for the login user rather than merging. Posts
             * removed on the server therefore also vanish locally.
             */
            override fun saveCallResult(callbackData: List<MyActiveItem>) {
                val loginUserId = SettingHelper.getLoginUserId(context)
                // The delete runs only when the cached list comes back non-null and emptyToNull
                // keeps it. An empty server response still clears the cache and inserts nothing,
                // so the list becomes empty.
                activeDao.getMyActiveItemEntities(loginUserId)
                        ?.emptyToNull()
                        ?.let { activeDao.deleteActiveItemEntityList(*(it.toTypedArray())) }


                // createEntity is a constructor reference invoked once per DTO, so each item gets
                // its own new ActiveItemEntity. Five DTOs give five entities, saved in one spread
                // call.
                val createEntity = ::ActiveItemEntity
                callbackData.map {
                    createEntity().apply {
                        this.activeId = it.activeId
                        this.userId = it.userId
                        this.gender = it.gender
                        this.type = it.type
                        this.text = it.text
                        this.urls = it.urls
                        this.thumbUrls = it.thumbUrls
                        this.imgUrls = it.imgUrls
                        this.imgThumbUrls = it.imgThumbUrls
                        this.videoUrl = it.videoUrl
                        this.videoThumbUrl = it.videoThumbUrl
                        this.videoDuration = it.videoDuration
                        this.audioUrl = it.audioUrl
                        this.audioDuration = it.audioDuration
                        this.location = it.location
                        this.likeCount = it.likeCount
                        this.commentCount = it.commentCount
                        this.scanCount = it.scanCount
                        this.updateTime = it.updateTime
                        this.logTime = it.logTime
                    }
                }.emptyToNull()?.let { activeDao.saveActiveItemEntityList(*(it.toTypedArray())) }
            }

            override fun shouldFetch(data: List<ActiveItemEntity>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<ActiveItemEntity>> {
                // Reads the login user id again instead of sharing a value with saveCallResult.
                // Each step uses whatever SettingHelper returns at the moment it runs.
                val loginUserId = SettingHelper.getLoginUserId(context)
                return activeDao.loadMyActiveItemEntities(loginUserId)
            }

            override fun createCall(): LiveData<ApiResponse<List<MyActiveItem>>> {
                return serviceApi.loadMyActiveItems()
            }
        }.start().asLiveData()
    }

    /**
     * Deletes a post on the server and then drops the matching own-post row. Only the own-post
     * table is touched. The user, Ta and following copies of the same post stay cached.
     */
    @MainThread
    fun deleteActive(activeId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                // Leaves the cache unchanged whenever isFalse holds for the response.
                if (callbackData.isFalse) return
                // If the post is not cached, the elvis return ends the save without error.
                val entity = activeDao.getMyActiveItemEntity(activeId) ?: return
                activeDao.delete(entity)
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteActive(activeId)
            }
        }.start().asLiveData()
    }

    /**
     * Loads one post by activeId and replaces any cached copy with the server's version. uid is
     * set to the login user id, so the row is stored for the current account.
     */
    @MainThread
    fun loadUserActiveItem(activeId: String): LiveData<Resource<UserActiveItemEntity>> {
        return object : NetworkBoundResource<UserActiveItemEntity, UserActiveItem>(appExecutors) {
            override fun saveCallResult(callbackData: UserActiveItem) {
                val loginUserId = SettingHelper.getLoginUserId(context)
                // Deleting first means the following save never meets an earlier row with this
                // activeId, whatever save does on conflict.
                activeDao.getUserActiveItemEntity(activeId)
                        ?.let(activeDao::delete)
                val createEntity = ::UserActiveItemEntity
                createEntity().apply {
                    this.activeId = callbackData.activeId
                    this.uid = loginUserId
                    this.userId = callbackData.userId
                    this.nickname = callbackData.nickname
                    this.gender = callbackData.gender
                    this.avatar = callbackData.avatar
                    this.bodyHeight = callbackData.bodyHeight
                    this.birthday = callbackData.birthday
                    this.type = callbackData.type
                    this.text = callbackData.text
                    this.urls = callbackData.urls
                    this.thumbUrls = callbackData.thumbUrls
                    this.imgUrls = callbackData.imgUrls
                    this.imgThumbUrls = callbackData.imgThumbUrls
                    this.videoUrl = callbackData.videoUrl
                    this.videoThumbUrl = callbackData.videoThumbUrl
                    this.videoDuration = callbackData.videoDuration
                    this.audioUrl = callbackData.audioUrl
                    this.audioDuration = callbackData.audioDuration
                    this.location = callbackData.location
                    // The DTO carries liked as a number and the entity as a boolean. Any value
                    // above zero counts as liked, so 1 maps to true and 0 or a negative value maps
                    // to false.
                    this.liked = callbackData.liked > 0
                    this.likeCount = callbackData.likeCount
                    this.commentCount = callbackData.commentCount
                    this.scanCount = callbackData.scanCount
                    this.updateTime = callbackData.updateTime
                    this.logTime = callbackData.logTime
                }.let(activeDao::save)
            }

            override fun loadFromDb(): LiveData<UserActiveItemEntity> {
                return activeDao.loadUserActiveItemEntity(activeId)
            }

            override fun createCall(): LiveData<ApiResponse<UserActiveItem>> {
                return serviceApi.loadUserActiveItem(activeId)
            }

            override fun shouldFetch(data: UserActiveItemEntity?): Boolean {
                return true
            }
        }.start().asLiveData()
    }

    /**
     * Fetches the newest post of another user, whose activeId is not known before the answer
     * arrives. The stale row is therefore found by the id in the response. The read query keys on
     * the login user and userId instead of an activeId.
     */
    @MainThread
    fun loadUserLastActiveItem(userId: String): LiveData<Resource<UserActiveItemEntity>> {
        return object : NetworkBoundResource<UserActiveItemEntity, UserActiveItem>(appExecutors) {
            override fun saveCallResult(callbackData: UserActiveItem) {
                val loginUserId = SettingHelper.getLoginUserId(context)
                // Uses callbackData.activeId, not a parameter, because this method only receives
                // the author's userId.
                activeDao.getUserActiveItemEntity(callbackData.activeId)
                        ?.let(activeDao::delete)
                val createEntity = ::UserActiveItemEntity
                createEntity().apply {
                    this.activeId = callbackData.activeId
                    this.uid = loginUserId
                    this.userId = callbackData.userId
                    this.nickname = callbackData.nickname
                    this.gender = callbackData.gender
                    this.avatar = callbackData.avatar
                    this.bodyHeight = callbackData.bodyHeight
                    this.birthday = callbackData.birthday
                    this.type = callbackData.type
                    this.text = callbackData.text
                    this.urls = callbackData.urls
                    this.thumbUrls = callbackData.thumbUrls
                    this.imgUrls = callbackData.imgUrls
                    this.imgThumbUrls = callbackData.imgThumbUrls
                    this.videoUrl = callbackData.videoUrl
                    this.videoThumbUrl = callbackData.videoThumbUrl
                    this.videoDuration = callbackData.videoDuration
                    this.audioUrl = callbackData.audioUrl
                    this.audioDuration = callbackData.audioDuration
                    this.location = callbackData.location
                    this.liked = callbackData.liked > 0
                    this.likeCount = callbackData.likeCount
                    this.commentCount = callbackData.commentCount
                    this.scanCount = callbackData.scanCount
                    this.updateTime = callbackData.updateTime
                    this.logTime = callbackData.logTime
                }.let(activeDao::save)
            }

            override fun loadFromDb(): LiveData<UserActiveItemEntity> {
                val loginUserId = SettingHelper.getLoginUserId(context)
                return activeDao.loadUserLastActiveItemEntity(loginUserId, userId)
            }

            override fun createCall(): LiveData<ApiResponse<UserActiveItem>> {
                return serviceApi.loadUserLastActiveItem(userId)
            }

            override fun shouldFetch(data: UserActiveItemEntity?): Boolean {
                return true
            }
        }.start().asLiveData()
    }

    /**
     * With force false, the server is asked only when the cache is null or empty. With force true,
     * it always refreshes. For example, five cached rows with force false are shown without any
     * network call.
     */
    @MainThread
    fun loadUserActiveItems(force: Boolean): LiveData<Resource<List<UserActiveItemEntity>>> {
        return object : NetworkBoundResource<List<UserActiveItemEntity>, List<UserActiveItem>>(appExecutors) {
            override fun saveCallResult(callbackData: List<UserActiveItem>) {
                val loginUserId = SettingHelper.getLoginUserId(context)
                // Clears every user-post row stored for the login user before inserting the
                // response. The list is replaced as a whole, and an empty response leaves it
                // empty.
                activeDao.getUserActiveItemEntities(loginUserId)
                        ?.emptyToNull()
                        ?.let { activeDao.deleteUserActiveItemEntityList(*(it.toTypedArray())) }
                val createEntity = ::UserActiveItemEntity
                callbackData.map {
                    createEntity().apply {
                        this.activeId = it.activeId
                        // uid records which account cached the row. userId holds the post author
                        // from the server.
                        this.uid = loginUserId
                        this.userId = it.userId
                        this.nickname = it.nickname
                        this.gender = it.gender
                        this.avatar = it.avatar
                        this.bodyHeight = it.bodyHeight
                        this.birthday = it.birthday
                        this.type = it.type
                        this.text = it.text
                        this.urls = it.urls
                        this.thumbUrls = it.thumbUrls
                        this.imgUrls = it.imgUrls
                        this.imgThumbUrls = it.imgThumbUrls
                        this.videoUrl = it.videoUrl
                        this.videoThumbUrl = it.videoThumbUrl
                        this.videoDuration = it.videoDuration
                        this.audioUrl = it.audioUrl
                        this.audioDuration = it.audioDuration
                        this.location = it.location
                        this.liked = it.liked > 0
                        this.likeCount = it.likeCount
                        this.commentCount = it.commentCount
                        this.scanCount = it.scanCount
                        this.updateTime = it.updateTime
                        this.logTime = it.logTime
                    }
                }.emptyToNull()?.let { activeDao.saveUserActiveItemEntityList(*(it.toTypedArray())) }
            }

            override fun shouldFetch(data: List<UserActiveItemEntity>?): Boolean {
                return force || data.isNullOrEmpty()
            }

            override fun loadFromDb(): LiveData<List<UserActiveItemEntity>> {
                val loginUserId = SettingHelper.getLoginUserId(context)
                return activeDao.loadUserActiveItemEntities(loginUserId)
            }

            override fun createCall(): LiveData<ApiResponse<List<UserActiveItem>>> {
                return serviceApi.loadUserActiveItems()
            }
        }.start().asLiveData()
    }

    /**
     * Same caching rule as loadUserActiveItems, keyed by refresh. It fetches when refresh is true
     * or when the cached following list is null or empty.
     */
    @MainThread
    fun loadFollowingActiveItems(refresh: Boolean): LiveData<Resource<List<FollowingActiveItemEntity>>> {
        return object : NetworkBoundResource<List<FollowingActiveItemEntity>, List<FollowingActiveItem>>(appExecutors) {
            override fun saveCallResult(callbackData: List<FollowingActiveItem>) {
                val loginUserId = SettingHelper.getLoginUserId(context)
                // Removes the login user's whole cached following list before the fresh items are
                // written, so the list reflects only the latest response.
                activeDao.getFollowingActiveItemEntityList(loginUserId)
                        ?.emptyToNull()
                        ?.let { activeDao.deleteFollowingActiveItemEntityList(*(it.toTypedArray())) }

                val createEntity = ::FollowingActiveItemEntity
                callbackData.map {
                    createEntity().apply {
                        this.activeId = it.activeId
                        this.uid = loginUserId
                        this.userId = it.userId
                        this.nickname = it.nickname
                        this.gender = it.gender
                        this.avatar = it.avatar
                        this.bodyHeight = it.bodyHeight
                        this.birthday = it.birthday
                        this.type = it.type
                        this.text = it.text
                        this.urls = it.urls
                        this.thumbUrls = it.thumbUrls
                        this.imgUrls = it.imgUrls
                        this.imgThumbUrls = it.imgThumbUrls
                        this.videoUrl = it.videoUrl
                        this.videoThumbUrl = it.videoThumbUrl
                        this.videoDuration = it.videoDuration
                        this.audioUrl = it.audioUrl
                        this.audioDuration = it.audioDuration
                        this.location = it.location
                        this.liked = it.liked > 0
                        this.likeCount = it.likeCount
                        this.commentCount = it.commentCount
                        this.scanCount = it.scanCount
                        this.updateTime = it.updateTime
                        this.logTime = it.logTime
                    }
                }.emptyToNull()?.let { activeDao.saveFollowingActiveItemEntityList(*(it.toTypedArray())) }
            }

            override fun shouldFetch(data: List<FollowingActiveItemEntity>?): Boolean {
                return refresh || data.isNullOrEmpty()
            }

            override fun loadFromDb(): LiveData<List<FollowingActiveItemEntity>> {
                val loginUserId = SettingHelper.getLoginUserId(context)
                return activeDao.loadFollowingActiveItemEntityList(loginUserId)
            }

            override fun createCall(): LiveData<ApiResponse<List<FollowingActiveItem>>> {
                return serviceApi.loadFollowingActiveItems()
            }
        }.start().asLiveData()
    }

    /**
     * Caches the posts of one other user, keyed by both the login user and userId. Lists for
     * different users or accounts do not overwrite one another. shouldFetch always returns true,
     * so each load refreshes.
     */
    @MainThread
    fun loadTaActiveList(userId: String): LiveData<Resource<List<TaActiveItemEntity>>> {
        return object : NetworkBoundResource<List<TaActiveItemEntity>, List<TaActiveItem>>(appExecutors) {
            override fun saveCallResult(callbackData: List<TaActiveItem>) {
                val loginUserId = SettingHelper.getLoginUserId(context)
                // The delete is limited to this login user and this userId, so cached lists for
                // other users survive.
                activeDao.getTaActiveItemEntityList(loginUserId, userId)
                        ?.emptyToNull()
                        ?.let { activeDao.deleteTaActiveItemEntity(*(it.toTypedArray())) }
                val createEntity = ::TaActiveItemEntity
                callbackData.map {
                    createEntity().apply {
                        this.activeId = it.activeId
                        this.uid = loginUserId
                        this.userId = it.userId
                        this.nickname = it.nickname
                        this.gender = it.gender
                        this.avatar = it.avatar
                        this.bodyHeight = it.bodyHeight
                        this.birthday = it.birthday
                        this.type = it.type
                        this.text = it.text
                        this.urls = it.urls
                        this.thumbUrls = it.thumbUrls
                        this.imgUrls = it.imgUrls
                        this.imgThumbUrls = it.imgThumbUrls
                        this.videoUrl = it.videoUrl
                        this.videoThumbUrl = it.videoThumbUrl
                        this.videoDuration = it.videoDuration
                        this.audioUrl = it.audioUrl
                        this.audioDuration = it.audioDuration
                        this.location = it.location
                        this.liked = it.liked > 0
                        this.likeCount = it.likeCount
                        this.commentCount = it.commentCount
                        this.scanCount = it.scanCount
                        this.updateTime = it.updateTime
                        this.logTime = it.logTime
                    }
                }.emptyToNull()?.let { activeDao.saveTaActiveItemEntity(*(it.toTypedArray())) }

            }

            override fun shouldFetch(data: List<TaActiveItemEntity>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<TaActiveItemEntity>> {
                val loginUserId = SettingHelper.getLoginUserId(context)
                return activeDao.loadTaActiveItemEntityList(loginUserId, userId)
            }

            override fun createCall(): LiveData<ApiResponse<List<TaActiveItem>>> {
                return serviceApi.loadTaActiveList(userId)
            }
        }.start().asLiveData()
    }

    /**
     * After the server accepts the like, the same post may be cached in the user, Ta and following
     * tables. Each copy that exists is marked liked and its likeCount raised by one, and absent
     * copies are skipped. For example, a following-list copy with likeCount 4 becomes liked with
     * 5. The own-post table is not changed.
     */
    @MainThread
    fun addActiveLike(activeId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                // Leaves every cached count unchanged whenever isFalse holds for the response.
                if (callbackData.isFalse) return
                activeDao.getUserActiveItemEntity(activeId)
                        ?.apply {
                            this.liked = true
                            this.likeCount = this.likeCount + 1
                        }?.let(activeDao::update)
                activeDao.getTaActiveItemEntity(activeId)
                        ?.apply {
                            this.liked = true
                            this.likeCount = this.likeCount + 1
                        }?.let(activeDao::update)

                activeDao.getFollowingActiveItemEntity(activeId)
                        ?.apply {
                            this.liked = true
                            this.likeCount = this.likeCount + 1
                        }?.let(activeDao::update)
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.addActiveLike(activeId)
            }
        }.start().asLiveData()
    }

    /**
     * Mirrors addActiveLike against the deleteActiveLike endpoint. Each cached user, Ta and
     * following copy is marked not liked and its likeCount lowered by one, so 5 becomes 4.
     */
    fun cancelActiveLike(activeId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData.isFalse) return
                activeDao.getUserActiveItemEntity(activeId)
                        ?.apply {
                            this.liked = false
                            this.likeCount = this.likeCount - 1
                        }?.let(activeDao::update)
                activeDao.getTaActiveItemEntity(activeId)
                        ?.apply {
                            this.liked = false
                            this.likeCount = this.likeCount - 1
                        }?.let(activeDao::update)
                activeDao.getFollowingActiveItemEntity(activeId)
                        ?.apply {
                            this.liked = false
                            this.likeCount = this.likeCount - 1
                        }?.let(activeDao::update)
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteActiveLike(activeId)
            }
        }.start().asLiveData()
    }

    /**
     * Posts a comment, optionally aimed at atUserId. It then inserts or updates the returned
     * comment row and raises commentCount by one on the cached user and Ta copies of the post.
     */
    fun addActiveComment(activeId: String, text: String, atUserId: String?): LiveData<Resource<ActiveCommentItem>> {
        return object : NetworkResource<ActiveCommentItem>(appExecutors) {
            override fun saveCallResult(callbackData: ActiveCommentItem?) {
                // If a row with the returned commentId exists, its author, text and time are
                // overwritten in place and its activeId is kept. A missing row leads to the elvis
                // branch, which builds and saves a complete new row.
                callbackData?.run {
                    activeCommentDao.getActiveCommentItemEntity(this.commentId)
                            ?.apply {
                                this.userId = callbackData.userId
                                this.nickname = callbackData.nickname
                                this.imgUrl = callbackData.imgUrl
                                // The DTO field content is stored in the entity field text, here
                                // and in loadActiveCommentList.
                                this.text = callbackData.content
                                this.logTime = callbackData.logTime
                            }?.let(activeCommentDao::update)
                            ?: ActiveCommentItemEntity().apply {
                                this.commentId = callbackData.commentId
                                this.activeId = callbackData.activeId
                                this.userId = callbackData.userId
                                this.nickname = callbackData.nickname
                                this.imgUrl = callbackData.imgUrl
                                this.text = callbackData.content
                                this.logTime = callbackData.logTime
                            }.run(activeCommentDao::save)
                }


                // Runs even when the response is null, because it sits outside the run block. Only
                // the user and Ta copies are incremented, so a post with commentCount 2 there
                // shows 3. The following and own-post rows keep their counts.
                activeDao.getUserActiveItemEntity(activeId)
                        ?.apply {
                            this.commentCount = this.commentCount + 1
                        }?.let(activeDao::update)
                activeDao.getTaActiveItemEntity(activeId)
                        ?.apply {
                            this.commentCount = this.commentCount + 1

                        }?.let(activeDao::update)
            }

            override fun createCall(): LiveData<ApiResponse<ActiveCommentItem>> {
                return serviceApi.addActiveComment(activeId, text, atUserId)
            }
        }.start().asLiveData()
    }

    /**
     * Removes the cached comment, then uses that comment's activeId to find the own-post row and
     * lower its commentCount by one. The user, Ta and following copies are not adjusted here.
     */
    fun deleteActiveComment(commentId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData.isFalse) return
                // also deletes the comment and still passes it on, so its activeId stays available
                // for the count update. If the comment is not cached, the chain stops and no count
                // changes.
                activeCommentDao.getActiveCommentItemEntity(commentId)
                        ?.also(activeCommentDao::deleteActiveCommentItemEntity)
                        ?.let {
                            activeDao.getMyActiveItemEntity(it.activeId)
                        }?.apply {
                            this.commentCount = this.commentCount - 1
                        }?.let(activeDao::update)
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteActiveComment(commentId)
            }
        }.start().asLiveData()
    }

    /**
     * Serves a post's comments from activeCommentDao and always refetches them. Each response
     * replaces the whole cached set for that activeId.
     */
    fun loadActiveCommentList(activeId: String): LiveData<Resource<List<ActiveCommentItemEntity>>> {
        return object : NetworkBoundResource<List<ActiveCommentItemEntity>, List<ActiveCommentItem>>(appExecutors) {
            override fun saveCallResult(callbackData: List<ActiveCommentItem>) {
                activeCommentDao.getActiveCommentItemEntityList(activeId)
                        ?.emptyToNull()
                        ?.let {
                            // filterNotNull drops null elements before the spread. On an array it
                            // returns a List, which is why toTypedArray is called a second time.
                            activeCommentDao.deleteActiveCommentItemEntityList(
                                    *(it.toTypedArray()
                                            .filterNotNull()
                                            .toTypedArray())
                            )
                        }

                val create = ::ActiveCommentItemEntity
                // Builds one new comment entity per DTO, copying commentId and activeId from the
                // server item rather than from the activeId parameter.
                callbackData.map {
                    create().apply {
                        this.commentId = it.commentId
                        this.activeId = it.activeId
                        this.userId = it.userId
                        this.nickname = it.nickname
                        this.imgUrl = it.imgUrl
                        this.text = it.content
                        this.logTime = it.logTime
                    }
                }.emptyToNull()
                        ?.run { activeCommentDao.saveActiveCommentItemEntityList(*(this.toTypedArray())) }
            }

            override fun loadFromDb(): LiveData<List<ActiveCommentItemEntity>> {
                return activeCommentDao.loadActiveCommentItemEntityList(activeId)
            }

            override fun createCall(): LiveData<ApiResponse<List<ActiveCommentItem>>> {
                return serviceApi.loadActiveCommentList(activeId, null)
            }

            override fun shouldFetch(data: List<ActiveCommentItemEntity>?): Boolean {
                return true
            }
        }.start().asLiveData()
    }

    /**
     * TAG labels the log message written when getLastMyActiveItems fails.
     */
    companion object {
        private const val TAG = "ActiveRepository"
    }
}
