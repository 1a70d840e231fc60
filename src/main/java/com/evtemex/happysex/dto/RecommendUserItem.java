/*
 * A recommended user's card with profile fields, online time, audioSign, verification and vip.
 * value is an int here, unlike the nullable Integer in FeaturedUserItem, and vipLevel is the only
 * field that may be null.
 */
package com.evtemex.happysex.dto;

public class RecommendUserItem {
    public boolean audioSign;
    public long birthday;
    public int bodyHeight;
    public String gender;
    public String headImg;
    public String location;
    public long logTime;
    public String nickname;
    public long onlineTime;
    public String signText;
    public String tags;
    public String userId;
    public int value;
    public String verification;
    public boolean vip;
    public Integer vipLevel;
}
