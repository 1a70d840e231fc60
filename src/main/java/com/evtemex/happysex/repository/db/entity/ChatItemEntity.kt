/*
 * Room entity for one chat message in t_chat_item, keyed by message id, message type, uid and
 * userId together. Text and media file paths sit in nullable columns beside integer state fields.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_chat_item",primaryKeys = arrayOf("msgId","msgType","uid","userId"))
class ChatItemEntity {
    @NonNull
    lateinit var uid: String
    var direction: String? = null
    @NonNull
    lateinit var msgType: String
    @NonNull
    lateinit var msgId: String
    @NonNull
    lateinit var userId: String

    var itemType: Int = 0

    var text: String? = null
    var imgFile: String? = null
    var imgThumbFile: String? = null
    var audioFile: String? = null
    var videoThumbFile: String? = null
    var videoFile: String? = null
    var msgContent: String? = null

    var showTime: Int = 0

    /**
     * The state fields are plain Ints that default to 0, and their codes are not spelled out here.
     */
    var progress: Int = 0
    var readState:Int = 0
    var status: Int = 0

    var audioState: Int = 0

    var redPacketId: String? = null
    var redPacketState: Int = 0

    /**
     * id is an ordinary column, not part of the primary key.
     */
    var id: Int = 0
    var logTime:Long = 0  //更新时间

    /**
     * FIELD_ID names the msgId column, not the id column.
     */
    companion object {
        const val TABLE_NAME_NAME = "t_chat_item"
        const val FIELD_UID = "uid"
        const val FIELD_USER_ID = "userId"
        const val FIELD_ID = "msgId"
        const val FIELD_LOG_TIME = "logTime"
    }
}
