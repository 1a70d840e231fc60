package com.evtemex.happysex.repository.db.entity

/**
 * Same fields as RankRichEntity; only userId must be set before reading.
 */
class RankCharmEntity {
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
