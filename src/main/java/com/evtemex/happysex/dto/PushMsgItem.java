/*
 * A pushed message with content, channel, channel id, a numeric item id and a time.
 */
package com.evtemex.happysex.dto;

public class PushMsgItem {
    public long logTime;
    public String msgContent;
    public String channel;
    public String channelId;
    public int itemId;
}
