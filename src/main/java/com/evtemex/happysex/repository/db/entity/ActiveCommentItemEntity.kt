/*
 * Room entity for one comment on an activity post in t_active_comment_item, with comment, post and
 * user together forming the key.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_active_comment_item", primaryKeys = arrayOf("commentId", "activeId", "userId"))
class ActiveCommentItemEntity {
    @NonNull
    lateinit var commentId: String
    @NonNull
    lateinit var activeId: String
    @NonNull
    lateinit var userId:String

    var nickname: String? = null
    var imgUrl: String? = null
    var text: String? = null
    var logTime:Long = 0  //更新时间

    /**
     * These constants repeat the table name and two key column names as strings, so they must
     * change together with the declarations above.
     */
    companion object {
        const val TABLE_NAME_NAME = "t_active_comment_item"
        const val FIELD_ACTIVE_ID = "activeId"
        const val FIELD_COMMENT_ID = "commentId"
    }
}
