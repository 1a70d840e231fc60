/*
 * One row in a user listing, holding profile basics, VIP data, sign text, tags, a log time and a
 * separate sort value.
 */
package com.evtemex.happysex.dto;

public class UserListItem {
    public String userId;
    public String nickname;
    public String headImg;
    public long birthday;
    public int bodyHeight;
    public String location;
    public String verification;
    public String gender;
    public boolean vip;
    /**
     * vipLevel is a boxed Integer and may be null, while vip is a primitive boolean defaulting to
     * false.
     */
    public Integer vipLevel;
    public String signText;
    public boolean audioSign;
    public String tags;
    public long logTime;
    public long sortValue;
}
