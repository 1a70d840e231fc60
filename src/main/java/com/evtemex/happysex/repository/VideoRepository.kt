/*
 * Builds LiveData streams of Resource values for video data by wrapping each operation in an
 * anonymous BackgroundResource, NetworkResource or NetworkBoundResource on appExecutors and
 * returning start().asLiveData(). Local gallery videos are scanned in the background and mirrored
 * into picker rows. Uploads and deletes call ServiceApi and then write the answer into VideoDao.
 * The auth-detail and my-video loads stream rows from VideoDao and replace them with the server
 * copy. Per-user rows are keyed by the uid SettingHelper reports when each callback runs, so a
 * login change between calls changes which rows are read and written.
 */
package com.evtemex.happysex.repository

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.VideoDao
import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity
import com.evtemex.happysex.repository.db.entity.VideoAuthDetailEntity
import com.evtemex.happysex.repository.dto.MyVideoItem
import com.evtemex.happysex.repository.dto.UploadAuthVideoResult
import com.evtemex.happysex.repository.dto.VideoAuthDetail
import com.evtemex.happysex.repository.resources.BackgroundResource
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.utils.OkHttpUtils
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.gallery.beans.LocalVideoItem
import com.evtemex.happysex.utils.LocalFileUtils
import com.evtemex.happysex.utils.VideoUtils
import com.evtemex.kotlin.collections.emptyToNull

import okhttp3.MultipartBody

import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance that holds no changing state of its own; each method builds a fresh resource
 * object, so concurrent calls share only the DAO, the API and the executors.
 */
