/*
 * Room row for one video, keyed by videoId, holding its links, counters and liked and followed
 * flags together with the uploader's uid, nickname, gender and avatar.
 */
package com.evtemex.happysex.repository.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Video fields first, then uploader fields; liked and followed default to false.
 */
@Entity
public class UserVideoDetailEntity {
    public String userId;
    @PrimaryKey
    @NonNull
    public String videoId;
    public String videoDesc;
    public String videoUrl;
    public String videoThumbUrl;
    public int videoDuration;
    public int playCount;
    public int likeCount;
    public boolean liked;
    public boolean followed;
    public long logTime;

    public String uid;
    public String nickname;
    public String gender;
    public String headImg;
}
