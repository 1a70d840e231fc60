package com.evtemex.happysex.repository.db.entity

class UserPhotoProfileEntity {
    /**
     * userId must be assigned before it is read; uid may stay null.
     */
    lateinit var userId: String

    var uid: String? = null

    var commentCount: Int = 0
}
