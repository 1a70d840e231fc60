/*
 * Per-chat settings between userId and uid, with an optional background, a buyReminder flag and a
 * logTime.
 */
package com.evtemex.happysex.repository.dto

class ChatAttrItem {
    lateinit var userId: String

    lateinit var uid: String

    var background: String? = null

    var buyReminder: Boolean = false

    var logTime: Long = 0
}
