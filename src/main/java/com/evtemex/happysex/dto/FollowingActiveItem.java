/*
 * One activity post in the following feed, holding the author's profile, the text, images, audio
 * and video. The image lists are single strings (imgUrls, imgThumbUrls, urls, thumbUrls), and
 * liked is an int rather than a boolean. Counts and durations stay 0 when never set.
 */
package com.evtemex.happysex.dto;

public class FollowingActiveItem {
    public String activeId;
    public int audioDuration;
    public String audioUrl;
    public String avatar;
    public long birthday;
    public int bodyHeight;
    public int commentCount;
    public String gender;
    public String imgThumbUrls;
    public String imgUrls;
    public int likeCount;
    public int liked;
    public String location;
    public long logTime;
    public String nickname;
    public int scanCount;
    public String text;
    public String thumbUrls;
    public String type;
    public long updateTime;
    public String urls;
    public String userId;
    public int videoDuration;
    public String videoThumbUrl;
    public String videoUrl;
}
