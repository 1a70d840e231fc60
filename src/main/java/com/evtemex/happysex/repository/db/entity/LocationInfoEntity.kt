/*
 * One row per deviceToken in t_location, so a device has at most one stored location.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The last location reported for this device, keyed by device token.
 */
@Entity(tableName = LocationInfoEntity.TABLE_NAME_NAME)
class LocationInfoEntity {
    @PrimaryKey
    lateinit var deviceToken: String
    var provider: String? = null
    var countryCode: String? = null
    var country: String? = null
    var province: String? = null
    var cityCode: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var streetNo: String? = null
    var addrStr: String? = null
    /**
     * Nullable, so an unknown coordinate stays null instead of 0.0, which is a real position.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var altitude: Double? = null
    /**
     * locType and locWhere are nullable Ints for the same reason: missing stays distinct from 0.
     */
    var locType: Int? = null
    var locWhere: Int? = null
    var locDescribe: String? = null
    var logTime: Long = 0

    companion object {
        const val TABLE_NAME_NAME = "t_location"
        /**
         * Column names for DAO queries; they must match the property names.
         */
        const val FIELD_DEVICE_TOKEN = "deviceToken"
        const val FIELD_LOG_TIME = "logTime"
    }
}
