/*
 * Room entity for new-user list rows, keyed by uid plus userId, so the same listed user can appear
 * once under each uid.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["uid", "userId"])
class NewUserItemEntity {
    lateinit var userId: String

    lateinit var uid: String

    /**
     * nickname and headImg are lateinit and non-null, so both must be set before Room writes the
     * row.
     */
    lateinit var nickname: String

    lateinit var headImg: String

    var gender: String? = null

    var signText: String? = null

    var tags: String? = null

    var location: String? = null

    var onlineTime: Long = 0

    var audioSign: Boolean = false

    var verification: String? = null

    var vip: Boolean = false

    var birthday: Long = 0

    var bodyHeight: Int = 0

    var blackList: Int = 0

    var logTime: Long = 0
}
