/*
 * Room entity keeping one row per uid of Int status fields for articles, photo comments, gifts,
 * visitors, version and others. Each field defaults to 0 until it is set.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class MyStatusEntity {
    @PrimaryKey
    lateinit var uid: String

    var myActiveStatus: Int = 0

    var articleStatus: Int = 0

    var userActiveStatus: Int = 0

    var privatePhotoCommentStatus: Int = 0

    var photoCommentStatus: Int = 0

    var hiStatus: Int = 0

    var giftStatus: Int = 0

    var versionStatus: Int = 0

    var visitorStatus: Int = 0

    var activityStatus: Int = 0
}
