/*
 * Stored in a table named after the class with articleId as the key. A summary therefore appears
 * once, whichever sub-category list it is loaded for.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An article summary of a sub-category.
 */
@Entity
class LwArticleSummaryEntity {
    @PrimaryKey
    lateinit var articleId: String
    var title: String? = null
    var summary: String? = null
    var imgUrl: String? = null
    var articleTime: Long = 0
    var tags: String? = null
    var categoryCode: String? = null
    var subCategoryCode: String? = null
    var requiredVip: Boolean = false
    var charge: Int = 0
}
