/*
 * Minimal user entry: the four lateinit strings throw if read before they are set.
 */
package com.evtemex.happysex.repository.dto

class UserItem {
    lateinit var nickname: String
    lateinit var gender: String
    lateinit var userId: String
    lateinit var imgUrl: String
    var logTime = 0L
}
