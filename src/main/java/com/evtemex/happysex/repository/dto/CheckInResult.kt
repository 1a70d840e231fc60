package com.evtemex.happysex.repository.dto

/**
 * errorCode and every count start at 0 until assigned, and logTime starts at 0 as well.
 */
class CheckInResult {

    /*errCode*/
    var errorCode = 0

    /*日期*/
    var checkInDate: String? = null

    /*奖励值*/
    var rewardVal = 0

    /*奖励拓展值*/
    var rewardExtVal = 0

    /*财富值*/
    var wealthVal = 0

    /*连续签到天数*/
    var continuousDays = 0

    /*签到时间*/
    var logTime: Long = 0
}
