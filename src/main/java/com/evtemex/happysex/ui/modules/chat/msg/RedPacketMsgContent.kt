/*
 * Red packet payload tagged "red_packet", with a nullable id and text that stay mutable.
 */
package com.evtemex.happysex.ui.modules.chat.msg

class RedPacketMsgContent(var redPacketId: String?, var text: String?) :
    MsgContent("red_packet")
