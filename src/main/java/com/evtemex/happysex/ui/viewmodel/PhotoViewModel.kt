/*
 * Exposes photo operations as LiveData pairs. The screen posts a value into an ...Args holder and
 * observes the matching output, which switchMap fills by calling PhotoRepository, or AppRepository
 * for device images. Each new posted value starts a fresh repository call and detaches the stream
 * from the previous one, so only the latest request's result reaches observers. Nothing runs until
 * the output is observed. Two plain functions call the repository directly instead.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.evtemex.happysex.repository.AppRepository
import com.evtemex.happysex.repository.PhotoRepository
import com.evtemex.happysex.repository.dto.LoadAlbumItemsArgs
import com.evtemex.happysex.repository.dto.MyPhotoUploadArgs
import com.evtemex.happysex.repository.dto.PhotoCommentAddArgs
import com.evtemex.happysex.ui.modules.gallery.beans.ImageFolder

import javax.inject.Inject

/**
 * 照片管理相关ViewModel
 */
class PhotoViewModel @Inject constructor(
    private val photoRepository: PhotoRepository,
    private val appRepository: AppRepository,
) : ViewModel() {
    val loadPhotoItemsArgs = MutableLiveData<ImageFolder>()
    /**
     * The posted ImageFolder only triggers the reload; loadImages takes no argument, so the folder
     * value never reaches the repository.
     */
    val loadPhotoItems = loadPhotoItemsArgs.switchMap {
        appRepository.loadImages()
    }

    val deleteMyPhotoItemArgs = MutableLiveData<String>()
    val deleteMyPhotoItem = deleteMyPhotoItemArgs.switchMap {
        photoRepository.deleteMyPhotoItem(it)
    }

    val uploadPhotoFilesArgs = MutableLiveData<MyPhotoUploadArgs>()
    val uploadPhotoFiles = uploadPhotoFilesArgs.switchMap {
        // Both fields come from the posted MyPhotoUploadArgs. Posting again while an upload stream
        // is active detaches it, so its later result is not delivered here.
        photoRepository.uploadMyPhotoItem(it.photoType, it.paths)
    }

    val loadMyPhotoListArgs = MutableLiveData<String>()
    val loadMyPhotoList = loadMyPhotoListArgs.switchMap {
        photoRepository.loadMyPhotoItems(it)
    }

    val addPhotoCommentArgs = MutableLiveData<PhotoCommentAddArgs>()
    val addPhotoComment = addPhotoCommentArgs.switchMap {
        photoRepository.addPhotoComment(it.photoId, it.comment)
    }

    val loadUserPhotoListArgs = MutableLiveData<LoadAlbumItemsArgs>()
    val loadUserPhotoList = loadUserPhotoListArgs.switchMap {
        photoRepository.loadAlbumItems(it.userId, it.photoType)
    }

    val loadUserPhotoItemArgs = MutableLiveData<String>()
    val loadUserPhotoItem = loadUserPhotoItemArgs.switchMap {
        photoRepository.loadUserPhotoItem(it)
    }

    /**
     * Unlike the loadUserPhotoItem field, this skips the shared Args holder and returns the
     * repository result straight to each caller.
     */
    fun loadUserPhotoItem(photoId: String) = photoRepository.loadUserPhotoItem(photoId)

    val addPhotoLikeArgs = MutableLiveData<String>()
    val addPhotoLike = addPhotoLikeArgs.switchMap {
        photoRepository.addPhotoLike(it)
    }

    val deletePhotoLikeArgs = MutableLiveData<String>()
    val deletePhotoLike = deletePhotoLikeArgs.switchMap {
        photoRepository.deletePhotoLike(it)
    }

    fun loadMyPhotoComments(photoType: String) = photoRepository.loadMyPhotoComments(photoType)

    val deletePhotoCommentArgs = MutableLiveData<String>()
    val deletePhotoComment = deletePhotoCommentArgs.switchMap {
        photoRepository.deleteMyPhotoComment(it)
    }
}
