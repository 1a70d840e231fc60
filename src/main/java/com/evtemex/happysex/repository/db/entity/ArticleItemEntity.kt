/*
 * Room entity for an article list entry in t_article_item, keyed by article and user, so the same
 * article can be stored once per user.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.annotation.NonNull
import androidx.room.Entity

@Entity(tableName = "t_article_item",primaryKeys = arrayOf("articleId","userId"))
class ArticleItemEntity {
    @NonNull
    lateinit var articleId:String
    @NonNull
    lateinit var userId:String
    var title:String? = null
    var summary:String? = null
    var imgUrl:String? = null
    /**
     * accessUrl exists only here; the favourite entity otherwise has the same fields.
     */
    var accessUrl:String? = null
    var logTime:Long = 0  //更新时间

    companion object {
        const val TABLE_NAME_NAME = "t_article_item"
        const val FIELD_UID = "userId"
        const val FIELD_ARTICLE_ID = "articleId"
    }
}
