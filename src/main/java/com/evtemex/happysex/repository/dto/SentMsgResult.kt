/*
 * Outcome of sending a message: success flag, log time and optional message id.
 */
package com.evtemex.happysex.repository.dto

class SentMsgResult {
    var result: Boolean = false
    var logTime: Long = 0L
    var msgId: String? = null
}
