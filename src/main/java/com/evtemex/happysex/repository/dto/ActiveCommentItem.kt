/*
 * Plain holder for one comment on an active. Every lateinit field must be assigned before it is
 * read, or access throws.
 */
package com.evtemex.happysex.repository.dto

class ActiveCommentItem {
    lateinit var commentId: String

    lateinit var userId: String

    lateinit var activeId: String

    lateinit var nickname: String

    lateinit var imgUrl: String

    lateinit var content: String

    var logTime: Long = 0
}
