package com.evtemex.happysex.db.entity;

/**
 * Video fields first, then uploader fields; liked and followed default to false.
 */
public class UserVideoDetailEntity {
    public String userId;
    public String videoId;
    public String videoDesc;
    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;
    public int playCount;
    public int likeCount;
    public boolean liked;
    public boolean followed;
    public long logTime;

    public String uid;
    public String nickname;
    public String gender;
    public String headImg;
}
