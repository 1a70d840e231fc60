/*
 * Room table with one wallet row per userId, with Int balances that start at 0.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class WalletEntity {
    @PrimaryKey
    lateinit var userId: String

    /**
     * The backticks are needed because val is a Kotlin keyword.
     */
    var `val`: Int = 0

    var sysVal: Int = 0

    var withdrawVal: Int = 0

    var logTime: Long = 0

    var updateTime: Long = 0
}
