/*
 * Room entity holding per-chat attributes in t_chat_attr, one row per uid and userId pair.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_chat_attr", primaryKeys = ["uid", "userId"])
class ChatAttrEntity {

    @NonNull
    lateinit var uid: String
    @NonNull
    lateinit var userId: String

    var background: String? = null
    /**
     * This is a non-null Boolean that defaults to false, so a new row starts with it unset.
     */
    var buyReminder: Boolean = false

    var logTime:Long = 0  //更新时间

    companion object {
        const val TABLE_NAME_NAME = "t_chat_attr"
        const val FIELD_UID = "uid"
        const val FIELD_USER_ID = "userId"
    }
}
