/*
 * Detail of one user video, combining the uploader's profile fields, the video's URLs and
 * description, play and like counts, duration, log time, and the viewer's follow and like flags.
 */
package com.evtemex.happysex.dto;

public class UserVideoDetail {
    public String videoId;
    public String userId;
    public String nickname;
    public String gender;
    public String headImg;
    public String videoDesc;
    public String videoUrl;
    public String videoThumbUrl;
    public int playCount;
    public int likeCount;
    public boolean followed;
    public boolean liked;
    public int videoDur;
    public long logTime;

}
