/*
 * Keeps the signed-in user's own photos, other users' albums and photo comments in a local
 * database in step with the server API. Each public method builds an anonymous
 * NetworkBoundResource or NetworkResource on appExecutors, starts it, and returns its LiveData of
 * Resource. In the list loaders, createCall fetches from serviceApi, and saveCallResult turns the
 * response DTOs into entities that replace the cached rows. loadFromDb then reads those rows back
 * by the signed-in user id from SettingHelper. The action methods call the server and then patch
 * single cached rows, such as counters, like flags, deleted photos and deleted comments.
 */
package com.evtemex.happysex.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.PhotoDao
import com.evtemex.happysex.repository.db.entity.MyPhotoItemEntity
import com.evtemex.happysex.repository.db.entity.PhotoCommentEntity
import com.evtemex.happysex.repository.db.entity.UserPhotoItemEntity
import com.evtemex.happysex.repository.dto.MyPhotoItem
import com.evtemex.happysex.repository.dto.PhotoCommentItem
import com.evtemex.happysex.repository.dto.UserPhotoItem
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.utils.OkHttpUtils
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.collections.emptyToNull
import com.evtemex.kotlin.text.blankToNull

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.MultipartBody

/**
 * Takes context only to read the signed-in user id, which every DAO call here passes, so rows are
 * written and queried per account.
 */
