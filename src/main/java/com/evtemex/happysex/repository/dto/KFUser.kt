/*
 * Mutable user record; ID, nickname and image must be set before reading.
 */
package com.evtemex.happysex.repository.dto

class KFUser {

    lateinit var userId: String

    lateinit var nickname: String

    lateinit var imgUrl: String

    var gender: String? = null

    var logTime: Long = 0
}
