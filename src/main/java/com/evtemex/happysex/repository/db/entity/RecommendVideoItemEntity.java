/*
 * Room table row for one recommended video with its uploader's summary. videoId is the non-null
 * primary key, so the table holds at most one row per video id.
 */
package com.evtemex.happysex.repository.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RecommendVideoItemEntity {
    public String userId;
    public String headImg;
    public String uid;
    public String nickname;
    @PrimaryKey
    @NonNull
    public String videoId;
    public String videoDesc;
    public String videoUrl;
    public String videoThumbUrl;
    public String gender;
    public int videoDuration;
    public int playCount;
    public int likeCount;
    public long logTime;
}
