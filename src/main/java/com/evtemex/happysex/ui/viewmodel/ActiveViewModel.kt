/*
 * Drives the activity screens: loading the user's own, another user's, and followed activity
 * lists, plus posting, deleting, liking and commenting. Most operations share one pattern: the
 * screen sets an args MutableLiveData, and a switchMap-derived LiveData passes that value to
 * ActiveRepository and relays its Resource result, dropping any earlier request's stream. Posting
 * and commenting keep their args private and fill them through helper functions that build the
 * DTO. The two detail loaders call the repository directly instead.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evtemex.happysex.repository.ActiveRepository
import com.evtemex.happysex.repository.db.entity.FollowingActiveItemEntity
import com.evtemex.happysex.repository.db.entity.TaActiveItemEntity
import com.evtemex.happysex.repository.db.entity.UserActiveItemEntity
import com.evtemex.happysex.repository.dto.ActiveSubmitArgs
import com.evtemex.happysex.repository.dto.AddActiveCommentArgs
import com.evtemex.happysex.repository.vo.Resource

import javax.inject.Inject

/**
 * 注释：动态ViewModel
 */
class ActiveViewModel @Inject constructor(
    private val activeRepository: ActiveRepository
) : ViewModel() {

    //加载发布的动态
    val loadMyActiveListArgs = MutableLiveData<Long>()
    /**
     * The Long value is not passed on; each new value set on loadMyActiveListArgs calls
     * loadMyActiveItems again, so it acts only as a reload trigger.
     */
    val loadMyActiveList = Transformations.switchMap(loadMyActiveListArgs) {
        activeRepository.loadMyActiveItems()
    }

    val deleteMyActiveArgs = MutableLiveData<String>()
    val deleteMyActive = Transformations.switchMap(deleteMyActiveArgs) {
        activeRepository.deleteActive(it)
    }

    /**
     * Private, so a post can only be started through addTIVActiveArgs(...), which assembles the
     * ActiveSubmitArgs from plain parameters.
     */
    private val addTIVActiveArgs = MutableLiveData<ActiveSubmitArgs>()
    val addTIVActive = Transformations.switchMap(addTIVActiveArgs) {
        activeRepository.addTIVActive(
            it.text,
            it.location,
            it.images,
            it.shortVideoThumb,
            it.shortVideo,
            0
        )
    }

    fun addTIVActiveArgs(
        text: String?,
        imagePaths: Array<String>,
        videoPath: String?,
        videoThumbPath: String?,
        videoDur: Int,
        location: String?
    ) {
        // setValue must be called on the main thread, and LiveData throws if it is called from
        // another thread; this also applies to addActiveCommentArgs.
        addTIVActiveArgs.setValue(
            ActiveSubmitArgs(
                text,
                imagePaths,
                videoPath,
                videoThumbPath,
                videoDur,
                location
            )
        )
    }

    //加载指定用户的动态
    val loadUserActiveListArgs = MutableLiveData<Long>()
    /**
     * As with loadMyActiveList, the Long value is ignored and loadUserActiveItems always receives
     * true.
     */
    val loadUserActiveList = Transformations.switchMap(loadUserActiveListArgs) {
        activeRepository.loadUserActiveItems(true)
    }

    val addActiveLikeArgs = MutableLiveData<String>()
    val addActiveLike = Transformations.switchMap(addActiveLikeArgs) {
        activeRepository.addActiveLike(it)
    }
    val cancelActiveLikeArgs = MutableLiveData<String>()
    val cancelActiveLike = Transformations.switchMap(cancelActiveLikeArgs) {
        activeRepository.cancelActiveLike(it)
    }

    // user active
    fun loadUserActiveDetail(activeId: String): LiveData<out Resource<UserActiveItemEntity?>> {
        // There is no args field here: the repository's LiveData is returned directly, so callers
        // must observe the instance that each call returns.
        return activeRepository.loadUserActiveItem(activeId)
    }

    fun loadUserLastActiveDetail(userId: String): LiveData<out Resource<UserActiveItemEntity?>> {
        return activeRepository.loadUserLastActiveItem(userId)
    }

    private val addActiveCommentArgs = MutableLiveData<AddActiveCommentArgs>()
    val addActiveComment = Transformations.switchMap(addActiveCommentArgs) {
        activeRepository.addActiveComment(
            it.activeId,
            it.text,
            it.atUserId
        )
    }

    fun addActiveCommentArgs(activeId: String, text: String, atUserId: String?) {
        addActiveCommentArgs.setValue(AddActiveCommentArgs(activeId, text, atUserId))
    }

    val loadActiveCommentListArgs = MutableLiveData<String>()
    val loadActiveCommentList = Transformations.switchMap(loadActiveCommentListArgs) {
        activeRepository.loadActiveCommentList(it)
    }

    val deleteActiveCommentArgs = MutableLiveData<String>()
    val deleteActiveComment = Transformations.switchMap(deleteActiveCommentArgs) {
        activeRepository.deleteActiveComment(it)
    }

    val loadTaActiveListArgs = MutableLiveData<String>()
    val loadTaActiveList: LiveData<Resource<List<TaActiveItemEntity>>> =
        Transformations.switchMap(loadTaActiveListArgs) {
            activeRepository.loadTaActiveList(it)
        }

    val loadFollowingActiveListArgs = MutableLiveData<Boolean>()
    val loadFollowingActiveList: LiveData<Resource<List<FollowingActiveItemEntity>>> = Transformations.switchMap(loadFollowingActiveListArgs) {
        activeRepository.loadFollowingActiveItems(it)
    }
}
