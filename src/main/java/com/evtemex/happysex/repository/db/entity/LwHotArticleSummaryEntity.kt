/*
 * Same columns as LwChoiceArticleSummaryEntity, kept in its own class-named table, so one article
 * can hold rows in both lists with different sort values.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A hot article summary; sort gives its place in the list.
 */
@Entity
class LwHotArticleSummaryEntity {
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
    var sort: Int = 0
}
