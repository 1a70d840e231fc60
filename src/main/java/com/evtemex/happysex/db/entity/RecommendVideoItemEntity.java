package com.evtemex.happysex.db.entity;

/**
 * Flat record with no checks; any field may be null or zero.
 */
public class RecommendVideoItemEntity {
    public String userId;
    public String headImg;
    public String uid;
    public String nickname;
    public String videoId;
    public String videoDesc;
    public String videoUrl;
    public String videoThumbUrl;
    public String gender;
    public int videoDuration;
    public int playCount;
    public int likeCount;
    public long logTime;
}