@Singleton
class PhotoRepository @Inject constructor(
    private val context: Context,
    private val photoDao: PhotoDao,
    private val appExecutors: AppExecutors,
    private val serviceApi: ServiceApi
) {
    /**
     * Loads the signed-in user's photos of one photoType, and each server response replaces the
     * cached list for that type as a whole.
     */
    fun loadMyPhotoItems(photoType: String): LiveData<Resource<List<MyPhotoItemEntity>>> {
        return object : NetworkBoundResource<List<MyPhotoItemEntity>, List<MyPhotoItem>>(appExecutors) {
            override fun saveCallResult(callbackData: List<MyPhotoItem>) {
                // A blank or missing user id ends the save before the cache is touched, so neither
                // the delete nor the insert runs.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Old rows for this uid and photoType go first, so photos removed on the server
                // also leave the cache; the ?.also block runs only when emptyToNull yields a list.
                photoDao.getMyPhotoItemEntities(uid, photoType).emptyToNull()?.also {
                    photoDao.deleteMyPhotoItemEntity(*it.toTypedArray())
                }
                // This check comes after the delete, so an empty response clears the cached photos
                // of this type instead of leaving the old ones.
                if (callbackData.isEmpty()) {
                    return
                }
                // Each DTO becomes one entity tagged with the current uid and the requested
                // photoType, the same keys loadFromDb queries by; the DTO field descr is stored as
                // description.
                val list = ArrayList<MyPhotoItemEntity>(callbackData.size)
                callbackData.forEach {
                    val itemEntity = MyPhotoItemEntity()
                    itemEntity.photoId = it.photoId
                    itemEntity.photoType = photoType
                    itemEntity.uid = uid
                    itemEntity.imgUrl = it.imgUrl
                    itemEntity.thumbUrl = it.thumbUrl
                    itemEntity.description = it.descr
                    itemEntity.commentCount = it.commentCount
                    itemEntity.likeCount = it.likeCount
                    itemEntity.logTime = it.logTime
                    list.add(itemEntity)
                }
                if (list.isNotEmpty()) {
                    photoDao.saveMyPhotoItemEntity(*list.toTypedArray())
                }
            }

            /**
             * Unlike saveCallResult, this reads the id without the blank check and queries with
             * whatever value it gets.
             */
            override fun loadFromDb(): LiveData<List<MyPhotoItemEntity>> {
                val uid = SettingHelper.getLoginUserId(context)
                return photoDao.loadMyPhotoItemEntities(uid, photoType)
            }

            override fun createCall(): LiveData<ApiResponse<List<MyPhotoItem>>> {
                return serviceApi.loadMyPhotoItems(photoType)
            }

            /**
             * Ignores the cached data and answers true in every case.
             */
            override fun shouldFetch(data: List<MyPhotoItemEntity>?): Boolean = true
        }.start().asLiveData()
    }

    /**
     * Loads the album of user userId for one photoType. Rows are keyed by the signed-in uid plus
     * userId and photoType, so albums of different owners and viewers stay apart. Each row also
     * records whether the viewer has liked the photo.
     */
    fun loadAlbumItems(userId: String, photoType: String): LiveData<Resource<List<UserPhotoItemEntity>>> {
        return object : NetworkBoundResource<List<UserPhotoItemEntity>, List<UserPhotoItem>>(appExecutors) {
            override fun saveCallResult(callbackData: List<UserPhotoItem>) {
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Same replace-all order as loadMyPhotoItems: stale rows for this viewer, owner
                // and type are deleted first, and an empty response leaves the album empty in the
                // cache.
                photoDao.getUserPhotoItemEntities(uid, userId, photoType).emptyToNull()?.also {
                    photoDao.deleteUserPhotoItemEntity(*it.toTypedArray())
                }
                if (callbackData.isEmpty()) {
                    return
                }
                val list = ArrayList<UserPhotoItemEntity>(callbackData.size)
                callbackData.forEach {
                    val itemEntity = UserPhotoItemEntity()
                    itemEntity.uid = uid
                    itemEntity.userId = userId
                    itemEntity.photoId = it.photoId
                    itemEntity.photoType = photoType
                    itemEntity.imgUrl = it.imgUrl
                    itemEntity.thumbUrl = it.thumbUrl
                    itemEntity.description = it.descr
                    itemEntity.commentCount = it.commentCount
                    itemEntity.likeCount = it.likeCount
                    itemEntity.liked = it.liked
                    itemEntity.logTime = it.logTime
                    list.add(itemEntity)
                }
                if (list.isNotEmpty()) {
                    photoDao.saveUserPhotoItemEntity(*list.toTypedArray())
                }
            }

            override fun loadFromDb(): LiveData<List<UserPhotoItemEntity>> {
                val uid = SettingHelper.getLoginUserId(context)
                return photoDao.loadUserPhotoItemEntities(uid, userId, photoType)
            }

            override fun createCall(): LiveData<ApiResponse<List<UserPhotoItem>>> {
                return serviceApi.getUserPhotoItems(userId, photoType)
            }

            override fun shouldFetch(data: List<UserPhotoItemEntity>?): Boolean = true
        }.start().asLiveData()
    }

    /**
     * Reads one cached album photo straight from the DAO with no network call; the nullable type
     * allows for no matching row.
     */
    fun loadUserPhotoItem(photoId: String): LiveData<UserPhotoItemEntity?> {
        val uid = SettingHelper.getLoginUserId(context)
        return photoDao.loadUserPhotoItemEntity(uid, photoId)
    }

    /**
     * Deletes one of the user's photos on the server, and only when the server answers true
     * removes the cached photo row and the cached comments on it for the signed-in uid.
     */
    fun deleteMyPhotoItem(photoId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData == true) {
                    val uid = SettingHelper.getLoginUserId(context)
                    photoDao.getMyPhotoItemEntity(uid, photoId)?.also {
                        photoDao.delete(it)
                    }
                    // Comments on the photo are cached in their own rows, so they must be cleared
                    // here separately from the photo row.
                    photoDao.getPhotoCommentList(uid, photoId).also { list ->
                        if (list.isNotEmpty()) {
                            photoDao.deletePhotoCommentEntity(*list.toTypedArray())
                        }
                    }
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deletePhoto(photoId)
            }
        }.start().asLiveData()
    }

    /**
     * Uploads local files as new photos of photoType. The photos the server returns are added to
     * the cache without deleting existing rows, so earlier photos of the same type stay listed.
     */
    fun uploadMyPhotoItem(photoType: String, files: Array<String>): LiveData<Resource<List<MyPhotoItem>>> {
        return object : NetworkResource<List<MyPhotoItem>>(appExecutors) {

            override fun saveCallResult(callbackData: List<MyPhotoItem>?) {
                callbackData?.also { it ->
                    if (it.isEmpty()) return
                    // An empty response and a blank user id both end the save without writing.
                    val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return

                    val list = ArrayList<MyPhotoItemEntity>(it.size)
                    it.forEach { item ->
                        val itemEntity = MyPhotoItemEntity()
                        itemEntity.photoId = item.photoId
                        itemEntity.photoType = photoType
                        itemEntity.uid = uid
                        itemEntity.imgUrl = item.imgUrl
                        itemEntity.thumbUrl = item.thumbUrl
                        itemEntity.description = item.descr
                        itemEntity.commentCount = item.commentCount
                        itemEntity.likeCount = item.likeCount
                        itemEntity.logTime = item.logTime
                        list.add(itemEntity)
                    }
                    if (list.isNotEmpty()) {
                        photoDao.saveMyPhotoItemEntity(*list.toTypedArray())
                    }
                }
            }

            override fun createCall(): LiveData<ApiResponse<List<MyPhotoItem>>> {
                // Builds one multipart part per file path, each under the form field name "file";
                // the list admits null parts from createPart and passes them on unchanged.
                val parts: ArrayList<MultipartBody.Part?> = ArrayList()
                files.forEach {
                    parts.add(OkHttpUtils.createPart(it, "file"))
                }
                return serviceApi.uploadPhotoFiles(photoType, parts.toTypedArray())
            }
        }.start().asLiveData()
    }

    /**
     * Posts a comment, then adds one to the cached album photo's commentCount, for example 4
     * becomes 5.
     */
    fun addPhotoComment(photoId: String, comment: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                // callbackData is not read here, and only the UserPhotoItemEntity row is updated.
                val uid = SettingHelper.getLoginUserId(context)
                photoDao.getUserPhotoItemEntity(uid, photoId)?.also {
                    it.commentCount++
                    photoDao.update(it)
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.addPhotoComment(photoId, comment)
            }
        }.start().asLiveData()
    }

    /**
     * Likes a photo; on a true answer the cached album row's likeCount goes up by one and liked is
     * set, for example 7 likes become 8.
     */
    fun addPhotoLike(photoId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData == true) {
                    val uid = SettingHelper.getLoginUserId(context)
                    photoDao.getUserPhotoItemEntity(uid, photoId)?.also {
                        it.likeCount++
                        it.liked = true
                        photoDao.update(it)
                    }
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.addPhotoLike(photoId)
            }
        }.start().asLiveData()
    }

    /**
     * Removes a like; unless isFalse flags the answer, the cached row loses one like and liked is
     * cleared.
     */
    fun deletePhotoLike(photoId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                if (isFalse(callbackData)) {
                    return
                }
                val uid = SettingHelper.getLoginUserId(context)
                photoDao.getUserPhotoItemEntity(uid, photoId)?.also {
                    // The guard keeps the counter from going below zero: with 1 like it drops to
                    // 0, but with 0 likes nothing changes, liked included, and no update is
                    // written.
                    if (it.likeCount > 0) {
                        it.likeCount--
                        it.liked = false
                        photoDao.update(it)
                    }
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deletePhotoLike(photoId)
            }
        }.start().asLiveData()
     }


    /**
     * Loads comments on the signed-in user's photos of one photoType, replacing the cached comment
     * rows for that uid and type with each response.
     */
    fun loadMyPhotoComments(photoType: String): LiveData<Resource<List<PhotoCommentEntity>>> {
        return object : NetworkBoundResource<List<PhotoCommentEntity>, List<PhotoCommentItem>>(appExecutors) {
            override fun saveCallResult(callbackData: List<PhotoCommentItem>) {
                val uid: String = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // Nothing returns early on an empty response, so this delete still runs for an
                // empty list; the insert below is then skipped because the mapped list is empty.
                photoDao.getPhotosCommentList(uid, photoType).also {
                    if (it.isNotEmpty()) {
                        photoDao.deletePhotoCommentEntity(*it.toTypedArray())
                    }
                }

                // Each comment keeps the commenter's userId, nickname and portrait next to the
                // photo's photoId and imgUrl. uid and photoType come from the viewer and the
                // request and serve as the cache keys.
                val list = ArrayList<PhotoCommentEntity>(callbackData.size)
                callbackData.forEach { item ->
                    val itemEntity = PhotoCommentEntity()
                    itemEntity.commentId = item.commentId
                    itemEntity.uid = uid
                    itemEntity.userId = item.userId
                    itemEntity.nickname = item.nickname
                    itemEntity.portrait = item.portrait
                    itemEntity.photoId = item.photoId
                    itemEntity.photoType = photoType
                    itemEntity.imgUrl = item.imgUrl
                    itemEntity.comment = item.comment
                    itemEntity.logTime = item.logTime
                    list.add(itemEntity)
                }
                if (list.isNotEmpty()) {
                    photoDao.savePhotoCommentEntity(*list.toTypedArray())
                }
            }

            override fun loadFromDb(): LiveData<List<PhotoCommentEntity>> {
                val uid = SettingHelper.getLoginUserId(context)
                return photoDao.loadPhotosCommentList(uid, photoType)
            }

            override fun createCall(): LiveData<ApiResponse<List<PhotoCommentItem>>> {
                return serviceApi.loadPhotoCommentList(photoType)
            }

            override fun shouldFetch(data: List<PhotoCommentEntity>?): Boolean = true
        }.start().asLiveData()
    }

    /**
     * Deletes one comment on the server and, unless isFalse flags the answer, drops its cached row
     * found by signed-in uid and commentId; a blank id or a missing row leaves the cache
     * unchanged.
     */
    fun deleteMyPhotoComment(commentId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                if (isFalse(callbackData)) {
                    return
                }
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                photoDao.getPhotoCommentEntity(uid, commentId)?.also {
                    photoDao.delete(it)
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deletePhotoComment(commentId)
            }
        }.start().asLiveData()
    }
}
