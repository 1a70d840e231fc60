/*
 * Exposes app-wide and location data to the UI through LiveData. For most operations the screen
 * sets a value on a public ...Args MutableLiveData, and switchMap turns that value into a
 * repository call whose LiveData becomes the matching output field. Reads that need no argument
 * are plain functions that return the repository's LiveData directly. App data comes from
 * AppRepository, and device location from LocationRepository.
 */
package com.evtemex.happysex.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.evtemex.happysex.repository.AppRepository
import com.evtemex.happysex.repository.LocationRepository
import com.evtemex.happysex.repository.db.entity.AppUpdateInfoEntity
import com.evtemex.happysex.repository.db.entity.BroadcastItemEntity
import com.evtemex.happysex.repository.db.entity.ClientParamItemEntity
import com.evtemex.happysex.repository.db.entity.LocationInfoEntity
import com.evtemex.happysex.repository.db.entity.MyCityLocationEntity
import com.evtemex.happysex.repository.dto.LocationObject
import com.evtemex.happysex.repository.dto.ShareAppReward
import com.evtemex.happysex.repository.dto.ShareInfo
import com.evtemex.happysex.repository.vo.Resource

import android.util.Pair

import javax.inject.Inject

class AppViewModel @Inject constructor(
        private val appRepository: AppRepository,
        private var locationRepository: LocationRepository) : ViewModel() {
    val loadAppUpdateInfoArgs = MutableLiveData<String>()
    /**
     * The lambda ignores the String it receives, so any value set on loadAppUpdateInfoArgs only
     * serves to trigger a new loadAppUpdateInfo call.
     */
    val loadAppUpdateInfo: LiveData<Resource<AppUpdateInfoEntity?>> = Transformations.switchMap(loadAppUpdateInfoArgs) { appRepository.loadAppUpdateInfo() }

    val loadClientParamArgs = MutableLiveData<String>()
    val loadClientParam: LiveData<ClientParamItemEntity?> = Transformations.switchMap(loadClientParamArgs) { paramKey -> appRepository.loadClientParam(paramKey) }

    val updateLocationArgs = MutableLiveData<LocationObject>()
    val updateLocation: LiveData<Resource<Boolean>> = Transformations.switchMap(updateLocationArgs) { locationObject -> locationRepository.updateDeviceLocation(locationObject) }

    val loadShareInfoArgs = MutableLiveData<String>()
    val loadShareInfo: LiveData<Resource<ShareInfo?>> = Transformations.switchMap(loadShareInfoArgs) { type -> appRepository.loadShareInfo(type) }

    val submitFeedbackArgs = MutableLiveData<String>()
    val submitFeedback: LiveData<Resource<Boolean?>> = Transformations.switchMap(submitFeedbackArgs) { content -> appRepository.submitFeedback(content) }

    val addReportArgs = MutableLiveData<Pair<String, String>>()
    /**
     * The Pair carries the two report strings, and first and second go to submitReport in that
     * order, so callers must build it in the order submitReport expects.
     */
    val addReport: LiveData<Resource<Boolean?>> = Transformations.switchMap(addReportArgs) { args -> appRepository.submitReport(args.first, args.second) }

    /**
     * Unlike the switchMap fields, these getters keep no reference to the returned LiveData, so
     * each call asks the repository again and the caller owns the observation.
     */
    fun loadMyCityLocation(): LiveData<out Resource<MyCityLocationEntity?>> {
        return locationRepository.loadMyLocation()
    }

    fun loadShareAppReward(): LiveData<out Resource<ShareAppReward?>> {
        return appRepository.loadShareReward()
    }

    fun loadLocationInfo(): LiveData<out LocationInfoEntity?> {
        return locationRepository.locationInfo()
    }

    fun loadBroadcastList(): LiveData<out List<BroadcastItemEntity?>?> {
        return appRepository.loadBroadcastItemEntityList()
    }
}
