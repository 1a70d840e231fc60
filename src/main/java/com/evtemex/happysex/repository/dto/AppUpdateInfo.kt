/*
 * Update metadata for an app package, holding version name, code, minimum code, download links,
 * size and force flag.
 */
package com.evtemex.happysex.repository.dto

class AppUpdateInfo {
    // 应用包名
    lateinit var tPackageName: String

    // 版本名称
    var tVersionName: String? = null

    // 版本描述
    var tVersionDesc: String? = null

    // 版本 code
    var tVersionCode: Int = 0

    // 支持的最小版本
    var tMinVersionCode: Int? = null

    /**
     * Two separate download URL fields are kept, tDownloadUrl and apkUrl.
     */
    var tDownloadUrl: String? = null

    var apkUrl: String? = null

    var tFileSize: String? = null

    /**
     * This is a String, not a Boolean, so it is compared as text.
     */
    var tForceUpdate: String? = null

    var tCtime: Long = 0
}
