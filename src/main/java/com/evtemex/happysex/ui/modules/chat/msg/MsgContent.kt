/*
 * Base for message payloads; each subclass fixes its msgtype string by passing it to this
 * constructor.
 */
package com.evtemex.happysex.ui.modules.chat.msg

abstract class MsgContent(val msgtype: String) {}
