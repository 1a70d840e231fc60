/*
 * Room entity for one blacklist entry in t_blacklist_item; uid and userId together form the key,
 * so each pair appears at most once.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_blacklist_item",primaryKeys = arrayOf("uid","userId"))
class BlackListItemEntity {
    @NonNull
    lateinit var uid:String
    @NonNull
    lateinit var userId:String
    var nickname: String? = null
    var avatar: String? = null
    var logTime:Long = 0  //更新时间

    /**
     * FIELD_OTHER_ID names the userId column and FIELD_ADD_TIME names logTime.
     */
    companion object {
        const val TABLE_NAME_NAME = "t_blacklist_item"
        const val FIELD_UID = "uid"
        const val FIELD_OTHER_ID = "userId"
        const val FIELD_ADD_TIME = "logTime"
    }
}
