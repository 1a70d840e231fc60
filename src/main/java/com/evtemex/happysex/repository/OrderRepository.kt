/*
 * Places VIP and shell orders through network-only NetworkResource objects, each started before
 * its LiveData is returned. Results are never stored locally and reach callers only through that
 * LiveData.
 */
package com.evtemex.happysex.repository

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.dto.ShellOrderResult
import com.evtemex.happysex.repository.dto.VipOrderResult
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OrderRepository @Inject constructor(private val appExecutors: AppExecutors,
                                          private val serviceApi: ServiceApi) {

    /**
     * Passes vipVal to the server unchanged. Its range is not checked here.
     */
    fun addVipOrder(vipVal: Int) =
        object : NetworkResource<VipOrderResult>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<VipOrderResult>> =
                serviceApi.addVipOrder(vipVal)

            // Leaves the order result uncached.
            override fun saveCallResult(callbackData: VipOrderResult?) {}
        }.start().asLiveData()

    /**
     * id is typed nullable, but createCall asserts it non-null, so a null id throws a
     * NullPointerException once the call is created.
     */
    fun addShellOrder(id: String?): LiveData<Resource<ShellOrderResult>> =
        object : NetworkResource<ShellOrderResult>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<ShellOrderResult>> =
                serviceApi.addShellOrder(id!!)

            // Leaves the shell order result uncached.
            override fun saveCallResult(callbackData: ShellOrderResult?) {}
        }.start().asLiveData()
}
