/*
 * Room entity for nearby-user list rows. The key of uid and userId lets each uid keep its own row
 * for a given user.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["uid", "userId"])
class NearbyUserItemEntity {
    lateinit var userId: String

    lateinit var uid: String

    var nickname: String? = null

    var headImg: String? = null

    var signText: String? = null

    var tags: String? = null

    /**
     * Defaults to 0.0 when unset.
     */
    var dist: Double = 0.0
}
