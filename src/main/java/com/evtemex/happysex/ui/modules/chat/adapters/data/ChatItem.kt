/*
 * Holds one chat message's data for a list view: ids, direction, type, content, media file paths,
 * state counters and a timestamp. It has no logic beyond data-class equality and copying over
 * these mutable fields.
 */
package com.evtemex.happysex.ui.modules.chat.adapters.data

/**
 * Only msgId, uid, userId and msgType lack defaults, so every construction must supply them; the
 * rest start at zero or null.
 */
data class ChatItem(
    var id: Int = 0,
    var msgId: String,

    var uid: String,
    var userId: String,

    // 用于RecyclerView分类样式
    var itemType: Int = 0,

    var direction: String? = null,
    var msgType: String,
    var msgContent: String? = null,

    var status: Int = 0,
    var readState: Int = 0,

    var audioState: Int = 0,
    var redPacketState: Int = 0,

    var text: String? = null,
    var imgFile: String? = null,
    var imgThumbFile: String? = null,
    var audioFile: String? = null,
    var videoThumbFile: String? = null,
    var videoFile: String? = null,
    var redPacketId: String? = null,

    var progress: Int = 0,
    var showTime: Int = 0,

    var logTime: Long = 0L,
)
