/*
 * Room table with one row per userId; nickname, portrait and gender each stay null until known.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserSimpleInfoEntity {
    @PrimaryKey
    lateinit var userId: String

    var nickname: String? = null

    var portrait: String? = null

    var gender: String? = null
}
