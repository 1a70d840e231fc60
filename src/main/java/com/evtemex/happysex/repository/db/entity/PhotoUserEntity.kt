/*
 * Room entity with one row per userId that sums up a user's photos, thumbnails and access count.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class PhotoUserEntity {
    @PrimaryKey
    lateinit var userId: String

    /**
     * Unlike in NearbyUserItemEntity, uid here is a nullable plain column and not part of the key,
     * so rows are not kept apart per uid.
     */
    var uid: String? = null

    var headImgThumb: String? = null

    var photoThumbUrl: String? = null

    var photoUrl: String? = null

    var photoCount: Int = 0

    var nickname: String? = null

    var gender: String? = null

    var accessCount: Int = 0

    var vip: Int = 0

    var blackList: Int = 0

    var logTime: Long = 0
}
