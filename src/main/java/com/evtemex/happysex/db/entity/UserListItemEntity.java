/*
 * Plain mutable holder for one user row in a list, carrying a tag and a long sortValue next to the
 * profile summary. It has no logic, so nothing is ordered by sortValue here.
 */
package com.evtemex.happysex.db.entity;

public class UserListItemEntity {
    public String userId;
    public String headImg;
    public String uid;
    public String tag;
    public long sortValue;
    public String nickname;
    public String gender;
    public long birthday;
    public int bodyHeight;
    public String location;
    public String tags;
    public String signText;
    public String verification;
    public boolean vip;
    public int vipLevel;
    public boolean audioSign;
    public long logTime;
    public int blackList;
}
