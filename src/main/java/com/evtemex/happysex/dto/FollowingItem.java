/*
 * A followed user's profile summary, with the same fields and types as FollowerItem.
 */
package com.evtemex.happysex.dto;

public class FollowingItem {
    public long birthday;
    public String gender;
    public String headImg;
    public Integer bodyHeight;
    public String location;
    public long logTime;
    public String nickname;
    public String signText;
    public String tags;
    public String userId;
}
