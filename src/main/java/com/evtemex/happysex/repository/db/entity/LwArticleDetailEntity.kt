/*
 * @Entity gives no table name, so Room names the table after the class. There is one row per
 * articleId, and a new row leaves requiredVip false and charge 0 until they are set.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The full text of one article.
 */
@Entity
class LwArticleDetailEntity {
    @PrimaryKey
    lateinit var articleId: String
    var title: String? = null
    var content: String? = null
    var url: String? = null
    var source: String? = null
    var editUser: String? = null
    var articleTime: Long = 0
    var tags: String? = null
    var categoryCode: String? = null
    var subCategoryCode: String? = null
    var requiredVip: Boolean = false
    var charge: Int = 0
}
