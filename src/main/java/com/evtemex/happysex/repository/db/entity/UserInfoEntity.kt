/*
 * Room entity holding one detailed profile row per userId, in a table named after the class. Only
 * userId, nickname, portrait and portraitThumb are lateinit and so map to NOT NULL columns; the
 * other strings are nullable, and the numbers and Booleans default to zero or false.
 */
package com.evtemex.happysex.repository.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class UserInfoEntity {

    @PrimaryKey
    lateinit var userId: String

    lateinit var nickname: String

    lateinit var portrait: String

    lateinit var portraitThumb: String

    var bodyHeight: Int = 0

    var birthday: Long = 0

    var gender: String? = null

    var signText: String? = null

    var location: String? = null

    var activeCount: Int = 0

    var dist: Double = 0.0

    /**
     * Room stores Boolean fields such as black, friend and attention as INTEGER 0 or 1.
     */
    var black: Boolean = false

    var friend: Boolean = false

    var attention: Boolean = false

    var privatePhotos: String? = null

    var photoCount: Int = 0

    var privPhotoCount: Int = 0

    var photoList: String? = null

    var photos: String? = null

    var chatFee: Int = 0

    var role: String? = null

    var verification: String? = null

    var vip: Boolean = false

    var vipLevel: Int = 0

    var phoneApprove: Boolean = false

    var lastTime: Long = 0

    var background: String? = null

    var tags: String? = null

    var signAudioUrl: String? = null

    var signAudioDur: Int = 0

    var lastVideoUrl: String? = null

    var lastVideoId: String? = null

    var authVideoUrl: String? = null

    var authVideoDur: Int = 0

    var authVideoThumbUrl: String? = null

    var qq: String? = null

    var wx: String? = null

    /**
     * Unlike the list entities, uid is nullable here, so a row can be saved without it.
     */
    var uid: String? = null

    var wxCard: Int = 0

    var logTime: Long = 0
}
