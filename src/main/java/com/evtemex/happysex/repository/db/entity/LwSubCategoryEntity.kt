/*
 * Keyed by the server's numeric id in a table named after the class, so a repeated id means the
 * same sub-category.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An article sub-category, as sent by the server and cached as is.
 */
@Entity
class LwSubCategoryEntity {
    @PrimaryKey
    var id: Int = 0
    var code: String? = null
    var name: String? = null
    var categoryCode: String? = null
    var sort: Int = 0
}
