/*
 * One post in the user's own activity list. It has the post fields of FollowingActiveItem but no
 * avatar, birthday, bodyHeight, nickname or liked. Media lists are single strings, and counts and
 * durations stay 0 when never set.
 */
package com.evtemex.happysex.dto;

public class MyActiveItem {
       public String activeId;
       public int audioDuration;
       public String audioUrl;
       public int commentCount;
       public String gender;
       public String imgThumbUrls;
       public String imgUrls;
       public int likeCount;
       public String location;
       public long logTime;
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
