/*
 * Room entity for a favourited article entry in t_article_fav_item, keyed by article and user
 * together.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_article_fav_item", primaryKeys = arrayOf("articleId", "userId"))
class ArticleFavItemEntity {
    @NonNull
    lateinit var userId:String
    @NonNull
    lateinit var articleId:String
    var title:String? = null
    var summary:String? = null
    var imgUrl:String? = null
    var logTime:Long = 0  //更新时间

    /**
     * FIELD_ID names the logTime column, not articleId; FIELD_ARTICLE_ID is the constant for the
     * article key.
     */
    companion object {
        const val TABLE_NAME_NAME = "t_article_fav_item"
        const val FIELD_UID = "userId"
        const val FIELD_ARTICLE_ID = "articleId"
        const val FIELD_ID = "logTime"
    }
}
