/*
 * Room table row holding one user's VIP flag with start, end and two other time fields; userId is
 * the non-null primary key, allowing one row per user.
 */
package com.evtemex.happysex.repository.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class VipEntity {
    @PrimaryKey
    @NonNull
    public String userId;
    public boolean vip;
    public long startTime;
    public long endTime;
    public long updateTime;
    public long logTime;
}
