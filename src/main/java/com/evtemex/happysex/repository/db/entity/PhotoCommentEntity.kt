/*
 * The key is the pair (uid, commentId), so one comment can be cached separately under each viewer,
 * in a table named after the class.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity

/**
 * A comment on a photo, cached under the viewer's uid.
 */
@Entity(primaryKeys = ["uid", "commentId"])
class PhotoCommentEntity {
    lateinit var uid: String
    lateinit var commentId: String
    var photoId: String? = null
    var photoType: String? = null
    var userId: String? = null
    var nickname: String? = null
    var portrait: String? = null
    var imgUrl: String? = null
    var comment: String? = null
    var logTime: Long = 0
}
