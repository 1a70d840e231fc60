/*
 * Room entity caching update information in t_app_update_info; versionCode alone is the key, so
 * each version code maps to one row.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_app_update_info",primaryKeys = arrayOf("versionCode"))
class AppUpdateInfoEntity {
    var updateLog: String? = null
    var apkUrl: String? = null
    var fileSize: String? = null
    @NonNull
    var versionCode:Int = 0
    var versionName: String? = null

    var downloadUrl: String? = null
    var forceUpdate: String? = null
    @NonNull
    lateinit var packageName: String
    /**
     * Unlike versionCode, this is nullable, so a missing minimum stays null instead of becoming 0.
     */
    var minVerCode:Int? = null

    var logTime:Long = 0  //更新时间

    /**
     * FIELD_PKN names the packageName column, which is not part of the key.
     */
    companion object {
        const val TABLE_NAME_NAME = "t_app_update_info"
        const val FIELD_PKN = "packageName"
    }
}
