/*
 * Room table row for one photo of a user, with counters, a liked flag and a time field.
 */
package com.evtemex.happysex.repository.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

@Entity(primaryKeys = {"uid", "photoId"})
public class UserPhotoItemEntity {
    public String userId;
    // photoId and uid together form the composite key, so both must be non-null. One uid can hold
    // many photos, but each photoId appears only once per uid.
    @NonNull
    public String photoId;
    @NonNull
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
