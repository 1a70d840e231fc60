/*
 * videoId alone is the key, so a video occupies one row of the class-named table whatever its uid.
 * uid may be null.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One of the login user's (uid) uploaded videos.
 */
@Entity
class MyVideoItemEntity {
    @PrimaryKey
    lateinit var videoId: String
    var uid: String? = null
    var videoUrl: String? = null
    var videoThumbUrl: String? = null
    var filename: String? = null
    var videoDuration: Int = 0
    var videoFileSize: Int = 0
    var playCount: Int = 0
    var likeCount: Int = 0
    var approvalState: String? = null
    var updateTime: Long = 0
    var logTime: Long = 0
}
