/*
 * Exposes follow and unfollow actions as LiveData triggers, plus on-demand loaders for the
 * following and follower lists, all backed by the two injected repositories. A caller posts a user
 * id string into addFollowingArg or cancelFollowingArgs and observes the matching result. The
 * repository call runs only once that result LiveData has an active observer.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtemex.happysex.repository.FollowingRepository
import com.evtemex.happysex.repository.UserRepository
import com.evtemex.happysex.repository.db.entity.FollowerItemEntity
import com.evtemex.happysex.repository.db.entity.FollowingItemEntity
import com.evtemex.happysex.repository.vo.Resource
import javax.inject.Inject

class FansViewModel @Inject constructor(private val userRepository: UserRepository,
                                        private val followingRepository: FollowingRepository) : ViewModel() {
    //加关注
    val addFollowingArg = MutableLiveData<String>()
    /**
     * Each new id, even a repeated one, replaces the previous repository LiveData, so only the
     * latest request's Resource reaches observers.
     */
    val addFollowing: LiveData<Resource<Boolean>> = Transformations
            .switchMap(addFollowingArg) {
                followingRepository.addFollowing(it)
            }
    //取消关注
    val cancelFollowingArgs = MutableLiveData<String>()
    val cancelFollowing: LiveData<Resource<Boolean>> = Transformations
            .switchMap(cancelFollowingArgs) {
                followingRepository.cancelFollowing(it)
            }


    //关注列表
    fun loadAttentionItems(): LiveData<Resource<List<FollowingItemEntity>>> = followingRepository.loadFollowingList()

    //加载粉丝列表
    fun loadFollowers(): LiveData<Resource<List<FollowerItemEntity>>> = userRepository.loadFollowers()
}
