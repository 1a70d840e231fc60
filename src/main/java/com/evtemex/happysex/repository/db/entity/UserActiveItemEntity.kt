/*
 * Room entity storing one row per activeId that holds the item's content columns together with a
 * copy of its author's userId, uid and profile fields. The companion constants repeat the table
 * name and some column names as plain strings.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserActiveItemEntity {
    @PrimaryKey
    lateinit var activeId: String

    var text: String? = null

    var imgUrls: String? = null

    var imgThumbUrls: String? = null

    var thumbUrls: String? = null

    var audioUrl: String? = null

    var audioDuration: Int = 0

    var urls: String? = null

    var type: String? = null

    var videoUrl: String? = null

    var videoThumbUrl: String? = null

    var videoDuration: Int = 0

    var location: String? = null

    var updateTime: Long = 0

    // Author info
    lateinit var userId: String

    lateinit var uid: String

    var nickname: String? = null

    var avatar: String? = null

    var bodyHeight: Int = 0

    var birthday: Long = 0

    var gender: String? = null

    var likeCount: Int = 0

    var commentCount: Int = 0

    var scanCount: Int = 0

    var liked: Boolean = false

    var logTime: Long = 0

    companion object {
        /**
         * Matches the class name, which Room uses as the table name here; renaming the class or
         * these fields leaves the strings out of step.
         */
        const val TABLE_NAME_NAME = "UserActiveItemEntity"
        const val FIELD_UID = "uid"
        const val FIELD_USER_ID = "userId"
        const val FIELD_LOG_TIME = "logTime"
        const val FIELD_ACTIVE_ID = "activeId"
    }
}
