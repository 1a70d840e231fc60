/*
 * The key is the pair (uid, photoId), so the same photoId can be stored once under each uid, in a
 * table named after the class.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity

/**
 * One of the login user's (uid) own photos of a photoType.
 */
@Entity(primaryKeys = ["uid", "photoId"])
class MyPhotoItemEntity {
    lateinit var uid: String
    lateinit var photoId: String
    var photoType: String? = null
    var imgUrl: String? = null
    var thumbUrl: String? = null
    var description: String? = null
    var likeCount: Int = 0
    var commentCount: Int = 0
    var logTime: Long = 0
}
