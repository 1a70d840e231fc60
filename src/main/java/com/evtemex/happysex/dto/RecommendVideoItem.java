/*
 * A recommended video with its URL, thumbnail, description and duration, like and play counts, a
 * liked flag, and the uploader's basic profile fields.
 */
package com.evtemex.happysex.dto;

public class RecommendVideoItem {
    public String gender;
    public String headImg;
    public int likeCount;
    public boolean liked;
    public long logTime;
    public String nickname;
    public int playCount;
    public String userId;
    public String videoDesc;
    public int videoDur;
    public String videoId;
    public String videoThumbUrl;
    public String videoUrl;
}
