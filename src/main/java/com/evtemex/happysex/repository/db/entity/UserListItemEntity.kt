/*
 * Room table caching user list rows, keyed by uid, userId and tag together, so the same user can
 * hold a separate row under each tag. Numeric and boolean columns default to 0 or false when
 * unset.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity

@Entity(primaryKeys = ["uid", "userId", "tag"])
class UserListItemEntity {
    lateinit var userId: String

    lateinit var tag: String

    lateinit var uid: String

    var nickname: String? = null

    var headImg: String? = null

    var vip: Boolean = false

    var signText: String? = null

    var gender: String? = null

    var audioSign: Boolean = false

    var verification: String? = null

    var bodyHeight: Int = 0

    var tags: String? = null

    var location: String? = null

    var birthday: Long = 0

    var vipLevel: Int = 0

    var sortValue: Long = 0

    var logTime: Long = 0

    var blackList = 0
}
