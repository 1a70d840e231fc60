/*
 * uid is the key of t_my_city_location, so each user has a single city row. country, province and
 * city may each be null.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The login user's city, one row per uid.
 */
@Entity(tableName = MyCityLocationEntity.TABLE_NAME_NAME)
class MyCityLocationEntity {
    @PrimaryKey
    lateinit var uid: String
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var logTime: Long = 0

    companion object {
        const val TABLE_NAME_NAME = "t_my_city_location"
        const val FIELD_UID = "uid"
    }
}
