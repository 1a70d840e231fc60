/*
 * A user shown in a community list, with profile fields, tags and verification as strings, and a
 * vip flag. vipLevel is an Integer, so it can be null.
 */
package com.evtemex.happysex.dto;

public class CommunityUserItem {

    public long birthday;
    public int bodyHeight;
    public String gender;
    public String headImg;
    public String location;
    public long logTime;
    public String nickname;
    public String signText;
    public String tags;
    public String userId;
    public String verification;
    public boolean vip;
    public Integer vipLevel;
}
