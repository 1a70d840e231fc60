/*
 * Mutable record of one check-in: its date, consecutive-day count, reward and wealth values
 * earned, and a timestamp, all defaulting to null or zero.
 */
package com.evtemex.happysex.repository.dto

class CheckInInfo {

    /**用户id，string*/
    var userId: String? = null

    /**签到日期，string*/
    var checkInDate: String? = null

    /**连续签到天数，int*/
    var continuousDays = 0

    /**获得的奖励值，int*/
    var rewardVal = 0

    /**获得的奖励拓展值，int*/
    var rewardExtVal = 0

    /**获得的财富值，int*/
    var wealthVal = 0

    /**签到时间，时间戳*/
    var logTime: Long = 0
}
