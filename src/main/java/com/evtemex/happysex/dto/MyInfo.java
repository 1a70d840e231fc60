/*
 * Full profile of the account itself: avatar and background, personal details, contact fields,
 * sign text and sign audio, vip status, following, follower and visitor counts, tags, verification
 * and an auth video. The Integer fields (bodyHeight, vipLevel, giftCount, approve) can be null,
 * while the int counts stay 0 when never set.
 */
package com.evtemex.happysex.dto;

public class MyInfo {
    public String avatar;
    public String avatarThumb;
    public String background;
    public long birthday;
    public Integer bodyHeight;
    public String gender;
    public String location;
    public String mobile;
    public String nickname;
    public String qq;
    public String roleCode;
    public String signText;
    public int signAudioDur;
    public String signAudioUrl;
    public String uid;
    public String wx;
    public boolean vip;
    public Integer vipLevel;
    public int followingCount;
    public int followerCount;
    public int visitorCount;
    public Integer giftCount;
    public String tags;
    public String verification;
    public int authVideoDur;
    public String authVideoThumbUrl;
    public String authVideoUrl;
    public Integer approve;
}
