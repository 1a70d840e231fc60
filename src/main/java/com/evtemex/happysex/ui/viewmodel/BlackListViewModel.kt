package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evtemex.happysex.repository.BlackListRepository
import com.evtemex.happysex.repository.db.entity.BlackListItemEntity
import com.evtemex.happysex.repository.dto.AddBlackListArgs
import com.evtemex.happysex.repository.vo.Resource

import javax.inject.Inject

/**
 * Lets the UI read the block list and add or remove entries; each write is driven by an argument
 * LiveData that switchMap turns into a repository call.
 */
class BlackListViewModel @Inject constructor(private val blackListRepository: BlackListRepository) : ViewModel() {
    fun loadBlackList(): LiveData<out Resource<List<BlackListItemEntity?>?>> {
        return blackListRepository.loadBlackList()
    }

    /**
     * Private so that adds go through addBlackListArg(...); it must be declared above addBlackList
     * because property initializers run in declaration order.
     */
    private val addBlackListArg = MutableLiveData<AddBlackListArgs>()

    fun addBlackListArg(userId: String, nickname: String, avatar: String) {
        addBlackListArg.value = AddBlackListArgs(userId, nickname, avatar)
    }

    val addBlackList: LiveData<Resource<Boolean>> = Transformations.switchMap(addBlackListArg) { input -> blackListRepository.addBlack(input.userId, input.nickname, input.avatar) }
    val deleteBlackListArgs = MutableLiveData<BlackListItemEntity>()
    /**
     * Only the userId of the given entity reaches deleteBlack.
     */
    val deleteBlackList: LiveData<Resource<Boolean>> = Transformations.switchMap(deleteBlackListArgs) { itemEntity -> blackListRepository.deleteBlack(itemEntity.userId) }
}
