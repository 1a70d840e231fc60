/*
 * Room table with one row per uid holding two video slots. Each slot's url, thumbnail and duration
 * share the suffix 1 or 2.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class VideoAuthDetailEntity {
    @PrimaryKey
    lateinit var uid: String

    var videoUrl1: String? = null

    var videoUrl2: String? = null

    var videoThumbUrl1: String? = null

    var videoThumbUrl2: String? = null

    var approveState: String? = null

    /**
     * Durations default to 0 when a slot is empty.
     */
    var videoDur1 = 0

    var videoDur2 = 0
}
