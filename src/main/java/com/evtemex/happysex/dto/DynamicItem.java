/*
 * One feed event: a user's avatar, nickname and id, some text, a numeric id and type, and a time.
 */
package com.evtemex.happysex.dto;

public class DynamicItem {
    public String avatar;
    public int id;
    public long logTime;
    public String nickname;
    public String text;
    public int type;
    public String userId;
}
