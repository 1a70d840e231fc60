/*
 * Room entity with the same columns as RankCharmEntity but in its own table, so the two rankings
 * are stored apart.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RankRichEntity {
    /**
     * Sole primary key, so each userId holds one rank row here.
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
