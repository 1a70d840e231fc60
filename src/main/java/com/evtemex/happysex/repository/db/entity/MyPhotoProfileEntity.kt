/*
 * Plain holder pairing a uid with a comment count; it has no Room annotations, so it is not a
 * table.
 */
package com.evtemex.happysex.repository.db.entity

class MyPhotoProfileEntity {
    lateinit var uid: String

    var commentCount: Int = 0
}
