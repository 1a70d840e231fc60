/*
 * Fetches the parameters for a WeChat Pay payment on an order through a network-only
 * NetworkResource and returns its LiveData, storing nothing.
 */
package com.evtemex.happysex.repository

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.dto.WxPayParams
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PayRepository @Inject constructor(private val appExecutors: AppExecutors,
                                        private val serviceApi: ServiceApi) {

    fun getWxPayParams(orderId: String?): LiveData<Resource<WxPayParams>> =
        object : NetworkResource<WxPayParams>(appExecutors) {
            // orderId must be non-null when the call is created, or the non-null assertion throws
            // a NullPointerException.
            override fun createCall() = serviceApi.getWxPayParams(orderId!!)

            // The pay parameters are left unsaved, so callers get them only from the returned
            // LiveData.
            override fun saveCallResult(callbackData: WxPayParams?) {}
        }.start().asLiveData()
}
