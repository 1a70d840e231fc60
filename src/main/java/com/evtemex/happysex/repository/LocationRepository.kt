/*
 * Caches the device's last reported location and the login user's city. locationInfo reads the
 * device row for this device token, passing a cutoff of two days before now. updateDeviceLocation
 * sends a LocationObject to the server, then writes it into three places: the device location row,
 * the user's profile location and the city row. loadMyLocation returns the login user's city row
 * and asks the server only when no row is stored.
 */
package com.evtemex.happysex.repository

import android.content.Context

import androidx.lifecycle.LiveData

import com.evtemex.happysex.AppExecutors
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.kotlin.isTrue
import com.evtemex.happysex.repository.api.ApiResponse
import com.evtemex.happysex.repository.api.ServiceApi
import com.evtemex.happysex.repository.db.dao.LocationDao
import com.evtemex.happysex.repository.db.dao.UserDao
import com.evtemex.happysex.repository.db.entity.LocationInfoEntity
import com.evtemex.happysex.repository.db.entity.MyCityLocationEntity
import com.evtemex.happysex.repository.dto.DTOMyCityLocation
import com.evtemex.happysex.repository.dto.LocationObject
import com.evtemex.happysex.repository.resources.NetworkBoundResource
import com.evtemex.happysex.repository.resources.NetworkResource
import com.evtemex.happysex.repository.vo.Resource
import com.evtemex.happysex.utils.Utils
import com.evtemex.kotlin.text.blankToNull
import com.evtemex.kotlin.times.minusDays

import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationRepository
@Inject
constructor(
        private val context: Context,

        private val appExecutors: AppExecutors,
        private val locationDao: LocationDao,
        private val userDao: UserDao,
        private val serviceApi: ServiceApi) {

    fun locationInfo(): LiveData<LocationInfoEntity> {
        val deviceToken = Utils.getDeviceToken(context)
        // The cutoff is now minus two days in milliseconds: called at time T, the DAO gets T minus
        // 172,800,000.
        val date = Date().minusDays(2)
        return locationDao.loadLocationInfoEntity(deviceToken, date.time)
    }

    fun updateDeviceLocation(location: LocationObject): LiveData<Resource<Boolean>> {
        return object : NetworkResource<Boolean>(appExecutors) {

            /**
             * Only the device row depends on the server's answer. The profile and city updates
             * further down run after any answer that reaches this method.
             */
            override fun saveCallResult(callbackData: Boolean) {
                if (callbackData.isTrue()) {
                    val deviceToken = Utils.getDeviceToken(context)
                    val entity = LocationInfoEntity().apply {
                        this.deviceToken = deviceToken
                        this.provider = location.provider
                        this.countryCode = location.countryCode
                        this.country = location.country
                        this.province = location.province
                        this.cityCode = location.cityCode
                        this.city = location.city
                        this.district = location.district
                        this.street = location.street
                        this.streetNo = location.streetNumber
                        this.addrStr = location.addrStr
                        this.latitude = location.latitude
                        this.longitude = location.longitude
                        this.altitude = location.altitude
                        this.locType = location.locType
                        this.locWhere = location.locWhere
                        this.locDescribe = location.locDescribe
                        this.logTime = location.logTime
                    }

                    // Looks up by device token to choose insert or update, so an existing row for
                    // this token is updated rather than inserted again.
                    if (locationDao.getLocationInfoEntity(deviceToken) == null) {
                        locationDao.save(entity)
                    } else {
                        locationDao.update(entity)
                    }
                }

                // Returns here when no user is logged in, meaning the id is blank. The device row
                // above has still been written by then.
                val uid = SettingHelper.getLoginUserId(context).blankToNull() ?: return
                // The profile's location field takes only the city name; a missing profile row is
                // skipped.
                userDao.getMyInfoEntity(uid)?.also {
                    it.location = location.city
                    userDao.update(it)
                }

                (locationDao.getMyCityLocationEntity(uid) ?: MyCityLocationEntity()).let {
                    // Reuses the stored city row or starts a new one, and passes either to save
                    // rather than update. The uid is set so the row is filed under the login user.
                    it.uid = uid
                    it.country = location.country
                    it.province = location.province
                    it.city = location.city
                    // The device clock stamps the row, not location.logTime, unlike the device row
                    // above.
                    it.logTime = System.currentTimeMillis()
                    locationDao.save(it)
                }
            }

            override fun createCall(): LiveData<ApiResponse<Boolean>> {
                return serviceApi.updateDeviceLocation(location)
            }
        }.start().asLiveData()
    }

    // Unlike the gift lists, this asks the server only when no city row exists. A stored row is
    // returned without a fresh request.
    fun loadMyLocation(): LiveData<Resource<MyCityLocationEntity>> {
        return object : NetworkBoundResource<MyCityLocationEntity, DTOMyCityLocation>(appExecutors) {

            override fun saveCallResult(callbackData: DTOMyCityLocation) {
                locationDao.save(MyCityLocationEntity().apply {
                    // The row is keyed by the response's userId, while loadFromDb reads by the
                    // login id.
                    uid = callbackData.userId
                    country = callbackData.country
                    province = callbackData.province
                    city = callbackData.city
                    logTime = callbackData.logTime
                })
            }

            override fun shouldFetch(data: MyCityLocationEntity?): Boolean {
                return data == null
            }

            override fun loadFromDb(): LiveData<MyCityLocationEntity> {
                return locationDao.loadMyCityLocationEntity(SettingHelper.getLoginUserId(context))
            }

            override fun createCall(): LiveData<ApiResponse<DTOMyCityLocation>> {
                return serviceApi.loadMyCityLocation()
            }
        }.start().asLiveData()
    }
}
