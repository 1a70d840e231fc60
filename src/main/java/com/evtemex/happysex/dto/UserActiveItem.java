/*
 * Plain public-field carrier for one activity post with its media links, durations, timestamps and
 * counts, plus the poster's profile details, and no behavior.
 */
package com.evtemex.happysex.dto;

public class UserActiveItem {
    public String activeId;
    public String userId;
    public String text;
    public String type;
    public String thumbUrls;
    public String imgThumbUrls;
    /**
     * Counts, durations and liked are primitive ints, so a value that is never set reads as 0, not
     * null.
     */
    public int likeCount;
    public String audioUrl;
    public int audioDuration;
    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;
    public long logTime;
    public long updateTime;
    public String urls;
    public String imgUrls;
    public int commentCount;
    public int scanCount;
    public String gender;
    public String avatar;
    public String location;
    public int liked;
    public String nickname;
    public int bodyHeight;
    public long birthday;
}
