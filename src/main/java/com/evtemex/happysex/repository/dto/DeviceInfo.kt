package com.evtemex.happysex.repository.dto

/**
 * Version codes are held as Float, not Int, and start at 0f. Text fields stay null until set.
 */
class DeviceInfo {

    /*设备token*/
    var deviceToken: String? = null

    /*app版本号*/
    var appVersionCode = 0f

    /*app版本号名*/
    var appVersionName: String? = null

    /*系统版本号*/
    var osVersionCode = 0f

    /*系统版本号名*/
    var osVersionName: String? = null

    /*设备型号*/
    var deviceModel: String? = null

    /*制造商*/
    var manufacturer: String? = null

    /*设备品牌*/
    var deviceBrand: String? = null

    /*设备主板*/
    var deviceBoard: String? = null

    /*设备显示*/
    var deviceDisplay: String? = null

    /*设备指纹*/
    var deviceFingerprint: String? = null

    /*屏幕尺寸*/
    var displaySize: String? = null

    /*记录时间*/
    var logTime: Long = 0
}
