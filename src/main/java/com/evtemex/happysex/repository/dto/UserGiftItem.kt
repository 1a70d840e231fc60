/*
 * A gift entry tied to a uid, with the gift's name, image URL, time and count.
 */
package com.evtemex.happysex.repository.dto

import androidx.annotation.Keep

@Keep
class UserGiftItem {
    lateinit var uid: String
    lateinit var giftId: String
    lateinit var name: String
    lateinit var imgUrl: String
    var logTime: Long = 0
    /**
     * count defaults to 0 when no value is set.
     */
    var count: Int = 0
}
