package com.evtemex.happysex.db.entity;

/**
 * Counts and the liked flag are stored values, not recomputed here.
 */
public class UserPhotoItemEntity {
    public String userId;
    public String photoId;
    public String uid;

    public String description;

    public String photoType;
    public String imgUrl;
    public String thumbUrl;

    public int likeCount;

    public int commentCount;

    public boolean liked;

    public long logTime;
}
