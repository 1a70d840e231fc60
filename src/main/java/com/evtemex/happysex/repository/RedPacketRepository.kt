/*
 * Exposes the red packet calls (send, load one, receive, list), each as a NetworkResource whose
 * createCall forwards its arguments to ServiceApi. Every saveCallResult has an empty body, so
 * results reach callers only through the returned LiveData of Resource. Each method builds a fresh
 * resource and calls start() before returning asLiveData().
 */
package com.evtemex.happysex.repository

import androidx.lifecycle.LiveData
import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.dto.RedPacketInfo
import com.evtemex.happysex.repository.dto.RedPacketItem
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RedPacketRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val serviceApi: ServiceApi
) {
    /**
     * userId and amount go to the API as given; amount has no range check here, so zero or
     * negative values are sent unchanged.
     */
    fun sentRedPacket(userId: String, amount: Int): LiveData<Resource<RedPacketInfo>> {
        return object : NetworkResource<RedPacketInfo>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<RedPacketInfo>> {
                return serviceApi.sentRedPacket(userId, amount)
            }

            /**
             * Nothing records the sent packet locally; a later loadRedPacket gets its data from
             * its own ServiceApi call.
             */
            override fun saveCallResult(callbackData: RedPacketInfo) {}
        }.start().asLiveData()
    }

    fun loadRedPacket(packetId: String): LiveData<Resource<RedPacketInfo>> {
        return object : NetworkResource<RedPacketInfo>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<RedPacketInfo>> {
                return serviceApi.loadRedPacketInfo(packetId)
            }

            override fun saveCallResult(callbackData: RedPacketInfo) {}
        }.start().asLiveData()
    }

    /**
     * loadRedPacket and recvRedPacket both yield RedPacketInfo for a packet id. They differ only
     * in which ServiceApi call createCall makes.
     */
    fun recvRedPacket(redPacketId: String): LiveData<Resource<RedPacketInfo>> {
        return object : NetworkResource<RedPacketInfo>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<RedPacketInfo>> {
                return serviceApi.recvRedPacket(redPacketId)
            }

            override fun saveCallResult(callbackData: RedPacketInfo) {}
        }.start().asLiveData()
    }

    /**
     * Takes no arguments, so ServiceApi.loadRedPacketList alone decides which packets are listed.
     * An empty list is delivered as is, because nothing here filters it.
     */
    fun loadRedPacketList(): LiveData<Resource<List<RedPacketItem>>> {
        return object : NetworkResource<List<RedPacketItem>>(appExecutors) {
            override fun createCall(): LiveData<ApiResponse<List<RedPacketItem>>> {
                return serviceApi.loadRedPacketList()
            }

            override fun saveCallResult(callbackData: List<RedPacketItem>) {}
        }.start().asLiveData()
    }

}
