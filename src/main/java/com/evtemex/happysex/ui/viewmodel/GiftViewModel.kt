/*
 * Gives the UI three gift-list loaders and a send-gift action. Each loader returns fresh
 * repository LiveData per call. Sending goes through a private MutableLiveData, so callers use
 * sentGiftArgs and observe sentGift, which forwards the bundled fields to GiftRepository.sentGift.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtemex.happysex.repository.GiftRepository
import com.evtemex.happysex.repository.db.entity.GiftItemEntity
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity
import com.evtemex.happysex.repository.dto.SentGiftArgs
import com.evtemex.happysex.repository.vo.Resource
import javax.inject.Inject

class GiftViewModel @Inject constructor(private val giftRepository: GiftRepository) : ViewModel() {
    //礼物列表
    fun loadGiftList(): LiveData<Resource<List<GiftItemEntity>>> = giftRepository.loadGiftList()

    //我的礼物列表
    fun loadMyGiftList(): LiveData<Resource<List<MyGiftItemEntity>>> = giftRepository.loadMyGiftList()

    //用户详情的礼物列表
    fun loadUserDetailGiftList(userId: String): LiveData<Resource<List<UserGiftItemEntity>>> = giftRepository.loadUserDetailGiftList(userId)

    private val sentGiftArgs = MutableLiveData<SentGiftArgs>()

    /**
     * Packs the five values into one SentGiftArgs so switchMap sees a single change; setValue must
     * be called on the main thread.
     */
    fun sentGiftArgs(userId: String, giftId: String, name: String, imgUrl: String, count: Int) {
        sentGiftArgs.value = SentGiftArgs(userId, giftId, name, imgUrl, count)
    }

    /**
     * A later send replaces the earlier request's LiveData, so an earlier result still in flight
     * is no longer delivered.
     */
    val sentGift: LiveData<Resource<Boolean>> = Transformations.switchMap(sentGiftArgs) {
        giftRepository.sentGift(it.userId, it.giftId, it.name, it.imgUrl, it.count)
    }
}
