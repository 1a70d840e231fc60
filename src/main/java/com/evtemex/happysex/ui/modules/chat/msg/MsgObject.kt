/*
 * Empty common supertype that lets the audio, image, red packet, short video and text message
 * objects share one type.
 */
package com.evtemex.happysex.ui.modules.chat.msg

abstract class MsgObject {
}
