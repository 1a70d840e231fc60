/*
 * The minimal message JSON shape, read only to get msgtype before full parsing.
 */
package com.evtemex.happysex.ui.modules.chat.utils

data class MsgContent(
    var msgtype: String,
)
