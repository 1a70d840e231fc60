package com.evtemex.happysex.repository.db.entity

class UserSimpleInfoEntity {
    /**
     * Only userId is lateinit; nickname, portrait and gender may stay null.
     */
    lateinit var userId: String

    var nickname: String? = null

    var portrait: String? = null

    var gender: String? = null
}
