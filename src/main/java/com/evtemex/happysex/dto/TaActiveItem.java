/*
 * Plain public-field carrier for one posted activity, bundled with its author's profile details,
 * its text, media links, durations, timestamps and interaction counts.
 */
package com.evtemex.happysex.dto;

public class TaActiveItem {
    public String userId;
    public String nickname;
    public long birthday;
    public String avatar;
    public int bodyHeight;
    public String location;
    public String gender;
    public String activeId;
    public String thumbUrls;
    public String imgThumbUrls;
    public String videoThumbUrl;
    public String type;
    public String text;
    public long logTime;
    public long updateTime;
    public String urls;
    public String imgUrls;
    public String videoUrl;
    public String audioUrl;
    public int audioDuration;
    public int videoDuration;
    /**
     * The counts and liked are primitive ints, so a value that is never set reads as 0 rather than
     * null.
     */
    public int likeCount;
    public int scanCount;
    public int commentCount;
    public int liked;
}
