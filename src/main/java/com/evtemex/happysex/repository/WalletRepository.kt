/*
 * Loads the user's wallet, stored in WalletDao and streamed back by uid, plus the shell shelf and
 * wallet log lists, which go from ServiceApi to observers without being stored. Each method builds
 * a resource on appExecutors and returns its start().asLiveData().
 */
package com.evtemex.happysex.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.WalletDao
import com.evtemex.happysex.repository.db.entity.WalletEntity
import com.evtemex.happysex.repository.dto.ShellShelfItem
import com.evtemex.happysex.repository.dto.WalletLogItem
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.text.blankToNull

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class WalletRepository @Inject constructor(
        private val context: Context,
        private val appExecutors: AppExecutors,
        private val serviceApi: ServiceApi,
        private val wealthDao: WalletDao) {

    fun loadWallet(): LiveData<Resource<WalletEntity>> {
        return object : NetworkBoundResource<WalletEntity, WalletEntity>(appExecutors) {

            /**
             * A blank login id drops the answer, since blankToNull turns it into null and the
             * elvis returns.
             */
            override fun saveCallResult(callbackData: WalletEntity) {
                val uid = SettingHelper.getLoginUserId(context)
                    .blankToNull() ?: return
                // Chooses save or update by whether a row exists for the uid; callbackData is
                // written as received, not copied into the stored row.
                if (wealthDao.getWalletEntity(uid) == null) {
                    wealthDao.save(callbackData)
                } else {
                    wealthDao.update(callbackData)
                }
            }

            /**
             * Returns true whether or not a row is stored, so the cache never holds back a fetch.
             */
            override fun shouldFetch(data: WalletEntity?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<WalletEntity?> {
                val uid = SettingHelper.getLoginUserId(context)
                return wealthDao.loadWalletEntity(uid)
            }

            override fun createCall(): LiveData<ApiResponse<WalletEntity>> {
                return serviceApi.loadMyWallet()
            }
        }.start().asLiveData()
    }

    fun loadShellShelfList(): LiveData<Resource<List<ShellShelfItem>>> {
        return object : NetworkResource<List<ShellShelfItem>>(appExecutors) {

            /**
             * Shelf items only reach observers; nothing is stored.
             */
            override fun saveCallResult(callbackData: List<ShellShelfItem>?) {
            }

            override fun createCall(): LiveData<ApiResponse<List<ShellShelfItem>>> {
                return serviceApi.loadShellShelfList()
            }
        }.start().asLiveData();
    }

    fun loadWalletLogList(): LiveData<Resource<List<WalletLogItem>>> {
        return object : NetworkResource<List<WalletLogItem>>(appExecutors) {

            /**
             * Log items only reach observers; nothing is stored.
             */
            override fun saveCallResult(callbackData: List<WalletLogItem>?) {
            }

            override fun createCall(): LiveData<ApiResponse<List<WalletLogItem>>> {
                return serviceApi.loadWalletLogList()
            }
        }.start().asLiveData();
    }

}
