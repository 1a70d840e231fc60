/*
 * Immutable plain text message carrying the text plus two identifiers; equality compares all
 * three.
 */
package com.evtemex.happysex.ui.modules.chat.msg

data class TextMsgObject(
    val uid: String,
    val userId: String,
    val text: String,
) : MsgObject()
