/*
 * Room entity holding one user row per userId, in a table named after the class, with profile
 * columns plus distance and city fields.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class SameCityUserItemEntity {
    @PrimaryKey
    lateinit var userId: String

    lateinit var nickname: String

    lateinit var headImg: String

    var vip: Boolean = false

    var logTime: Long = 0

    lateinit var uid: String

    var blackList: Int = 0

    /**
     * Stored as a REAL column; stays 0.0 when the value is never set.
     */
    var dist: Double = 0.0

    var gender: String? = null

    var birthday: Long = 0

    var bodyHeight: Int = 0

    var onlineTime: Long = 0

    var verification: String? = null

    var location: String? = null

    var audioSign: Boolean = false

    var signText: String? = null

    var tags: String? = null

    var cityCode: String? = null

    var cityName: String? = null

    var province: String? = null

}
