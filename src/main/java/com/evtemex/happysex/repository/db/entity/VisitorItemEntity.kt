/*
 * Room table keyed by uid and userId together, so each pair holds one visitor row with type and
 * logTime.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["uid", "userId"])
class VisitorItemEntity {
    lateinit var userId: String

    lateinit var uid: String

    var nickname: String? = null

    var avatar: String? = null

    var type: Int = 0

    var logTime: Long = 0
}
