/*
 * Plain mutable holder for one recommended user's profile summary, with public fields and no
 * logic, so unset fields stay null, zero or false.
 */
package com.evtemex.happysex.db.entity;

public class RecommendUserItemEntity {
    public String userId;
    public String headImg;
    public String uid;
    public String nickname;
    public String gender;
    public long birthday;
    public int bodyHeight;
    public String location;
    public String tags;
    public String signText;
    public String verification;
    public int value;
    public long onlineTime;
    public boolean audioSign;
    public boolean vip;
    public long logTime;
    public int blackList;
}
