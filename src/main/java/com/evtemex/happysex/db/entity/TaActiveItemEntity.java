package com.evtemex.happysex.db.entity;

/**
 * Same fields as UserActiveItemEntity but a separate type, so a field added to one is not carried
 * to the other.
 */
public class TaActiveItemEntity {
    public String userId;
    public String activeId;
    public String gender;
    public String text;

    public String type;

    public String urls;
    public String imgUrls;
    public String imgThumbUrls;

    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;

    public String audioUrl;
    public int audioDuration;

    public String thumbUrls;

    public int likeCount;
    public int commentCount;
    public int scanCount;
    public boolean liked;
    public long updateTime;

    public long logTime;
    public String uid;
    public long birthday;
    public String nickname;
    public String location;
    public int bodyHeight;
    public String avatar;
}
