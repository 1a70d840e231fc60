/*
 * Holds one comment left on a photo, together with the commenting user's nickname and portrait.
 */
package com.evtemex.happysex.repository.dto

class PhotoCommentItem {
    lateinit var commentId: String

    var logTime: Long = 0L
    lateinit var photoId: String
    lateinit var userId: String
    var imgUrl: String? = null
    lateinit var nickname: String
    lateinit var portrait: String
    lateinit var comment: String
}
