/*
 * One chat message with content, direction, id and time, plus integer flags for time display,
 * audio state and read state.
 */
package com.evtemex.happysex.dto;

public class ChatItem {
    public String msgContent;
    public long logTime;
    public String direction;
    public String msgId;
    public int showTime;
    public String uid;
    public int audioState;
    public String userId;
    public int readState;
}
