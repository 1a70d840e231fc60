/*
 * Gives the UI LiveData streams for local, uploaded and verification videos. Each operation pairs
 * a MutableLiveData trigger with a result LiveData built by switchMap. Setting a trigger makes a
 * new repository call, and the result stream then forwards only that call's updates. The
 * repository call runs only while the result LiveData has an active observer. A value set earlier
 * is picked up once observation starts.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.evtemex.happysex.repository.VideoRepository
import com.evtemex.happysex.repository.db.entity.MyVideoItemEntity
import com.evtemex.happysex.repository.db.entity.PickerVideoItemEntity
import com.evtemex.happysex.repository.db.entity.VideoAuthDetailEntity
import com.evtemex.happysex.repository.dto.MyVideoItem
import com.evtemex.happysex.repository.dto.MyVideoUploadArgs
import com.evtemex.happysex.repository.dto.UploadAuthVideoResult
import com.evtemex.happysex.repository.dto.VideoAuthUploadArgs
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.ui.modules.gallery.beans.LocalVideoFolder

import javax.inject.Inject

class VideoViewModel @Inject constructor(
        private val videoRepository: VideoRepository,
) : ViewModel() {

    /**
     * 本地视频列表
     */
    val localVideosArgs = MutableLiveData<LocalVideoFolder>()
    /**
     * The chosen folder is never passed on. Any value set here only triggers loadLocalVideos()
     * again.
     */
    val localVideos: LiveData<Resource<List<PickerVideoItemEntity>>>
            = localVideosArgs.switchMap {
        videoRepository.loadLocalVideos()
    }

    /**
     * 上传视频文件
     */
    private val uploadVideoFilesArgs = MutableLiveData<MyVideoUploadArgs>()
    /**
     * The repository takes the duration before the thumbnail, unlike the MyVideoUploadArgs
     * constructor, so the fields are reordered here.
     */
    val uploadVideoFiles: LiveData<Resource<MyVideoItem>>
            = uploadVideoFilesArgs.switchMap { args ->
        videoRepository.uploadVideo(args.videoFile, args.videoDur, args.videoThumbFile)
    }

    /**
     * Assigning value must happen on the main thread. Each call starts a new upload, and the
     * stream stops forwarding updates from the earlier one.
     */
    fun uploadVideoFilesArgs(videoFile: String, videoThumbFile: String, videoDur: Int) {
        uploadVideoFilesArgs.value = MyVideoUploadArgs(videoFile, videoThumbFile, videoDur)
    }

    /**
     * 视频认证详情
     */
    val loadVideoAuthDetailArgs = MutableLiveData<String>()
    /**
     * The String set on the trigger is ignored; it only causes a reload of the verification
     * detail.
     */
    val loadVideoAuthDetail: LiveData<Resource<VideoAuthDetailEntity>>
            = loadVideoAuthDetailArgs.switchMap {
        videoRepository.loadVideoAuthDetail()
    }

    /**
     * 上传认证视频
     */
    private val uploadAuthVideoArgs = MutableLiveData<VideoAuthUploadArgs>()
    /**
     * Here the repository takes the thumbnail before the duration, the same order as
     * VideoAuthUploadArgs.
     */
    val uploadAuthVideo: LiveData<Resource<UploadAuthVideoResult>>
            = uploadAuthVideoArgs.switchMap { args ->
        videoRepository.uploadAuthVideo(args.videoFile, args.videoThumbFile, args.videoDur)
    }

    fun uploadAuthVideoArgs(videoFile: String, videoThumbFile: String, videoDur: Int) {
        uploadAuthVideoArgs.value = VideoAuthUploadArgs(videoFile, videoThumbFile, videoDur)
    }

    /**
     * 我的视频列表
     */
    private val loadMyVideoListArgs = MutableLiveData<Long>()
    /**
     * The timestamp is ignored and acts only as a reload signal. Callers reach this stream through
     * loadMyVideoList() and trigger it with setLoadMyVideoListArgs().
     */
    private val loadMyVideoList: LiveData<Resource<List<MyVideoItemEntity>>>
            = loadMyVideoListArgs.switchMap {
        videoRepository.loadMyVideoList()
    }

    fun loadMyVideoList() = loadMyVideoList

    fun setLoadMyVideoListArgs(time: Long) {
        loadMyVideoListArgs.value = time
    }

    /**
     * 删除我的视频
     */
    private val deleteVideoArgs = MutableLiveData<String>()
    /**
     * The video id from the trigger is the only argument. The Boolean in the Resource is the
     * repository's report of the deletion.
     */
    private val deleteMyVideo: LiveData<Resource<Boolean>>
            = deleteVideoArgs.switchMap { videoId ->
        videoRepository.deleteMyVideo(videoId)
    }

    fun deleteMyVideo() = deleteMyVideo

    fun setDeleteVideoArgs(videoId: String) {
        deleteVideoArgs.value = videoId
    }
}
