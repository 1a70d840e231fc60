/*
 * Plain mutable holder for one nearby user's profile summary plus city and distance fields, with
 * public fields and no logic, so unset fields stay null, zero or false.
 */
package com.evtemex.happysex.db.entity;

public class SameCityUserItemEntity {
    public String userId;
    public String headImg;
    public String uid;
    public String nickname;
    public String gender;
    public String cityCode;
    public String cityName;
    public String province;
    public String location;
    /**
     * Plain mutable holder for the user and gender of one posted item, kept as double rather than
     * int.
     */
    public double dist;
    public long birthday;
    public int bodyHeight;
    public String tags;
    public String signText;
    public String verification;
    public boolean vip;
    public boolean audioSign;
    public long onlineTime;
    public int blackList;
    public long logTime;
}
