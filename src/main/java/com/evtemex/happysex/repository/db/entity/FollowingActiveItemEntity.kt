/*
 * Room stores each media list as one string column. This class neither splits nor joins them.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An active of a followed user, cached under the viewer's uid; same columns as TaActiveItemEntity.
 */
@Entity(tableName = FollowingActiveItemEntity.TABLE_NAME_NAME)
class FollowingActiveItemEntity {
    /**
     * activeId alone is the key, so an active is stored once even when cached for different uid
     * values; a write under another uid hits the same row.
     */
    @PrimaryKey
    lateinit var activeId: String
    var uid: String? = null
    var userId: String? = null
    var nickname: String? = null
    var gender: String? = null
    var avatar: String? = null
    var bodyHeight: Int = 0
    var birthday: Long = 0
    var type: String? = null
    var text: String? = null
    var urls: String? = null
    var thumbUrls: String? = null
    var imgUrls: String? = null
    var imgThumbUrls: String? = null
    var videoUrl: String? = null
    var videoThumbUrl: String? = null
    var videoDuration: Int = 0
    var audioUrl: String? = null
    var audioDuration: Int = 0
    var location: String? = null
    var liked: Boolean = false
    var likeCount: Int = 0
    var commentCount: Int = 0
    var scanCount: Int = 0
    var updateTime: Long = 0
    var logTime: Long = 0

    companion object {
        const val TABLE_NAME_NAME = "t_following_actives"
        /**
         * These column names must match the property names, because Room names each column after
         * its property.
         */
        const val FIELD_UID = "uid"
        const val FIELD_LOG_TIME = "logTime"
        const val FIELD_ACTIVE_ID = "activeId"
    }
}
