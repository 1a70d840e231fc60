/*
 * Attributes of one chat, keyed by uid and userId: background, a buy-reminder flag and a time.
 */
package com.evtemex.happysex.dto;

public class ChatAttrItem {

    public String background;
    public boolean buyReminder;
    public long logTime;
    public String uid;
    public String userId;
}
