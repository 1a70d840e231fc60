/*
 * Room table row for one search result entry, keyed by a generated id.
 */
package com.evtemex.happysex.repository.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SearchItemEntity {
    /**
     * With autoGenerate, Room assigns a new id on insert when this int is 0, so new rows should
     * leave it unset.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public String userId;
    public String headImg;
    public String gender;
    public String nickname;
    public String signText;
    public String tags;
    public String type;
}
