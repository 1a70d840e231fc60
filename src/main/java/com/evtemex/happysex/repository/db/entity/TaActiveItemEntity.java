/*
 * Room row for one activity post, stored in t_ta_active and keyed by activeId, holding the post
 * text, media links, counters and like state beside a copy of the poster's profile fields.
 */
package com.evtemex.happysex.repository.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Same fields as UserActiveItemEntity but a separate type, so a field added to one is not carried
 * to the other.
 */
@Entity(tableName = TaActiveItemEntity.TABLE_NAME_NAME)
public class TaActiveItemEntity {
    public String userId;
    @PrimaryKey
    @NonNull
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

    public static final String TABLE_NAME_NAME = "t_ta_active";
    /**
     * Room names each column after its field, so each FIELD_ value must equal its field's name or
     * it points at no column.
     */
    public static final String FIELD_UID = "uid";
    public static final String FIELD_USER_ID = "userId";
    public static final String FIELD_LOG_TIME = "logTime";
    public static final String FIELD_ACTIVE_ID = "activeId";
}
