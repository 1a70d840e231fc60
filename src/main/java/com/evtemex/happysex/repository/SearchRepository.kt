/*
 * Runs keyword searches against ServiceApi through a NetworkResource and delivers the result list
 * to callers via LiveData without storing it. Each call builds a separate resource, so earlier
 * results are never reused.
 */
package com.evtemex.happysex.repository

import androidx.lifecycle.LiveData
import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.dto.SearchResultItem
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SearchRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val serviceApi: ServiceApi,
) {
    /**
     * kw is sent unchanged, so trimming or rejecting a blank keyword is left to the caller. An
     * empty result list is returned as is.
     */
    fun search(kw: String): LiveData<Resource<List<SearchResultItem>>> {
        return object : NetworkResource<List<SearchResultItem>>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<List<SearchResultItem>>> {
                return serviceApi.search(kw)
            }

            override fun saveCallResult(callbackData: List<SearchResultItem>) {}
        }.start().asLiveData()
    }
}
