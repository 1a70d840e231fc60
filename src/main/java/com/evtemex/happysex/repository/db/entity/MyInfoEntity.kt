/*
 * Room entity keeping one row per uid with the current user's profile, contact, media and counter
 * fields.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MyInfoEntity {
    /**
     * Primary key; it must be assigned before Room inserts the row, because lateinit leaves it
     * unset.
     */
    @PrimaryKey
    lateinit var uid: String

    var nickname: String? = null

    var gender: String? = null

    var mobile: String? = null

    var wx: String? = null

    var qq: String? = null

    var avatar: String? = null

    var avatarThumb: String? = null

    var birthday: Long = 0

    var location: String? = null

    var background: String? = null

    var bodyHeight: Int = 0

    var signText: String? = null

    var tags: String? = null

    var signAudioUrl: String? = null

    var signAudioDur: Int = 0

    var authVideoUrl: String? = null

    var authVideoThumbUrl: String? = null

    var authVideoDur: Int = 0

    var verification: String? = null

    var vip: Boolean = false

    /**
     * Nullable, like approve and giftCount, so a missing value stays null instead of defaulting to
     * 0 as the other counters do.
     */
    var vipLevel: Int? = null

    var approve: Int? = null

    var roleCode: String? = null

    var followerCount: Int = 0

    var followingCount: Int = 0

    var visitorCount: Int = 0

    var giftCount: Int? = null
}
