/*
 * Room table with one row per userId, storing an optional uid and a commentCount that defaults to
 * 0.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserPhotoProfileEntity {
    @PrimaryKey
    lateinit var userId: String

    var uid: String? = null

    var commentCount: Int = 0
}
