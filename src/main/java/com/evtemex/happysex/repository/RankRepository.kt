/*
 * Serves the rich and charm ranking lists, each through a NetworkBoundResource that reads the list
 * from RankDao, requests it from ServiceApi and passes responses to saveCallResult. Both methods
 * follow the same pattern and share one DAO and executor set, since the class is a singleton.
 * Saving deletes the rows the DAO returns before inserting the new ones.
 */
package com.evtemex.happysex.repository

import androidx.lifecycle.LiveData
import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.RankDao
import com.evtemex.happysex.repository.db.entity.RankCharmEntity
import com.evtemex.happysex.repository.db.entity.RankRichEntity
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.collections.emptyToNull
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RankRepository @Inject constructor(
    private val rankDao: RankDao,
    private val appExecutors: AppExecutors,
    private val serviceApi: ServiceApi
) {


    /**
     * Each call builds a new anonymous resource and calls start() on it before handing out
     * asLiveData(), so separate callers never share one resource object.
     */
    fun loadRichRankList(): LiveData<Resource<List<RankRichEntity>>> {
        return object : NetworkBoundResource<List<RankRichEntity>, List<RankRichEntity>>(appExecutors) {
            override fun saveCallResult(callbackData: List<RankRichEntity>) {
                // Deletes the rows the DAO currently returns before inserting, so old and new
                // entries never mix. For example, 10 cached rows and a 3-row response leave 3
                // rows. The delete is skipped when emptyToNull yields null.
                rankDao.getRankRichEntityList().emptyToNull()?.let { ls -> rankDao.deleteRankRichEntity(*ls.toTypedArray()) }
                // An empty response inserts nothing, so after the delete no rows are left for this
                // list.
                if (callbackData.isNotEmpty()) {
                    rankDao.saveRankRichEntity(*callbackData.toTypedArray())
                }
            }

            override fun loadFromDb(): LiveData<List<RankRichEntity>> {
                return rankDao.loadRankRichEntityList()
            }

            override fun createCall(): LiveData<ApiResponse<List<RankRichEntity>>> {
                return serviceApi.loadRichRank()
            }

            /**
             * Returns true for any data, null included, so cached rows never prevent a network
             * request.
             */
            override fun shouldFetch(data: List<RankRichEntity>?): Boolean {
                return true
            }
        }.start().asLiveData()
    }


    fun loadCharmRankList(): LiveData<Resource<List<RankCharmEntity>>> {
        return object : NetworkBoundResource<List<RankCharmEntity>, List<RankCharmEntity>>(appExecutors) {
            override fun saveCallResult(callbackData: List<RankCharmEntity>) {
                // Uses the same delete-then-insert replacement as the rich list, here on the charm
                // rows.
                rankDao.getRankCharmEntityList().emptyToNull()?.let { ls -> rankDao.deleteRankCharmEntity(*ls.toTypedArray()) }
                if (callbackData.isNotEmpty()) {
                    rankDao.saveRankCharmEntity(*callbackData.toTypedArray())
                }
            }

            override fun loadFromDb(): LiveData<List<RankCharmEntity>> {
                return rankDao.loadRankCharmEntityList()
            }

            override fun createCall(): LiveData<ApiResponse<List<RankCharmEntity>>> {
                return serviceApi.loadCharmRank()
            }

            override fun shouldFetch(data: List<RankCharmEntity>?): Boolean {
                return true
            }
        }.start().asLiveData()
    }

}
