/*
 * Room entity that stores one user row per userId, in a table named after the class because
 * @Entity gives no tableName.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class RecommendUserItemEntity {
    /**
     * Reading userId or another lateinit field before it is set throws; Room sets these when it
     * loads a row.
     */
    @PrimaryKey
    lateinit var userId: String

    lateinit var nickname: String

    lateinit var headImg: String

    var gender: String? = null

    var value: Int = 0

    var vip: Boolean = false

    var logTime: Long = 0

    lateinit var uid: String

    var blackList: Int = 0

    var bodyHeight: Int = 0

    var birthday: Long = 0

    var onlineTime: Long = 0

    var verification: String? = null

    var location: String? = null

    var audioSign: Boolean = false

    var signText: String? = null

    var tags: String? = null

}
