/*
 * Room entity for one activity post in t_active_item, keyed by post and user, holding the post's
 * text, media links, counters and two timestamps.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_active_item", primaryKeys = arrayOf("activeId", "userId"))
class ActiveItemEntity {
    @NonNull
    lateinit var activeId:String
    /**
     * This is part of the composite key; as a non-null Kotlin type, Room treats it as NOT NULL
     * even without the annotation.
     */
    lateinit var userId:String
    lateinit var gender: String
    lateinit var type: String
    var text: String? = null
    var imgUrls: String? = null
    var imgThumbUrls: String? = null
    var audioUrl: String? = null
    var audioDuration = 0
    var videoUrl: String? = null
    var videoThumbUrl: String? = null
    var videoDuration = 0
    var location: String? = null
    var likeCount = 0
    var commentCount = 0
    var scanCount = 0
    /**
     * logTime and updateTime are separate columns; FIELD_LOG_TIME below names only logTime.
     */
    var logTime:Long = 0  //更新时间
    var updateTime:Long = 0  //修改时间
    var urls: String? = null
    var thumbUrls: String? = null

    /**
     * These constants repeat the table and column names as strings, so a renamed column needs the
     * matching constant changed too.
     */
    companion object {
        const val TABLE_NAME_NAME = "t_active_item"
        const val FIELD_USER_ID = "userId"
        const val FIELD_LOG_TIME = "logTime"
        const val FIELD_ACTIVE_ID = "activeId"
    }
}
