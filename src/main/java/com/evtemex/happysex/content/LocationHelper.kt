/*
 * Requests a single location fix from the Tencent location SDK and reports progress to a
 * LocationListener. start registers this object for updates and reports either start or failure.
 * The first onLocationChanged callback unregisters it, then either maps a successful fix into a
 * LocationObject or forwards the SDK's reason. stop notifies the listener and unregisters, so a
 * later start begins a fresh request.
 */
package com.evtemex.happysex.content

import android.content.Context
import android.util.Log
import com.evtemex.happysex.repository.dto.LocationObject
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

/**
 * 位置
 */
class LocationHelper(context: Context, private val locationListener: LocationListener) :
    TencentLocationListener {
    private val mLocationManager: TencentLocationManager = TencentLocationManager.getInstance(context)

    /**
     * 开始定位
     */
    fun start() {
        // 创建定位请求
        val request = TencentLocationRequest.create()
        // 定位结果包含行政区划等地址信息
        request.setRequestLevel(3)
        // A return value of 0 counts as success; any other code is only logged, and the listener
        // gets a fixed failure message.
        val errorCode = mLocationManager.requestLocationUpdates(request, this)
        Log.d(tag, "定位: request error - " + errorCode)
        if (errorCode == 0) {
            this.locationListener.onLocationStart()
        } else {
            this.locationListener.onLocationError("定位失败")
        }
    }

    /**
     * 结束定位
     */
    fun stop() {
        // The listener hears onLocationStop even when no request is active; the order is notify
        // first, then unregister.
        this.locationListener.onLocationStop()
        this.mLocationManager.removeUpdates(this)
    }

    override fun onLocationChanged(location: TencentLocation, error: Int, reason: String) {
        // Unregistering before handling the result makes each start deliver at most one result,
        // even when the fix failed.
        this.mLocationManager.removeUpdates(this)

        if (error == 0) {
            // 定位成功
            val locationInfo = LocationObject().apply {
                this.provider = "tencent"
                this.longitude = location.longitude
                this.latitude = location.latitude
                this.altitude = location.altitude
                this.country = location.nation
                this.province = location.province
                this.cityCode = location.cityCode
                this.city = location.city
                this.district = location.district
                this.street = location.street
                this.streetNumber = location.streetNo
                this.logTime = location.time
            }

            this.locationListener.onLocationCompleted(locationInfo)
        } else {
            this.locationListener.onLocationError(reason)
        }
    }

    /**
     * Required by TencentLocationListener; status changes are ignored.
     */
    override fun onStatusUpdate(name: String, status: Int, desc: String) {
        // 状态更新无需处理
    }

    /**
     * After start comes onLocationStart or onLocationError, then at most one onLocationCompleted
     * or onLocationError per request, and onLocationStop on stop.
     */
    interface LocationListener {
        fun onLocationStart()
        fun onLocationStop()
        fun onLocationError(reason: String)
        fun onLocationCompleted(locationInfo: LocationObject)
    }

    companion object {
        private const val tag = "LocationHelper"
    }
}