@Singleton
class VideoRepository @Inject constructor(
        private val context: Context,
        private val videoDao: VideoDao,
        private val appExecutors: AppExecutors,
        private val serviceApi: ServiceApi) {

    /**
     * Scans the device's videos in doWork, then replaces every picker row with the scan result;
     * observers get rows from loadPickerVideoItemEntityList, not the scanned list itself.
     */
    fun loadLocalVideos(): LiveData<Resource<List<PickerVideoItemEntity>>> {
        return object : BackgroundResource<List<PickerVideoItemEntity>, List<LocalVideoItem>>(appExecutors) {
            override fun doWork(): List<LocalVideoItem>? {
                return LocalFileUtils.getVideoList(context)
            }

            override fun saveCallResult(callbackData: List<LocalVideoItem>) {
                // Clears all stored picker rows first so videos gone from the device drop out;
                // emptyToNull skips the delete call when nothing is stored.
                videoDao.getPickerVideoItemEntityList()?.emptyToNull()?.apply {
                    videoDao.deletePickerVideoItemEntity(*this.toTypedArray())
                }

                callbackData.map { video ->
                    return@map PickerVideoItemEntity().apply {
                        this.id = video.id
                        this.path = video.path
                        this.thumbPath = video.thumbPath
                        // Both Uris, thumbUri here and uri below, are stored as their toString
                        // text.
                        this.thumbUri = video.thumbUri.toString()
                        this.isSelect = video.isSelect
                        this.folderName = video.folderName
                        this.folderPath = video.folderPath
                        this.name = video.name
                        this.date = video.date
                        this.uri = video.uri.toString()
                        this.duration = video.duration
                    }
                }.emptyToNull()?.apply {
                    videoDao.savePickerVideoItemEntity(*this.toTypedArray())
                }
            }

            /**
             * Returns true whatever is stored, including null, so the stored rows never decide
             * against a rescan.
             */
            override fun shouldFetch(data: List<PickerVideoItemEntity>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<PickerVideoItemEntity>> {
                return videoDao.loadPickerVideoItemEntityList()
            }
        }.start().asLiveData()
    }

    /**
     * Sends the video and its thumbnail as multipart parts; a returned item is stored as one of
     * the logged-in user's video rows.
     */
    fun uploadVideo(
            videoFilePath: String,
            videoDuration: Int,
            videoThumbFile: String): LiveData<Resource<MyVideoItem>> {

        return object : NetworkResource<MyVideoItem>(appExecutors) {
            override fun saveCallResult(callbackData: MyVideoItem?) {
                // A null answer stores nothing.
                callbackData ?: return
                val uid = SettingHelper.getLoginUserId(context)
                videoDao.save(myVideoItemEntity(uid, callbackData))
            }

            override fun createCall(): LiveData<ApiResponse<MyVideoItem>> {
                Log.d(TAG, "videoFile - $videoFilePath, duration - $videoDuration")
                // "videoFile" and "videoThumbFile" are the part names the request is built with,
                // so they must match what serviceApi.uploadVideo sends under.
                val videoFile: MultipartBody.Part? = OkHttpUtils.createPart(videoFilePath, "videoFile")
                // The duration sent to the server is read from the file itself
                val duration = VideoUtils.getVideoDuration(videoFilePath)
                Log.d(TAG, "video file - $videoFilePath")
                Log.d(TAG, "video duration - $duration")
                val videoThumbPart: MultipartBody.Part? = OkHttpUtils.createPart(videoThumbFile, "videoThumbFile")
                return serviceApi.uploadVideo(videoFile, videoThumbPart, duration)
            }
        }.start().asLiveData()
    }

    /**
     * Uploads a verification video whose answer fills only the videoUrl2, videoThumbUrl2 and
     * videoDur2 slots and approveState of the user's auth detail row.
     */
    fun uploadAuthVideo(
            videoFilePath: String,
            videoThumbFilePath: String,
            videoDuration: Int): LiveData<Resource<UploadAuthVideoResult>> {

        return object : NetworkResource<UploadAuthVideoResult>(appExecutors) {
            override fun saveCallResult(callbackData: UploadAuthVideoResult?) {
                callbackData ?: return
                val uid = SettingHelper.getLoginUserId(context)
                val detail = videoDao.getVideoAuthDetailEntity(uid)
                // With no row yet, a new one is inserted holding only the second slot. Otherwise
                // the existing row is updated in place, so its videoUrl1 slot survives.
                if (detail == null) {
                    videoDao.save(VideoAuthDetailEntity().apply {
                        this.uid = uid
                        this.videoUrl2 = callbackData.videoUrl
                        this.videoThumbUrl2 = callbackData.videoThumbUrl
                        this.videoDur2 = callbackData.videoDur
                        this.approveState = callbackData.approveState
                    })
                } else {
                    detail.videoUrl2 = callbackData.videoUrl
                    detail.videoThumbUrl2 = callbackData.videoThumbUrl
                    detail.videoDur2 = callbackData.videoDur
                    detail.approveState = callbackData.approveState
                    videoDao.update(detail)
                }
            }

            override fun createCall(): LiveData<ApiResponse<UploadAuthVideoResult>> {
                val videoFile = OkHttpUtils.createPart(videoFilePath, "videoFile")
                val videoThumbFile = OkHttpUtils.createPart(videoThumbFilePath, "videoThumbFile")
                return serviceApi.uploadAuthVideo(videoFile, videoThumbFile, videoDuration)
            }
        }.start().asLiveData()
    }

    /**
     * Streams the user's verification detail row; each server answer replaces the row whole, both
     * video slots and approveState.
     */
    fun loadVideoAuthDetail(): LiveData<Resource<VideoAuthDetailEntity>> {
        return object : NetworkBoundResource<VideoAuthDetailEntity, VideoAuthDetail>(appExecutors) {
            override fun saveCallResult(callbackData: VideoAuthDetail) {
                val uid = SettingHelper.getLoginUserId(context)

                // The old row is deleted before saving rather than updated, so after this every
                // field comes from the server answer.
                videoDao.getVideoAuthDetailEntity(uid)?.apply { videoDao.delete(this) }

                videoDao.save(VideoAuthDetailEntity().apply {
                    this.uid = uid
                    this.videoUrl1 = callbackData.videoUrl1
                    this.videoThumbUrl1 = callbackData.videoThumbUrl1
                    this.videoDur1 = callbackData.videoDur1
                    this.videoUrl2 = callbackData.videoUrl2
                    this.videoThumbUrl2 = callbackData.videoThumbUrl2
                    this.videoDur2 = callbackData.videoDur2
                    this.approveState = callbackData.approveState
                })
            }

            override fun shouldFetch(data: VideoAuthDetailEntity?): Boolean {
                return true
            }

            /**
             * Reads by the current uid, the same key saveCallResult writes under, so saved rows
             * reach this stream.
             */
            override fun loadFromDb(): LiveData<VideoAuthDetailEntity?> {
                val uid = SettingHelper.getLoginUserId(context)
                return videoDao.loadVideoAuthDetailEntity(uid)
            }

            override fun createCall(): LiveData<ApiResponse<VideoAuthDetail>> {
                return serviceApi.loadVideoAuthDetail()
            }
        }.start().asLiveData()
    }

    /**
     * Lists the logged-in user's own videos; the server list replaces the stored rows on every
     * call, and rows an upload or delete changes later show through the database.
     */
    fun loadMyVideoList(): LiveData<Resource<List<MyVideoItemEntity>>> {
        return object : NetworkBoundResource<List<MyVideoItemEntity>, List<MyVideoItem>>(appExecutors) {
            override fun saveCallResult(callbackData: List<MyVideoItem>) {
                val uid = SettingHelper.getLoginUserId(context)
                // Only this user's rows are removed; rows stored under other uids stay.
                videoDao.getMyVideoItemEntity(uid).emptyToNull()?.apply {
                    videoDao.deleteMyVideoItemEntity(*this.toTypedArray())
                }
                // An empty server list leaves the user with no rows, since the delete above has
                // already run.
                callbackData.map { myVideoItemEntity(uid, it) }.emptyToNull()?.apply {
                    videoDao.saveMyVideoItemEntity(*this.toTypedArray())
                }
            }

            override fun shouldFetch(data: List<MyVideoItemEntity>?): Boolean = true

            override fun loadFromDb(): LiveData<List<MyVideoItemEntity>> {
                val uid = SettingHelper.getLoginUserId(context)
                return videoDao.loadMyVideoItemEntity(uid)
            }

            override fun createCall(): LiveData<ApiResponse<List<MyVideoItem>>> {
                return serviceApi.loadMyVideoItems()
            }
        }.start().asLiveData()
    }

    /**
     * Deletes one of the logged-in user's videos; the stored row goes only once the server
     * answers true.
     */
    fun deleteMyVideo(videoId: String): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {
            override fun saveCallResult(callbackData: Boolean?) {
                if (callbackData != true) return
                val uid = SettingHelper.getLoginUserId(context)
                // Looks the row up by both uid and videoId; when no such row is stored, nothing is
                // deleted and no error is raised.
                videoDao.getMyVideoItemEntity(uid, videoId)?.also {
                    videoDao.deleteMyVideoItemEntity(it)
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.deleteVideo(videoId)
            }
        }.start().asLiveData()
    }

    /** The stored row of one of [uid]'s videos, as the server sent it. */
    private fun myVideoItemEntity(uid: String, callbackData: MyVideoItem): MyVideoItemEntity {
        val entity = MyVideoItemEntity()
        // The server's id becomes videoId, the key deleteMyVideo uses with uid to find the row
        // again.
        entity.videoId = callbackData.id
        entity.uid = uid
        entity.videoUrl = callbackData.videoUrl
        entity.videoFileSize = callbackData.videoFileSize
        entity.videoThumbUrl = callbackData.videoThumbUrl
        entity.videoDuration = callbackData.videoDuration
        entity.filename = callbackData.fileName
        entity.playCount = callbackData.playCount
        entity.likeCount = callbackData.likeCount
        entity.approvalState = callbackData.approvalState
        entity.updateTime = callbackData.updateTime
        entity.logTime = callbackData.logTime
        return entity
    }

    companion object {
        private const val TAG = "VideoRepository"
    }
}
