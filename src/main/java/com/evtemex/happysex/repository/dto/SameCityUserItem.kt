/*
 * Summary of a same-city user: profile fields plus city, province and a distance, all mutable.
 */
package com.evtemex.happysex.repository.dto

class SameCityUserItem {
    lateinit var userId: String

    var logTime: Long = 0L
    lateinit var nickname: String
    lateinit var headImg: String
    lateinit var gender: String
    var signText: String? = null
    var bodyHeight: Int = 0
    var cityCode: String? = null
    var cityName: String? = null
    var province: String? = null
    var audioSign: Boolean = false
    var verification: String? = null
    var vip: Boolean = false
    var tags: String? = null
    /**
     * dist defaults to 0.0, so an unset distance reads as zero rather than absent.
     */
    var dist: Double = 0.0
    var onlineTime: Long = 0L
    var birthday: Long = 0L
}
