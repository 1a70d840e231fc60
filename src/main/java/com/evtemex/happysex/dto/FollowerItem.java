/*
 * A follower's profile summary. bodyHeight is an Integer, so a missing height can stay null.
 */
package com.evtemex.happysex.dto;

public class FollowerItem {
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
