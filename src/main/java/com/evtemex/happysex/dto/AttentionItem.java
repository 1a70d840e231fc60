/*
 * One user entry with avatar, nickname, sign text, id and time.
 */
package com.evtemex.happysex.dto;

public class AttentionItem {
    public String avatar;
    public long logTime;
    public String nickname;
    public String sign;
    public String userId;
}
