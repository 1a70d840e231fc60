/*
 * Room entity holding one ranking row per userId, with display fields and rankIndex.
 * RankRichEntity has the same columns in a table of its own.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RankCharmEntity {
    /**
     * Sole key, so a user appears at most once in this ranking.
     */
    @PrimaryKey
    lateinit var userId: String

    var avatar: String? = null

    var upOrDown: String? = null

    var gender: String? = null

    var birthday: Long = 0

    var bodyHeight: Int = 0

    var logTime: Long = 0

    var nickname: String? = null

    var rankIndex: Int = 0

    var vip: Boolean = false
}
