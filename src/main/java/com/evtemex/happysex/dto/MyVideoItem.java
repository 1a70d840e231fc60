/*
 * One uploaded video with its approval state, file name and size, duration, thumbnail and URL,
 * like and play counts, and times.
 */
package com.evtemex.happysex.dto;

public class MyVideoItem {
    public String approvalState;
    public String fileName;
    public String id;
    public int likeCount;
    public long logTime;
    public int playCount;
    public long updateTime;
    public String userId;
    public int videoDuration;
    public int videoFileSize;
    public String videoThumbUrl;
    public String videoUrl;
}
