/*
 * Room entity holding a minimal user row per userId: image URL, nickname, gender and logTime.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserItemEntity {
    @PrimaryKey
    lateinit var userId: String

    lateinit var imgUrl: String

    lateinit var nickname: String

    var logTime: Long = 0

    var gender: String? = null
}
