/*
 * One chat message between userId and uid. Direction is a String, and showTime, readState and
 * audioState are Int codes that default to 0.
 */
package com.evtemex.happysex.repository.dto

class ChatItem {
    lateinit var userId: String

    lateinit var uid: String

    lateinit var msgId: String

    lateinit var msgContent: String

    lateinit var direction: String

    var showTime: Int = 0

    var readState: Int = 0

    var logTime: Long = 0

    var audioState: Int = 0
}
