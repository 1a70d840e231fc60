/*
 * Room entity for a conversation list entry in t_conversation_item, one row per uid and userId
 * pair, holding display name, portrait, the latest message and an unread count.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity
import java.util.Date

@Entity(tableName = "t_conversation_item", primaryKeys = arrayOf("uid", "userId"))
class ConversationItemEntity {
    @NonNull
    lateinit var uid: String
    @NonNull
    lateinit var userId: String
    var nickname: String? = null
    var portrait: String? = null
    var msgId: String? = null
    var msgContent: String? = null
    var audioState: Int = 0
    /**
     * Room can store a Date only through a type converter registered on the database, unlike the
     * Long logTime.
     */
    var updateTime: Date? = null
    var unReadCount: Int = 0
    var logTime: Long = 0  //更新时间

    /**
     * FIELD_REG_TIME names the updateTime column, while the other constants match their column
     * names.
     */
    companion object {
        const val TABLE_NAME_NAME = "t_conversation_item"
        const val FIELD_UID = "uid"
        const val FIELD_USER_ID = "userId"
        const val FIELD_REG_TIME = "updateTime"
        const val FIELD_UNREAD = "unReadCount"
        const val FIELD_NICK_NAME = "nickname"
        const val FIELD_PORTRAIT = "portrait"
    }
}
