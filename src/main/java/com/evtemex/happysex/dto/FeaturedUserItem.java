/*
 * A featured user's profile card. height and value are Integer and can be null, unlike the long
 * and boolean fields, which stay 0 and false when never set.
 */
package com.evtemex.happysex.dto;

public class FeaturedUserItem {
    public long birthday;
    public String gender;
    public String headImg;
    public String headThumbImg;
    public Integer height;
    public String location;
    public long logTime;
    public String nickname;
    public String signText;
    public String tags;
    public String userId;
    public Integer value;
    public boolean verified;
    public boolean videoAuth;
    public boolean vip;
    public long onlineTime;
}
