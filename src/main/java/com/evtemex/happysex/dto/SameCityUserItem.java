/*
 * A user in the same-city list, with profile fields, dist, online time, flags, and the place given
 * as cityCode, cityName and province strings. No numeric field in this class is nullable.
 */
package com.evtemex.happysex.dto;

public class SameCityUserItem {
    public long birthday;
    public int bodyHeight;
    public String cityCode;
    public double dist;
    public String gender;
    public String headImg;
    public long logTime;
    public String nickname;
    public long onlineTime;
    public String signText;
    public String tags;
    public String userId;
    public String verification;
    public boolean vip;
    public boolean audioSign;
    public String cityName;
    public String province;

}
