/*
 * Exposes VIP data to the UI through two paths. One is a shared stream whose Long trigger is
 * forwarded to loadMyVip. The other is direct calls that return a fresh repository LiveData for
 * each call.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.evtemex.happysex.repository.VipRepository
import com.evtemex.happysex.repository.db.entity.VipEntity
import com.evtemex.happysex.repository.dto.VipPriceList
import com.evtemex.happysex.repository.vo.Resource

import javax.inject.Inject

class VipViewModel @Inject constructor(
    private val vipRepository: VipRepository
) : ViewModel() {

    /** 我的VIP信息 */
    val loadMyVipArgs = MutableLiveData<Long>()
    /**
     * The Long set on the trigger goes to the repository unchanged as its argument.
     */
    val loadMyVip: LiveData<Resource<VipEntity>>
            = loadMyVipArgs.switchMap { vipRepository.loadMyVip(it) }

    /** 加载VIP价格列表 */
    fun loadVipPriceList(): LiveData<Resource<VipPriceList>>
            = vipRepository.loadVipPriceList()

    /**
     * This skips loadMyVipArgs, so its result is not shared with the loadMyVip stream.
     */
    fun myVip(force: Long): LiveData<Resource<VipEntity>>
            = vipRepository.loadMyVip(force)
}
