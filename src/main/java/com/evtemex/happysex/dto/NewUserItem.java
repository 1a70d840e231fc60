/*
 * A newly listed user with profile fields, online time, an audioSign flag and a sortValue.
 * vipLevel is the only nullable number in this class.
 */
package com.evtemex.happysex.dto;

public class NewUserItem {
    public String userId;
    public String nickname;
    public String headImg;
    public String gender;
    public String location;
    public long logTime;
    public long onlineTime;
    public String tags;
    public int bodyHeight;
    public String signText;
    public String verification;
    public long birthday;
    public Integer vipLevel;
    public boolean audioSign;
    public long sortValue;
    public boolean vip;
}
