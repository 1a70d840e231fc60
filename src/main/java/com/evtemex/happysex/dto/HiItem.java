/*
 * A greeting from a user. vip is a Boolean, so it may be null.
 */
package com.evtemex.happysex.dto;

public class HiItem {
    public String gender;
    public String headImg;
    public long logTime;
    public String nickname;
    public String text;
    public String userId;
    public Boolean vip;
}
