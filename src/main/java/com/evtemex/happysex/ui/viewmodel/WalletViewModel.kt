/*
 * Exposes wallet data to the UI. A String trigger drives a switchMap stream for wallet info. The
 * shelf and log lists pass the repository's LiveData straight through on each call.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.evtemex.happysex.repository.WalletRepository
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.dto.ShellShelfItem
import com.evtemex.happysex.repository.dto.WalletLogItem
import com.evtemex.happysex.repository.vo.Resource

import javax.inject.Inject

class WalletViewModel @Inject constructor(
    private val walletRepository: WalletRepository
) : ViewModel() {

    /** 加载我的钱包信息 */
    val loadMyWalletInfoArgs = MutableLiveData<String>()
    /**
     * The String set on the trigger is ignored. Setting any value reloads the wallet, including
     * the same value set again.
     */
    val loadMyWalletInfo: LiveData<Resource<WalletEntity>>
            = loadMyWalletInfoArgs.switchMap {
        walletRepository.loadWallet()
    }

    /** 加载充值货架列表 */
    fun loadShellShelfList(): LiveData<Resource<List<ShellShelfItem>>>
            = walletRepository.loadShellShelfList()

    /** 加载钱包日志 */
    fun loadWalletLogList(): LiveData<Resource<List<WalletLogItem>>>
            = walletRepository.loadWalletLogList()
}
