package com.evtemex.happysex.db.entity;

/**
 * The vip flag and the start and end times are not checked against each other.
 */
public class VipEntity {
    public String userId;
    public boolean vip;
    public long startTime;
    public long endTime;
    public long updateTime;
    public long logTime;
}
