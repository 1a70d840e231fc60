/*
 * Keeps local gift tables in step with the server for three lists. The gift catalogue and the
 * logged-in user's gifts are keyed by the login user id; one chosen user's gifts are keyed by that
 * user's id. Each list method builds a NetworkBoundResource whose hooks read from GiftDao and call
 * ServiceApi. On a response, the hooks delete the stored rows for that key and insert the freshly
 * mapped entities. sentGift uses a NetworkResource instead: after the server accepts a send, it
 * adds the sent count to the receiver's stored row or creates that row.
 */
package com.evtemex.happysex.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.isFalse
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.GiftDao
import com.evtemex.happysex.repository.db.entity.GiftItemEntity
import com.evtemex.happysex.repository.db.entity.MyGiftItemEntity
import com.evtemex.happysex.repository.db.entity.UserGiftItemEntity
import com.evtemex.happysex.repository.dto.GiftItem
import com.evtemex.happysex.repository.dto.MyGiftItem
import com.evtemex.happysex.repository.dto.UserGiftItem
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.kotlin.collections.emptyToNull

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GiftRepository
@Inject
constructor(
        private val context: Context,

        private val appExecutors: AppExecutors,
        private val giftDao: GiftDao,
        private val serviceApi: ServiceApi) {

    // Each call builds and starts a new resource object, so every call issues its own request and
    // returns its own LiveData.
    fun loadGiftList(): LiveData<Resource<List<GiftItemEntity>>> {
        return object : NetworkBoundResource<List<GiftItemEntity>, List<GiftItem>>(appExecutors) {

            override fun saveCallResult(callbackData: List<GiftItem>) {
                // The login id is read when the response is saved, not when the request started,
                // so the rows are filed under whoever is logged in at save time.
                val uid = SettingHelper.getLoginUserId(context)

                // Deleting before inserting replaces the user's whole cached catalogue, so gifts
                // the server no longer returns also vanish locally. The delete is skipped when
                // emptyToNull yields null.
                giftDao.getGiftItemEntityList(uid).emptyToNull()?.also {
                    giftDao.deleteGiftItemEntity(*it.toTypedArray())
                }

                // Each GiftItem maps to one entity stamped with the login uid. An empty response
                // inserts nothing, which leaves this user with no cached rows after the delete
                // above.
                callbackData.map {
                    GiftItemEntity().apply {
                        this.uid = uid
                        giftId = it.giftId
                        name = it.name
                        imgUrl = it.imgUrl
                        price = it.price
                        discount = it.discount
                        logTime = it.logTime
                    }
                }.emptyToNull()?.also {
                    giftDao.saveGiftItemEntity(*it.toTypedArray())
                }
            }

            /**
             * Answers true whatever the cached data is, even null, so stored rows never hold back
             * the server request.
             */
            override fun shouldFetch(data: List<GiftItemEntity>?): Boolean {
                return true
            }

            /**
             * Reads with the same login uid that saveCallResult writes under, so freshly saved
             * rows are the ones this query sees.
             */
            override fun loadFromDb(): LiveData<List<GiftItemEntity>> {
                val uid = SettingHelper.getLoginUserId(context)
                return giftDao.loadGiftItemEntityList(uid)
            }

            override fun createCall(): LiveData<ApiResponse<List<GiftItem>>> {
                return serviceApi.loadGiftList()
            }
        }.start().asLiveData()
    }

    // Follows the same replace-all scheme as loadGiftList for the login user's gifts. Each row
    // also keeps the other party's userId, nickname and avatar next to the owner uid.
    fun loadMyGiftList(): LiveData<Resource<List<MyGiftItemEntity>>> {
        return object : NetworkBoundResource<List<MyGiftItemEntity>, List<MyGiftItem>>(appExecutors) {

            override fun saveCallResult(callbackData: List<MyGiftItem>) {
                val uid = SettingHelper.getLoginUserId(context)

                giftDao.getMyGiftItemEntityList(uid).emptyToNull()?.also {
                    giftDao.deleteMyGiftItemEntity(*it.toTypedArray())
                }

                callbackData.map {
                    MyGiftItemEntity().apply {
                        itemId = it.itemId
                        this.uid = uid
                        userId = it.userId
                        nickname = it.nickname
                        avatar = it.avatar
                        giftId = it.giftId
                        name = it.name
                        imgUrl = it.imgUrl
                        count = it.count
                        price = it.price
                        discount = it.discount
                        logTime = it.logTime
                    }
                }.emptyToNull()?.also {
                    giftDao.saveMyGiftItemEntity(*it.toTypedArray())
                }
            }

            override fun shouldFetch(data: List<MyGiftItemEntity>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<MyGiftItemEntity>> {
                val uid = SettingHelper.getLoginUserId(context)
                return giftDao.loadMyGiftItemEntityList(uid)
            }

            override fun createCall(): LiveData<ApiResponse<List<MyGiftItem>>> {
                return serviceApi.loadMyGiftList()
            }
        }.start().asLiveData()
    }

    // The cache is keyed by the userId argument, not the login id, so each viewed profile has its
    // own rows. The same userId drives the DAO reads, the delete and the API call.
    fun loadUserDetailGiftList(userId: String): LiveData<Resource<List<UserGiftItemEntity>>> {
        return object : NetworkBoundResource<List<UserGiftItemEntity>, List<UserGiftItem>>(appExecutors) {

            override fun saveCallResult(callbackData: List<UserGiftItem>) {
                giftDao.getUserGiftItemEntityList(userId).emptyToNull()?.also {
                    giftDao.deleteUserGiftItemEntity(*it.toTypedArray())
                }

                // Rows are stamped with the argument userId, not a field from the response, so
                // they always match the key that loadFromDb queries.
                callbackData.map {
                    UserGiftItemEntity().apply {
                        this.userId = userId
                        giftId = it.giftId
                        name = it.name
                        imgUrl = it.imgUrl
                        count = it.count
                        logTime = it.logTime
                    }
                }.emptyToNull()?.also {
                    giftDao.saveUserGiftItemEntity(*it.toTypedArray())
                }
            }

            override fun shouldFetch(data: List<UserGiftItemEntity>?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<List<UserGiftItemEntity>> {
                return giftDao.loadUserGiftItemEntityList(userId)
            }

            override fun createCall(): LiveData<ApiResponse<List<UserGiftItem>>> {
                return serviceApi.loadUserDetailGiftList(userId)
            }
        }.start().asLiveData()
    }

    // Returns the server's Boolean answer. Only a true answer touches the local table, so a
    // refused send leaves the cached counts as they were.
    fun sentGift(userId: String, giftId: String, name: String, imgUrl: String, count: Int): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {

            override fun saveCallResult(callbackData: Boolean) {
                if (callbackData.isFalse()) {
                    return
                }

                // A missing row for this receiver and gift means a new row holding the sent count.
                // Otherwise the count is added to the stored one: stored 3 plus sending 2 gives 5.
                val entity = giftDao.getUserGiftItemEntity(userId, giftId)
                if (entity == null) {
                    giftDao.save(UserGiftItemEntity().apply {
                        this.userId = userId
                        this.giftId = giftId
                        this.name = name
                        this.imgUrl = imgUrl
                        this.count = count
                        // The time comes from the device clock, since the server answer carries
                        // only a Boolean.
                        this.logTime = System.currentTimeMillis()
                    })
                } else {
                    giftDao.update(entity.apply {
                        this.name = name
                        this.imgUrl = imgUrl
                        this.count += count
                        this.logTime = System.currentTimeMillis()
                    })
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                // The name and imgUrl are not sent; they only fill in the local row.
                return serviceApi.sentGift(userId, giftId, count)
            }
        }.start().asLiveData()
    }
}
